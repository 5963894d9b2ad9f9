/*
 * Shows the district list for one parent area and records the user's pick. onCreate reads the "id"
 * extra put in by getCallingIntent, hands it to the district logic and runs it. When the result
 * arrives, onNext1 keeps the entity and fills the list through the province adapter. A tap looks
 * up the same position in the kept entity's areas, passes its id and name to
 * ReceivingAddressSaveSelectAddress, returns result code 1 and closes the screen.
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
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.domain.channel.logic.GetDistrictListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.user.common.ReceivingAddressSaveSelectAddress;
import com.syravel.welifeshop.presentation.view.adapter.ReceivingAddressSelectProvinceAdapter;

/**
 * 收获地址填写---(地区)
 */
public class ReceivingAddressSelectDistrictActivity extends BaseTitleActivity {

    private ListView mAddressList;
    private ReceivingAddressSelectProvinceAdapter mAdapter;
    private GetDistrictListLogic mGetDistrictListLogic;
    /**
     * Kept from onNext1 so the click handler reads the same areas the adapter shows; it is null
     * until data arrives, and rows only exist after that point.
     */
    private ChannelDistrictEntity mChannelDistrictEntity;

    {
        // Runs in an instance initializer, so the logic exists before onCreate calls bandAddress.
        mGetDistrictListLogic = ChannelComponent.getDistrictListLogic();
    }

    /**
     * The id is stored under the "id" key, which bandAddress reads back and gives to the district
     * logic as its parameter.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intentCallingIntent = new Intent(context, ReceivingAddressSelectDistrictActivity.class);
        intentCallingIntent.putExtra("id", id);
        return intentCallingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_reciever_address_select_province);
        setTitleName("收货地址修改");
        setLineIsShow(true);
        mAddressList = (ListView) findViewById(R.id.usermanager_reciever_address_select_province_list);
        // The request starts before the listener is set, which is harmless because the list has no
        // rows until onNext1 installs an adapter.
        bandAddress();
        setListener();
    }

    private void bandAddress() {
        String id = this.getIntent().getStringExtra("id");
        // Parameters are set before execute so the request carries this id.
        mGetDistrictListLogic.setParams(id);
        mGetDistrictListLogic.execute(new GetDistrictListSubscriber(this));
    }

    private void setListener() {
        this.mAddressList.setOnItemClickListener(new MyOnItemClickListener());
    }

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @SuppressWarnings("unchecked")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position is used directly as an index into getAreas(), so the rows must follow that
            // list's order.
            ReceivingAddressSaveSelectAddress
                    .setSelectDistrict(
                            mChannelDistrictEntity.getAreas().get(position).getId(),
                            mChannelDistrictEntity.getAreas().get(position).getName()
                    );
            // Result code 1 is what this screen reports to whichever activity started it for a
            // result.
            setResult(1);
            finish();
        }
    }

    private class GetDistrictListSubscriber extends ShowLoadingSubscriber<ChannelDistrictEntity> {
        public GetDistrictListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Failure only shows the exception message; the list stays empty and the screen stays
            // open.
            Toast.makeText(ReceivingAddressSelectDistrictActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNext1(ChannelDistrictEntity receivingAddressSelectEntities) {
            mChannelDistrictEntity = receivingAddressSelectEntities;
            mAdapter = new ReceivingAddressSelectProvinceAdapter(ReceivingAddressSelectDistrictActivity.this);
            mAdapter.setDistrictData(receivingAddressSelectEntities);
            mAddressList.setAdapter(mAdapter);
        }

        @Override
        public void onCompleted1() {
        }
    }

}
