/*
 * First step of picking a receiving address: loads the province list, and on a tap stores the
 * province through ReceivingAddressSaveSelectAddress and opens city selection for a result with
 * request code 1. onActivityResult routes that request to handleSelectCityResult, which passes the
 * success code 2 back to this screen's own caller and closes it. Province data arrives through
 * GetProvinceListSubscriber, whose onNext1 keeps the list for the click handler and builds the
 * adapter from it.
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
import com.syravel.welifeshop.domain.channel.logic.GetProvinceListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.user.common.ReceivingAddressSaveSelectAddress;
import com.syravel.welifeshop.presentation.view.adapter.ReceivingAddressSelectProvinceAdapter;

import java.util.List;

/**
 * 收获地址填写---(省份)
 */
public class ReceivingAddressSelectProvinceActivity extends BaseTitleActivity {

    /**
     * Request code for the city screen; onActivityResult matches on it to tell that result apart
     * from any other.
     */
    public static final int StartActivityForResult_SelectCity_Request_Code = 1;
    /**
     * Result code meaning a full address was chosen; it is checked on the city screen's result and
     * then forwarded to this screen's caller.
     */
    public static final int StartActivityForResult_SelectCity_Result_Code_Success = 2;
    public static final int StartActivityForResult_SelectCity_Result_Code_Failed = 3;

    private ListView mAddressList;
    private ReceivingAddressSelectProvinceAdapter mAdapter;
    private GetProvinceListLogic mGetProvinceListLogic;
    /**
     * Same list the adapter was built from, so a row position maps straight to an entry; null
     * until onNext1 runs.
     */
    private List<ChannelAreaEntity> mChannelAreaEntities;

    {
        mGetProvinceListLogic = ChannelComponent.getProvinceListLogic();
    }

    public static Intent getCallingIntent(Context context) {
        Intent intentCallingIntent = new Intent(context, ReceivingAddressSelectProvinceActivity.class);
        return intentCallingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_reciever_address_select_province);
        setTitleName("收货地址修改");
        setLineIsShow(true);
        mAddressList = (ListView) findViewById(R.id.usermanager_reciever_address_select_province_list);
        bandAddress();
        setListener();
    }

    private void bandAddress() {
        // No parameters are set here: the province request takes no parent id, unlike the district
        // screen.
        mGetProvinceListLogic.execute(new GetProvinceListSubscriber(this));
    }

    private void setListener() {
        this.mAddressList.setOnItemClickListener(new MyOnItemClickListener());
    }

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @SuppressWarnings("unchecked")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The id is read once and used both for the saved selection and as the argument to the
            // city screen.
            String provinceId = mChannelAreaEntities.get(position).getId();
            ReceivingAddressSaveSelectAddress
                    .setSelectProvince(
                            provinceId,
                            mChannelAreaEntities.get(position).getName()
                    );
            // Starting for a result keeps this screen waiting so its onActivityResult can close it
            // after the city step succeeds.
            new Navigator().navigateToAddreessSelectCity(
                    ReceivingAddressSelectProvinceActivity.this,
                    provinceId,
                    ReceivingAddressSelectProvinceActivity.StartActivityForResult_SelectCity_Request_Code
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case StartActivityForResult_SelectCity_Request_Code:
                handleSelectCityResult(resultCode);
                break;
        }

    }

    /**
     * Only success closes this screen; any other code, including a cancel when the user backs out
     * of the city step, leaves the province list open for another pick.
     */
    private void handleSelectCityResult(int resultCode) {
        if (resultCode == StartActivityForResult_SelectCity_Result_Code_Success) {
            setResult(StartActivityForResult_SelectCity_Result_Code_Success);
            finish();
        }
    }

    private class GetProvinceListSubscriber extends ShowLoadingSubscriber<List<ChannelAreaEntity>> {
        public GetProvinceListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            Toast.makeText(ReceivingAddressSelectProvinceActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNext1(List<ChannelAreaEntity> receivingAddressSelectEntities) {
            mChannelAreaEntities = receivingAddressSelectEntities;
            mAdapter = new ReceivingAddressSelectProvinceAdapter(ReceivingAddressSelectProvinceActivity.this);
            mAdapter.setProvinceData(receivingAddressSelectEntities);
            mAddressList.setAdapter(mAdapter);
        }

        @Override
        public void onCompleted1() {
        }
    }

}
