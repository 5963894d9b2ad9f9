/*
 * Updates an existing user address through SetUserAddressLogic and reports it to an
 * IAddressSetView. The request sends only region codes, so setAddRess keeps the codes and their
 * names in fields. The subscriber copies them onto the returned entity before handing it over.
 * setView must come before setAddRess, because the subscriber is built from mContext and reads
 * mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.user.logic.SetUserAddressLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IAddressSetView;

public class AddressSetPresenter {

    private IAddressSetView mView;
    private final SetUserAddressLogic mSetUserAddressLogic;
    private Context mContext;
    private String mProvinceID;
    private String mCityID;
    private String mAreaID;
    private String mProvinceName;
    private String mCityName;
    private String mAreaName;

    public AddressSetPresenter(SetUserAddressLogic setUserAddressLogic) {
        this.mSetUserAddressLogic = setUserAddressLogic;
    }

    public void setView(IAddressSetView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }


    public void setAddRess(String addressID, String receiver, String phone,
                           String detail, String code, String pCode, String cCode, String aCode,
                           String pName, String cName, String aName) {

        // pCode, cCode and aCode are stored as the province, city and area IDs. Each call replaces
        // them, so they always reflect the latest request.
        this.mProvinceID=pCode;
        this.mCityID=cCode;
        this.mAreaID=aCode;
        this.mProvinceName=pName;
        this.mCityName=cName;
        this.mAreaName=aName;

        // addressID picks the record to update; the region names are not part of the request.
        this.mSetUserAddressLogic.setParams(addressID, receiver, phone, detail, code, pCode, cCode, aCode);
        this.mSetUserAddressLogic.execute(new SetUserAddressSubscriber(mContext));
    }

    private class SetUserAddressSubscriber extends ShowLoadingSubscriber<UserAddressEntity> {


        public SetUserAddressSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // The message comes from getMessage() and may be null.
            mView.addressSetFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(UserAddressEntity address) {
            // The entity is changed in place. Its region IDs and names are replaced by the values
            // given to setAddRess, whatever the returned entity carried.
            address.setProvinceID(mProvinceID);
            address.setProvinceName(mProvinceName);
            address.setCityID(mCityID);
            address.setCityName(mCityName);
            address.setAreaID(mAreaID);
            address.setAreaName(mAreaName);
            mView.addressSetSuccess(address);
        }

        @Override
        public void onCompleted1() {

        }
    }
}
