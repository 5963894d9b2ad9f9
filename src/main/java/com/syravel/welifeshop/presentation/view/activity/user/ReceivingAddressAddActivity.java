/*
 * One form both adds and edits a receiving address: an empty "name" extra means add mode, and
 * otherwise the fields are prefilled and edit mode shows the delete and update controls. The
 * region choice (province, city, district) lives in the static ReceivingAddressSaveSelectAddress;
 * it is seeded from the intent on create and updated by the province picker flow, and the add and
 * update handlers read it from there. Add, set and remove go through three presenters. Each
 * success reports to ReceivingAddressActivity with a result code and that class's
 * getCallingIntent, then finishes; each failure only shows a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.AddressAddPresenter;
import com.syravel.welifeshop.presentation.presenter.AddressRemovePresenter;
import com.syravel.welifeshop.presentation.presenter.AddressSetPresenter;
import com.syravel.welifeshop.presentation.view.IAddressAddView;
import com.syravel.welifeshop.presentation.view.IAddressRemoveView;
import com.syravel.welifeshop.presentation.view.IAddressSetView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.user.common.ReceivingAddressSaveSelectAddress;

public class ReceivingAddressAddActivity extends BaseTitleActivity implements IAddressAddView,IAddressRemoveView,IAddressSetView {



    /**
     * All three presenters are bound to this activity in init before any button can call them.
     */
    private AddressAddPresenter mAddPresenter = new AddressAddPresenter(UserComponent.addUserAddressLogic());
    private AddressRemovePresenter mRemovePresenter = new AddressRemovePresenter(UserComponent.removeUserAddressLogic());
    private AddressSetPresenter mSetPresenter = new AddressSetPresenter((UserComponent.setUserAddress()));

    private EditText mName;
    private EditText mPhone;
    private EditText mAddress;
    private CheckBox mIsDef;
    private View mDelete;
    private Button mAdd;
    /**
     * Container shown only in add mode and hidden in edit mode.
     */
    private View mAddMoudle;

    private TextView mSelectAddressContext;

    private LinearLayout mSelectProvince;

    /**
     * Separator placed between the province, city and district names in the region label.
     */
    private static final String ADDRESS_CONTEXE_SPLIT = "》 ";
    /**
     * Label text used when no province is stored.
     */
    private static final CharSequence HINT_NOT_SELECT_ADDRESS = "请点击选择省市区";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_reciever_address_add);
        setTitleName("添加收货地址");
        // init must run first, because bandData and setlistener use the views it looks up.
        init();
        bandData();
        setlistener();

    }

    private void init(){
        mAddPresenter.setView(this, this);
        mRemovePresenter.setView(this, this);
        mSetPresenter.setView(this, this);
        mName = (EditText) findViewById(R.id.usermanager_reciever_address_add_name);
        mPhone = (EditText) findViewById(R.id.usermanager_reciever_address_add_phone);
        mAddress = (EditText) findViewById(R.id.usermanager_reciever_address_add_address);
        mIsDef  = (CheckBox) findViewById(R.id.usermanager_reciever_address_add_is_def);
        mDelete = findViewById(R.id.usermanager_reciever_address_add_delete);
        mAdd = (Button) findViewById(R.id.usermanager_reciever_address_add_add);
        mAddMoudle = findViewById(R.id.usermanager_reciever_address_add_moudle_add);
        mSelectProvince = (LinearLayout) findViewById(R.id.usermanager_reciever_address_select);
        mSelectAddressContext = (TextView) findViewById(R.id.usermanager_reciever_address_select_contexts);
    }

    /**
     * Every extra is a String, and add mode passes nulls; the keys must match the ones read in
     * bandData, saveSelcetAddress, updateAddressInfo, isAddRessword and the delete handler.
     */
    public static Intent getCallingIntent(Context context,String id,String name,String phone,String address,String def,String provinceID,String cityID,String areaID,String provinceName,String cityName,String areaName) {
        Intent intent = new Intent(context, ReceivingAddressAddActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("phone",phone);
        intent.putExtra("address",address);
        intent.putExtra("def",def);
        intent.putExtra("id",id);
        intent.putExtra("provinceID",provinceID);
        intent.putExtra("cityID",cityID);
        intent.putExtra("areaID",areaID);
        intent.putExtra("provinceName",provinceName);
        intent.putExtra("cityName",cityName);
        intent.putExtra("areaName",areaName);
        return intent;
    }

    private void bandData(){
        Intent d = getIntent();
        String name = d.getStringExtra("name");
        String phone = d.getStringExtra("phone");
        String address = d.getStringExtra("address");
        String def = d.getStringExtra("def");

        // Runs in both modes; in add mode all the region extras are null, so the store receives
        // nulls and the label shows the hint.
        saveSelcetAddress();

        if (TextUtils.isEmpty(name)) { // 添加模式
            mAddMoudle.setVisibility(View.VISIBLE);
            mDelete.setVisibility(View.GONE);
        }else{ // 修改模式
            mAddMoudle.setVisibility(View.GONE);
            mDelete.setVisibility(View.VISIBLE);
            mName.setText(name);
            mPhone.setText(phone);
            mAddress.setText(address);
            // Only the value "1" checks the box, the same convention used when saving; in edit
            // mode this call needs a non-null "def" extra.
            if (def.equals("1")) {
                mIsDef.setChecked(true);
            }else{
                mIsDef.setChecked(false);
            }
        }
    }

    private void saveSelcetAddress(){
        Intent d = getIntent();
        String provinceID = d.getStringExtra("provinceID");
        String cityID = d.getStringExtra("cityID");
        String areaID = d.getStringExtra("areaID");
        String provinceName = d.getStringExtra("provinceName");
        String cityName = d.getStringExtra("cityName");
        String areaName = d.getStringExtra("areaName");

        // Writing the intent's regions into the static store lets a save keep the address's
        // existing regions unless the user picks new ones.
        ReceivingAddressSaveSelectAddress.setSelectProvince(provinceID,provinceName);
        ReceivingAddressSaveSelectAddress.setSelectCity(cityID,cityName);
        ReceivingAddressSaveSelectAddress.setSelectDistrict(areaID,areaName);
        bandSelectAddress(provinceName,cityName,areaName);
    }

    private void setlistener(){
        // Edit mode only: the title's right text and the bottom button both run updateAddressInfo.
        if(!isAddRessword()){
            setRightText("修改", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateAddressInfo();
                }
            });
            Button btn = (Button) findViewById(R.id.usermanager_reciever_address_update_bottom_button);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateAddressInfo();
                }
            });
        }
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address to delete is identified by the "id" extra, not by anything in the
                // form.
                String addressID = getIntent().getStringExtra("id");
                mRemovePresenter.remove(addressID);
            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mName.getText().toString().trim();
                String phone = mPhone.getText().toString().trim();
                String address = mAddress.getText().toString().trim();
                // Region values come from the shared store, so they reflect either the intent's
                // seed or the latest picker choice.
                String provinceID = ReceivingAddressSaveSelectAddress.getProvinceID();
                String cityID = ReceivingAddressSaveSelectAddress.getCityID();
                String areaID = ReceivingAddressSaveSelectAddress.getDistrictID();
                String provinceName = ReceivingAddressSaveSelectAddress.getProvinceName();
                String cityName = ReceivingAddressSaveSelectAddress.getCityName();
                String areaName = ReceivingAddressSaveSelectAddress.getDistrictName();

                // The default flag is "1" when the box is checked and the empty string otherwise.
                String def = "";
                if (mIsDef.isChecked()) {
                    def = "1";
                }
                mAddPresenter.addAddress(address,name,phone,def,provinceID,cityID,areaID,provinceName,cityName,areaName);
            }
        });

        mSelectProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator n = new Navigator();
                // onActivityResult matches this request code to refresh the region label.
                n.navigateToAddreessSelectProvince(ReceivingAddressAddActivity.this,Start_Activity_SelectProvince_Request);
            }
        });
    }

    /**
     * Sends the intent's id together with the trimmed form fields and the stored regions to the
     * set presenter.
     */
    protected void updateAddressInfo() {
        String addressID = getIntent().getStringExtra("id");
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        String provinceID = ReceivingAddressSaveSelectAddress.getProvinceID();
        String cityID = ReceivingAddressSaveSelectAddress.getCityID();
        String areaID = ReceivingAddressSaveSelectAddress.getDistrictID();
        String provinceName = ReceivingAddressSaveSelectAddress.getProvinceName();
        String cityName = ReceivingAddressSaveSelectAddress.getCityName();
        String areaName = ReceivingAddressSaveSelectAddress.getDistrictName();
        String def = "";
        if (mIsDef.isChecked()) {
            def = "1";
        }
        mSetPresenter.setAddRess(addressID,name,phone,address,def,provinceID,cityID,areaID,provinceName,cityName,areaName);
    }

    /**
     * true means add mode; it applies the same empty-name test as bandData.
     */
    private boolean isAddRessword(){
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        return false;
    }

    @Override
    public void addressSetSuccess(UserAddressEntity entity) {
        // The saved entity reaches the list screen through its static field, so the id argument is
        // left empty.
        setResult(ReceivingAddressActivity.ActivityResultCodeSet, ReceivingAddressActivity.getCallingIntent(entity,""));
        finish();
    }

    @Override
    public void addressSetFailed(String error) {
        showToastMessage(error);
    }

    @Override
    public void removeAddressSuccess(String id) {
        // There is no entity after a removal; the list screen uses only the id extra.
        setResult(ReceivingAddressActivity.ActivityResultCodeRemove, ReceivingAddressActivity.getCallingIntent(null,id));
        finish();
    }

    @Override
    public void removeAddressFailed(String error) {
        showToastMessage(error);
    }

    @Override
    public void onAddressAddSuccess(UserAddressEntity entity) {
        setResult(ReceivingAddressActivity.ActivityResultCodeAdd, ReceivingAddressActivity.getCallingIntent(entity,""));
        finish();
    }

    @Override
    public void onAddressAddFailed(String error) {
        showToastMessage(error);
    }


    /**
     * Request code used when opening the province picker; only the success result code causes any
     * change here.
     */
    public static final int Start_Activity_SelectProvince_Request = 1;
    public static final int Start_Activity_SelectProvince_Result_Success = 2;
    public static final int Start_Activity_SelectProvince_Result_Failed = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Start_Activity_SelectProvince_Request){
            handleSelectProvinceActivityResult(resultCode);
        }
    }

    private void handleSelectProvinceActivityResult(int resultCode) {
        if(resultCode == Start_Activity_SelectProvince_Result_Success){
            // On success the label is rebuilt from the store, which the picker screens have
            // filled.
            bandSelectAddress(ReceivingAddressSaveSelectAddress.getProvinceName(),ReceivingAddressSaveSelectAddress.getCityName(),ReceivingAddressSaveSelectAddress.getDistrictName());
        }
    }

    private void bandSelectAddress(String province, String city, String district) {

        // Only the province is tested; with province "P", city "C" and district "D" the label
        // reads "P》 C》 D".
        if (TextUtils.isEmpty(province)) {
            mSelectAddressContext.setText(HINT_NOT_SELECT_ADDRESS);
        }else{
            mSelectAddressContext.setText(province + ADDRESS_CONTEXE_SPLIT + city + ADDRESS_CONTEXE_SPLIT + district);
        }
    }
}
