/*
 * Final screen of the area chain. It loads village manager data for the id in its intent through
 * GetVillageManagerLogic and passes an info with no cities to the base class. Unlike the earlier
 * screens, it builds the displayed path from the five area names returned in the response instead
 * of from SaveUserSelectAddress. The contact fields are then handed to initPeople, as on the other
 * screens.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.VillageManagerEntity;
import com.syravel.welifeshop.domain.channel.logic.GetVillageManagerLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class ChannelBuildingActivity6 extends ABChannelBuildingActivity {
    /**
     * Holds the GetVillageManagerLogic instance from ChannelComponent and is released in onStop.
     */
    private GetVillageManagerLogic mGetVillageListLogic;

    public ChannelBuildingActivity6() {
        mGetVillageListLogic = ChannelComponent.getVillageManagerLogic();
    }

    /**
     * The "id" extra stored here is the one getChannelBuildingInfo sends and getArea_id returns.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, ChannelBuildingActivity6.class);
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

        if (mGetVillageListLogic != null) {
            mGetVillageListLogic.unsubscribe();
        }
    }

    @Override
    protected void getChannelBuildingInfo() {
        // The request is parameterised only by the id passed in the intent.
        mGetVillageListLogic.setParams(getIntent().getStringExtra("id"));
        mGetVillageListLogic.execute(new GetVillageListSubscriber(this));
    }

    private class GetVillageListSubscriber extends ShowLoadingSubscriber<VillageManagerEntity> {

        public GetVillageListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext1(VillageManagerEntity villageManagerEntity) {
            // No cities are added, so the base class receives an empty mCities list.
            ChannelBuildingInfo info = new ChannelBuildingInfo();
            createNoShiXiangJiApplyObject();
            // Applying is enabled only for judgeBuy equal to "1"; null throws.
            checkIsCanApply(villageManagerEntity.getJudgeBuy());


            // Province, city, district, town and village names are joined in that order by ">",
            // e.g. "P>C>D>T>V"; a null sub-entity throws before anything is shown.
            StringBuffer sb = new StringBuffer();
            sb.append(villageManagerEntity.getProvince().getName());
            sb.append(">");
            sb.append(villageManagerEntity.getCity().getName());
            sb.append(">");
            sb.append(villageManagerEntity.getDistrict().getName());
            sb.append(">");
            sb.append(villageManagerEntity.getTown().getName());
            sb.append(">");
            sb.append(villageManagerEntity.getVillage().getName());

            setChannelInfo(info, sb.toString());

            String cName = villageManagerEntity.getContactEntity().getContactPerson();
            String cUserPhone = villageManagerEntity.getContactEntity().getPhone();
            String cUserAddress = villageManagerEntity.getContactEntity().getAddress();
            String cNote = villageManagerEntity.getContactEntity().getNote();
            String cStatus = villageManagerEntity.getContactEntity().getStatus();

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
        // Level returned to the base class for this screen.
        String sLevel = "4";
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
    }
}
