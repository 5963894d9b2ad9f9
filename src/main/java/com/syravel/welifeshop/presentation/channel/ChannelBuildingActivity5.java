/*
 * Fifth screen of the area chain. It loads the villages under the id in its intent through
 * GetVillageListLogic. The subscriber calls createNoShiXiangJiApplyObject, where the third and
 * fourth screens call createShiXiangJiApplyObject, then copies each village into a
 * ChannelBuildingInfo.City. It shows the list under the four earlier picks joined by ">". A pick
 * is saved as mAddress5 before its area id is forwarded to ChannelBuildingActivity6.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;
import com.syravel.welifeshop.domain.channel.logic.GetVillageListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class ChannelBuildingActivity5 extends ABChannelBuildingActivity {
    /**
     * Assigned once in the constructor; onStop unsubscribes it and getChannelBuildingInfo executes
     * it.
     */
    private GetVillageListLogic mGetVillageListLogic;

    public ChannelBuildingActivity5() {
        mGetVillageListLogic = ChannelComponent.getVillageListLogic();
    }

    /**
     * The "id" extra is the only input this screen needs, and getArea_id returns it unchanged.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, ChannelBuildingActivity5.class);
        intent.putExtra("id", id);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.showProductList();
    }







    @Override
    public void onStop() {
        super.onStop();

        // Ends the subscription opened in getChannelBuildingInfo once the screen is no longer
        // visible.
        if (mGetVillageListLogic != null) {
            mGetVillageListLogic.unsubscribe();
        }
    }

    @Override
    protected void getChannelBuildingInfo() {
        // setParams must come before execute so that the request uses this screen's id.
        mGetVillageListLogic.setParams(getIntent().getStringExtra("id"));
        mGetVillageListLogic.execute(new GetVillageListSubscriber(this));
    }

    private class GetVillageListSubscriber extends ShowLoadingSubscriber<ChannelVillageEntity> {

        public GetVillageListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext1(ChannelVillageEntity channelVillageEntity) {
            ChannelBuildingInfo info = new ChannelBuildingInfo();
            // This call replaces the createShiXiangJiApplyObject call used on the third and fourth
            // screens.
            createNoShiXiangJiApplyObject();
            // The string "1" enables applying and anything else disables it; null throws
            // NullPointerException in checkIsCanApply.
            checkIsCanApply(channelVillageEntity.getJudgeBuy());
            // Every village keeps its id, code, level, long code, name, pid and sort; no entries
            // are filtered or reordered.
            for (int i = 0; i < channelVillageEntity.getVillages().size(); i++) {
                ChannelAreaEntity entity = (ChannelAreaEntity) channelVillageEntity.getVillages().get(i);
                ChannelBuildingInfo.City city = new ChannelBuildingInfo.City();
                city.mId = entity.getId();
                city.mCode = entity.getCode();
                city.mLevel = entity.getLevel();
                city.mLongCode = entity.getLongCode();
                city.mName = entity.getName();
                city.mPid = entity.getPid();
                city.mSort = entity.getSort();
                info.mCities.add(city);
            }
            // getmAddress5 joins four levels, so "A", "B", "C" and "D" show as "A>B>C>D"; a level
            // that was never set appears as the text "null".
            setChannelInfo(info, SaveUserSelectAddress.getmAddress5());

            String cName = channelVillageEntity.getContactEntity().getContactPerson();
            String cUserPhone = channelVillageEntity.getContactEntity().getPhone();
            String cUserAddress = channelVillageEntity.getContactEntity().getAddress();
            String cNote = channelVillageEntity.getContactEntity().getNote();
            String cStatus = channelVillageEntity.getContactEntity().getStatus();

            initPeople(cName, cUserPhone, cUserAddress, cNote, cStatus);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {

        }

    }

    @Override
    protected String getArea_id() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected String getLevel() {
        // Constant level value handed to the base class.
        String sLevel = "3";
        return sLevel;
    }

    private void checkIsCanApply(String judgeBuy) {
        if (judgeBuy.equals("1")) {
            setIsCanApply(true);
        } else {
            setIsCanApply(false);
        }
    }

    @Override
    protected void getGotoActivity(String area_id, String address) {
        // Saved before moving on to ChannelBuildingActivity6.
        SaveUserSelectAddress.setmAddress5(address);
        new Navigator().navigateToChannelBuildingActivity6(this, area_id);
    }
}
