/*
 * Shows the user's receiving addresses in a list, loading them through the get presenter on create
 * and deleting them through the remove presenter. The adapter is created only when the list
 * arrives, and later results from the add/edit screen are ignored until then. That screen reports
 * back by result code: the entity for add and set travels through the static field filled by
 * getCallingIntent(entity, id), while a removed id travels as an intent extra. The empty-address
 * placeholder is shown or hidden after every change to the adapter's list.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.AddressGetPresenter;
import com.syravel.welifeshop.presentation.presenter.AddressRemovePresenter;
import com.syravel.welifeshop.presentation.view.IAddressGetView;
import com.syravel.welifeshop.presentation.view.IAddressRemoveView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.ReceivingAddressAdapter;

import java.util.List;

public class ReceivingAddressActivity extends BaseTitleActivity implements IAddressGetView,IAddressRemoveView {


    private View mAddAddress;

    public static final int ActivityRequestCodeAdd = 1;
    /**
     * Request code for opening the edit form on an existing address.
     */
    public static final int ActivityRequestCodeLook = 2;

    private ListView mListView;
    private View mNotAddress;

    /**
     * Result codes set by the add/edit screen with setResult; onActivityResult branches on them.
     */
    public static final int ActivityResultCodeAdd = 3;
    public static final int ActivityResultCodeRemove = 4;
    public static final int ActivityResultCodeSet = 5;
    /**
     * Static so that the add/edit activity can write it through getCallingIntent(entity, ...) and
     * this activity can read it on return; it holds whichever entity was passed last, which is
     * null after a removal.
     */
    private static UserAddressEntity mRetuenEntity;


    private ReceivingAddressAdapter mAdapter;

    // Presenters
    private AddressGetPresenter mAddressGetPresenter = new AddressGetPresenter(UserComponent.getUserAddressListLogic());
    /**
     * Both presenters are bound to this activity in init before either one is called.
     */
    private AddressRemovePresenter mRemovePresenter = new AddressRemovePresenter(UserComponent.removeUserAddressLogic());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_reciever_address);
        // init must run before setListener and getAddress, because those use the views it finds
        // and the presenter bindings it makes.
        init();
        setListener();
        setTitleName("收货地址");
        setLineIsShow(false);
        mAddressGetPresenter.getAddress();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ReceivingAddressActivity.class);
    }

    private void init(){
        mListView = (ListView) findViewById(R.id.user_receiver_ListView);
        mAddAddress = findViewById(R.id.usermanager_reciever_address_add);
        mNotAddress = findViewById(R.id.usermanager_reciever_address_not_address);
        mAddressGetPresenter.setView(this, this);
        mRemovePresenter.setView(this, this);
    }


    private void setListener(){
        mAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator n = new Navigator();
                // Every address field is null, so the form has nothing to prefill and opens for a
                // new address.
                n.navigateToAddreessAdd(ReceivingAddressActivity.this,null,null,null,null,null,ActivityResultCodeAdd,null,null,null,null,null,null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the first load have no adapter to update, so they are
        // dropped.
        if (mAdapter == null) {
            return;
        }
        if (resultCode == ActivityResultCodeAdd) {
            // The new entity is not in the intent; it comes from the static field set by the add
            // screen's getCallingIntent call.
            mAdapter.addAddress(mRetuenEntity);
            IsHaveAddressData(true);

        }else if (resultCode == ActivityResultCodeRemove) {
            // The id is read from the extra that getCallingIntent(null, id) put in the result
            // intent.
            String addressID = data.getStringExtra(AddressID);
            mAdapter.removeAddress(addressID);
            // Removing the last address takes the size from 1 to 0, which shows the placeholder
            // again.
            IsHaveAddressData(mAdapter.mAddressEntities.size() > 0);
        }else if (resultCode == ActivityResultCodeSet) {
            mAdapter.setAddress(mRetuenEntity);
        }
    }

    /**
     * Key shared by the static result-intent builder and onActivityResult.
     */
    private static final String AddressID = "AddressID";

    /**
     * Builds the result intent for the add/edit screen; only the id goes into the intent, and the
     * entity is stored statically, so the intent names no component.
     */
    public static Intent getCallingIntent(UserAddressEntity entity, String addressID) {
        Intent intent = new Intent();
        intent.putExtra(AddressID, addressID);
        mRetuenEntity = entity;
        return intent;
    }

    /**
     * true hides the placeholder, and false shows it.
     */
    private void IsHaveAddressData(boolean isHave) {
        if (isHave) {
            mNotAddress.setVisibility(View.GONE);
        }else{
            mNotAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeAddressSuccess(String id) {
        // The row is removed only after the presenter reports success, not when the delete is
        // tapped.
        mAdapter.removeAddress(id);
        IsHaveAddressData(mAdapter.mAddressEntities.size() > 0);
    }

    @Override
    public void removeAddressFailed(String error) {
        showToastMessage(error);
    }

    @Override
    public void AddressGetSuccess(List<UserAddressEntity> data) {
        // An empty list shows the placeholder, but an adapter is still created so that a later add
        // has a list to go into.
        if (data.size() == 0) {
            IsHaveAddressData(false);
        }else{
            IsHaveAddressData(true);
        }
        // Each successful load replaces the adapter along with both of its listeners.
        mAdapter = new ReceivingAddressAdapter(this,data);
        mAdapter.setListener(new ReceivingAddressAdapter.ReceivingAddressAdapterListener() {
            @Override
            public void onClickEdit(int position) {
                // The position indexes the adapter's own list; every field, including region ids
                // and names, is passed so the form opens prefilled in edit mode.
                UserAddressEntity entity = mAdapter.mAddressEntities.get(position);
                String provinceID = entity.getProvinceID();
                String cityID = entity.getCityID();
                String areaID = entity.getAreaID();
                String provinceName = entity.getProvinceName();
                String cityName = entity.getCityName();
                String areaName = entity.getAreaName();
                Navigator n = new Navigator();
                n.navigateToAddreessAdd(ReceivingAddressActivity.this,entity.getId(),entity.getName(),entity.getTelephone(),entity.getAddress(),entity.getDefaultMark(),ActivityRequestCodeLook,provinceID,cityID,areaID,provinceName,cityName,areaName);
            }
        });
        mAdapter.setOnRemoveAddressListener(new ReceivingAddressAdapter.onRemoveAddressListener() {
            @Override
            public void remove(String id, int position) {
                // The position is ignored; the list changes only in removeAddressSuccess.
                mRemovePresenter.remove(id);
            }
        });
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void AddressGetFailed(String error) {
        showToastMessage(error);
    }

    @Override
    public void AddressGetDefaultAddress(UserAddressEntity defAddress) {

    }

}
