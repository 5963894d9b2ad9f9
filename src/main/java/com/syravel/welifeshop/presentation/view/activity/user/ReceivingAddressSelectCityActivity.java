/*
 * Lists the cities that belong to the id in the "id" extra, loading them with GetCityListLogic
 * through a loading subscriber that installs the adapter. Tapping a city records it in the static
 * ReceivingAddressSaveSelectAddress and opens the district picker. When that screen returns its
 * success code, this one sets result 2 and finishes, passing the outcome back to the screen that
 * opened it.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.domain.channel.logic.GetCityListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.user.common.ReceivingAddressSaveSelectAddress;
import com.syravel.welifeshop.presentation.view.adapter.ReceivingAddressSelectProvinceAdapter;

public class ReceivingAddressSelectCityActivity extends BaseTitleActivity {
    /**
     * onActivityResult compares the request code and the result code against these values.
     */
    public static final int Start_Activity_SelectDistrict_Request = 1;
    public static final int Start_Activity_SelectDistrict_Result_Success = 1;
    public static final int Start_Activity_SelectDistrict_Result_Failed = 1;
    private ListView mAddressList;

    private GetCityListLogic mCityListLogic = ChannelComponent.getCityListLogic();

    private ReceivingAddressSelectProvinceAdapter mAdapter;

    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, ReceivingAddressSelectCityActivity.class);
        intent.putExtra("id",id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_reciever_address_select_province);
        // The title and layout are shared with the province list, and the city data fills the
        // province adapter.
        setTitleName("收货地址修改");
        setLineIsShow(true);
        mAddressList = (ListView) findViewById(R.id.usermanager_reciever_address_select_province_list);
        bandAddress();
        setListener();

    }

    private void bandAddress(){
        String id = getIntent().getStringExtra("id");

        // The parent id must be set before execute, because the logic loads the cities for that
        // id.
        mCityListLogic.setParams(id);
        mCityListLogic.execute(new CityListSubscriber(this));
    }

    private void setListener(){
        mAddressList.setOnItemClickListener(new MyOnItemClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Start_Activity_SelectDistrict_Request){
            handleSelectDistrictResult(resultCode);
        }
    }

    private void handleSelectDistrictResult(int resultCode)
    {
        if(resultCode == Start_Activity_SelectDistrict_Result_Success){
            // Result 2 is handed up to whichever screen started this one.
            setResult(2);
            finish();
        }
    }

    private class MyOnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // The position indexes the cities list of the loaded entity; the list has no rows to
            // tap until onNext1 has set both the entity and the adapter.
            String id = ((ChannelAreaEntity) mChannelCityEntity.getCities().get(position)).getId();
            String name = ((ChannelAreaEntity) mChannelCityEntity.getCities().get(position)).getName();
            // The city is stored before the district picker opens, so the form later reads both
            // from the same store.
            ReceivingAddressSaveSelectAddress.setSelectCity(id,name);
            Navigator n = new Navigator();
            n.navigateToAddreessSelectDistrict(ReceivingAddressSelectCityActivity.this,id,Start_Activity_SelectDistrict_Request);
        }
    }

    private class CityListSubscriber extends ShowLoadingSubscriber<ChannelCityEntity> {

        public CityListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // A load error is shown as a long toast, and the list stays empty.
            Toast.makeText(ReceivingAddressSelectCityActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(ChannelCityEntity entity) {
            // The entity is kept so that the click handler can map a row position back to a city
            // id and name.
            mChannelCityEntity = entity;
            mAdapter = new ReceivingAddressSelectProvinceAdapter(ReceivingAddressSelectCityActivity.this);
            mAdapter.setCityData(entity);
            mAddressList.setAdapter(mAdapter);
        }
    }

    /**
     * Set in onNext1 and read by MyOnItemClickListener.
     */
    private ChannelCityEntity mChannelCityEntity;
}
