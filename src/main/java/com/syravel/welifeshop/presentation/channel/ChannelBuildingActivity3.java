/*
 * Third screen in a chain of area-picking screens. It fetches the child areas of the area id
 * passed in its intent, shows them under the address path picked so far, and forwards the user's
 * pick to ChannelBuildingActivity4. ABChannelBuildingActivity drives the screen and calls the
 * overrides here. getChannelBuildingInfo runs GetDistrictListLogic, whose subscriber turns each
 * ChannelAreaEntity into a ChannelBuildingInfo.City and hands the list, the saved path and the
 * contact fields back to the base class. The pick is saved as mAddress3 in SaveUserSelectAddress
 * before navigating, and the next screen builds its path from that value.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.domain.channel.logic.GetDistrictListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class ChannelBuildingActivity3 extends ABChannelBuildingActivity {
    /**
     * Set once in the constructor, so every request this screen makes reuses the same logic
     * instance.
     */
    private GetDistrictListLogic mGetDistrictListLogic;

    public ChannelBuildingActivity3() {
        mGetDistrictListLogic = ChannelComponent.getDistrictListLogic();
    }

    /**
     * The "id" extra written here is read back under the same key by getChannelBuildingInfo and
     * getArea_id; if the extra is missing, both receive null.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, ChannelBuildingActivity3.class);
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

        // Releases the subscription started in getChannelBuildingInfo when the screen stops.
        if (mGetDistrictListLogic != null) {
            mGetDistrictListLogic.unsubscribe();
        }
    }

    @Override
    protected void getChannelBuildingInfo() {
        // Params must be set before execute so that the request targets the area chosen on the
        // previous screen.
        mGetDistrictListLogic.setParams(getIntent().getStringExtra("id"));
        mGetDistrictListLogic.execute(new GetDistrictListSubscriber(this));
    }

    private class GetDistrictListSubscriber extends ShowLoadingSubscriber<ChannelDistrictEntity> {

        public GetDistrictListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext1(ChannelDistrictEntity channelDistrictEntity) {
            ChannelBuildingInfo info = new ChannelBuildingInfo();
            createShiXiangJiApplyObject();
            // Only the exact text "1" allows applying and any other value disables it; a null
            // judgeBuy throws inside checkIsCanApply.
            checkIsCanApply(channelDistrictEntity.getJudgeBuy());
            // Each area becomes a City with its seven fields copied one to one; an empty list
            // yields an info with no cities.
            for (int i = 0; i < channelDistrictEntity.getAreas().size(); i++) {
                // The cast throws ClassCastException if an element is not a ChannelAreaEntity.
                ChannelAreaEntity entity = (ChannelAreaEntity) channelDistrictEntity.getAreas().get(i);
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
            // The path shown is mAddress1 and mAddress2 joined by ">", so "A" and "B" give "A>B".
            setChannelInfo(info, SaveUserSelectAddress.getmAddress3());//地址的显示方式
            String cName = channelDistrictEntity.getContactEntity().getContactPerson();
            String cUserPhone = channelDistrictEntity.getContactEntity().getPhone();
            String cUserAddress = channelDistrictEntity.getContactEntity().getAddress();
            String cNote = channelDistrictEntity.getContactEntity().getNote();
            String cStatus = channelDistrictEntity.getContactEntity().getStatus();

            // The contact fields are passed straight through, without checks, for the base class
            // to display.
            initPeople(cName, cUserPhone, cUserAddress, cNote, cStatus);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {

        }

    }

    private void checkIsCanApply(String judgeBuy) {
        if (judgeBuy.equals("1")) {
            setIsCanApply(true);
        } else {
            setIsCanApply(false);
        }
    }

    @Override
    protected String getArea_id() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void getGotoActivity(String area_id, String address) {
        // Must run before navigating, because ChannelBuildingActivity4 reads its path from
        // getmAddress4, which includes mAddress3.
        SaveUserSelectAddress.setmAddress3(address);
        new Navigator().navigateToChannelBuildingActivity4(this, area_id);
    }

    @Override
    protected String getLevel() {
        // Fixed level for this screen, returned to the base class.
        String sLevel = "1";
        return sLevel;
    }
}
