/*
 * Second step of channel building, which reads the province id passed in the "id" extra, loads
 * that province's cities and shows them through the base screen. getChannelBuildingInfo, called
 * from the base onCreate, sets the id on the city logic before executing it. onNext1 turns each
 * city into a ChannelBuildingInfo.City and passes the province name for the description. Clicking
 * a city saves its name as the second selected address and opens the third step with the city id.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.domain.channel.logic.GetCityListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class ChannelBuildingActivity2 extends ABChannelBuildingActivity {
    /**
     * The extra key "id" must match the one getChannelBuildingInfo reads.
     */
    public static Intent getCallingIntent(Context context, String provinceId) {
        Intent intent = new Intent(context, ChannelBuildingActivity2.class);
        intent.putExtra("id", provinceId);
        return intent;
    }

    private GetCityListLogic mCityListLogic = ChannelComponent.getCityListLogic();

    /**
     * Does not call isGoneDec, so the description line with the province name keeps its layout
     * visibility.
     */
    @Override
    protected  void  onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mCityListLogic != null) {
            mCityListLogic.unsubscribe();
        }
    }

    /**
     * setParams must come before execute so the request carries the province id. If the extra is
     * missing, getStringExtra gives null.
     */
    protected void getChannelBuildingInfo() {
        Intent intent= getIntent();
        String provinceId = intent.getStringExtra("id");
        mCityListLogic.setParams(provinceId);
        mCityListLogic.execute(new CityListSubscriber(this));
    }

    @Override
    protected void getGotoActivity(String cityId, String cityName) {
        SaveUserSelectAddress.setmAddress2(cityName);
        Navigator navigator = new Navigator();
        navigator.navigateToChannelBuildingActivity3(this, cityId);
    }

    private class CityListSubscriber extends ShowLoadingSubscriber<ChannelCityEntity> {

        public CityListSubscriber(Context context) {
            super(context);
        }

        /**
         * Errors are ignored, so the list stays empty while the loading dialog is still dismissed.
         */
        @Override
        public void onError1(Throwable e) {

        }

        @Override
        public void onNext1(ChannelCityEntity channelCityEntity) {
            ChannelBuildingInfo info = new ChannelBuildingInfo();
            for (int i = 0; i < channelCityEntity.getCities().size(); ++i) {
                // Each element of getCities() is cast to ChannelAreaEntity as it is read.
                ChannelAreaEntity entity = (ChannelAreaEntity) channelCityEntity.getCities().get(i);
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
            setChannelInfo(info, channelCityEntity.getBelongProvince().getName());
        }
    }
}
