/*
 * First step of channel building, which loads the province list and shows it through the base
 * screen with the description hidden. The load starts from the base onCreate through
 * getChannelBuildingInfo. onNext1 copies each ChannelAreaEntity into a ChannelBuildingInfo.City
 * before calling setChannelInfo. Clicking a province saves its name as the first selected address
 * and opens ChannelBuildingActivity2 with its id.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.domain.channel.logic.GetProvinceListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.List;

public class ChannelBuildingActivity1 extends ABChannelBuildingActivity {

    /**
     * The intent carries no extras, and the province request here takes no parameters.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ChannelBuildingActivity1.class);
        return intent;
    }

    // Created here because super.onCreate() already calls getChannelBuildingInfo()
    private GetProvinceListLogic    mGetProvinceListLogic
                    = ChannelComponent.getProvinceListLogic();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which found the description view.
        isGoneDec(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mGetProvinceListLogic != null) {
            mGetProvinceListLogic.unsubscribe();
        }
    }

    protected void getChannelBuildingInfo() {
        mGetProvinceListLogic.execute(
                new GetProvinceListSubscriber(this));
    }

    /**
     * cityId here is the clicked province's id, which the second screen receives as its province
     * id.
     */
    protected void getGotoActivity(String cityId , String cityName) {
        SaveUserSelectAddress.setmAddress1(cityName);

        Navigator navigator = new Navigator();
        navigator.navigateToChannelBuildingActivity2(ChannelBuildingActivity1.this, cityId);
    }

    private class GetProvinceListSubscriber extends ShowLoadingSubscriber<List<ChannelAreaEntity>> {

        public GetProvinceListSubscriber(Context context) {
            super(context);
        }

        /**
         * Errors are ignored, so the list stays empty, and the base class still dismisses the
         * loading dialog.
         */
        @Override
        public void onError1(Throwable e) {

        }

        @Override
        public void onNext1(List<ChannelAreaEntity> channelAreaEntities) {
            ChannelBuildingInfo info = new ChannelBuildingInfo();
            for (int i = 0; i < channelAreaEntities.size(); ++i) {
                ChannelAreaEntity entity = channelAreaEntities.get(i);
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
            // An empty name is spliced into the description, which this screen hides anyway.
            setChannelInfo(info,"");
        }
    }
}
