/*
 * Fourth screen of the area chain, with the same flow as the third but one level deeper. It runs
 * GetTownListLogic for the id in its intent. Its subscriber turns each town into a
 * ChannelBuildingInfo.City and shows the list under the three earlier picks joined by ">". The
 * user's pick is stored as mAddress4 in SaveUserSelectAddress, and the area id is then passed on
 * to ChannelBuildingActivity5.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.domain.channel.logic.GetTownListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class ChannelBuildingActivity4 extends ABChannelBuildingActivity {
    /**
     * Taken from ChannelComponent at construction and reused for every request this screen makes.
     */
    private GetTownListLogic mGetTownListLogic;

    public ChannelBuildingActivity4() {
        mGetTownListLogic = ChannelComponent.getTownListLogic();
    }

    /**
     * getChannelBuildingInfo and getArea_id both read back the "id" extra stored here.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, ChannelBuildingActivity4.class);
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

        // Releases the subscription that getChannelBuildingInfo started.
        if (mGetTownListLogic != null) {
            mGetTownListLogic.unsubscribe();
        }
    }

    @Override
    protected void getChannelBuildingInfo() {
        // The id of the area picked on the previous screen is the only request parameter.
        mGetTownListLogic.setParams(getIntent().getStringExtra("id"));
        mGetTownListLogic.execute(new GetTownListSubscriber(this));
    }

    private class GetTownListSubscriber extends ShowLoadingSubscriber<ChannelTownEntity> {

        public GetTownListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext1(ChannelTownEntity channelTownEntity) {
            ChannelBuildingInfo info = new ChannelBuildingInfo();
            createShiXiangJiApplyObject();
            // Applying is allowed only when judgeBuy is exactly "1"; a null value throws in
            // checkIsCanApply.
            checkIsCanApply(channelTownEntity.getJudgeBuy());
            // Town entries are cast to ChannelAreaEntity and copied field by field; a list of size
            // zero leaves mCities empty.
            for (int i = 0; i < channelTownEntity.getTowns().size(); i++) {
                ChannelAreaEntity entity = (ChannelAreaEntity) channelTownEntity.getTowns().get(i);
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
            // getmAddress4 joins mAddress1, mAddress2 and mAddress3, so "A", "B" and "C" give
            // "A>B>C".
            setChannelInfo(info, SaveUserSelectAddress.getmAddress4());

            String cName = channelTownEntity.getContactEntity().getContactPerson();
            String cUserPhone = channelTownEntity.getContactEntity().getPhone();
            String cUserAddress = channelTownEntity.getContactEntity().getAddress();
            String cNote = channelTownEntity.getContactEntity().getNote();
            String cStatus = channelTownEntity.getContactEntity().getStatus();

            // The contact data is handed to the base class exactly as received.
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
        // Level value fixed for this screen and returned to the base class.
        String sLevel = "2";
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
        // Stored first, because ChannelBuildingActivity5 appends mAddress4 to the path it shows.
        SaveUserSelectAddress.setmAddress4(address);
        new Navigator().navigateToChannelBuildingActivity5(this, area_id);
    }
}
