/*
 * Creates a user address through AddUserAddressLogic and gives the saved entity to an
 * IAddressAddView. The request carries region IDs but not their names. addAddress therefore stores
 * both in fields, and the subscriber writes them onto the returned UserAddressEntity before
 * passing it on. setView must come first, since the subscriber uses mContext and mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.user.logic.AddUserAddressLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IAddressAddView;

public class AddressAddPresenter {

    private IAddressAddView mView;
    private final AddUserAddressLogic mAddAddressLogic;
    private Context mContext;
    private String mProvinceID;
    private String mCityID;
    private String mAreaID;

    private String mProvinceName;
    private String mCityName;
    private String mAreaName;

    public AddressAddPresenter(AddUserAddressLogic addAddressLogic) {
        this.mAddAddressLogic = addAddressLogic;
    }

    public void setView(IAddressAddView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void addAddress(String receiver, String phone, String detail,String code,String province, String city,String area,
                           String provinceName, String cityName, String areaName) {
        // These fields hold only the latest call's region values, which onNext1 copies onto the
        // result.
        this.mProvinceID=province;
        this.mCityID=city;
        this.mAreaID=area;
        this.mProvinceName=provinceName;
        this.mCityName=cityName;
        this.mAreaName=areaName;

        // Only receiver, phone, detail, code and the three region IDs are sent; the names stay
        // local.
        this.mAddAddressLogic.setParams(receiver, phone, detail,code,province,city,area);
        this.mAddAddressLogic.execute(new AddAddressSubscriber(mContext));
    }

    private class AddAddressSubscriber extends ShowLoadingSubscriber<UserAddressEntity> {

        public AddAddressSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // getMessage() can return null, so the view may receive a null message.
            mView.onAddressAddFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(UserAddressEntity address) {
            // The returned entity is changed in place. Its region IDs and names are replaced by
            // the values given to addAddress, whatever the logic returned for them.
            address.setProvinceID(mProvinceID);
            address.setProvinceName(mProvinceName);
            address.setCityID(mCityID);
            address.setCityName(mCityName);
            address.setAreaID(mAreaID);
            address.setAreaName(mAreaName);

            mView.onAddressAddSuccess(address);
        }

        @Override
        public void onCompleted1() {

        }
    }

}
