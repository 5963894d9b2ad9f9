/*
 * Loads the user's address list through GetUserAddressListLogic. It hands the whole list to an
 * IAddressGetView, then reports the first address marked as default, or null when none is. destroy
 * unsubscribes the logic when the view is torn down. addressCombined is a static helper that joins
 * province, city, area and detail text with single spaces.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.user.logic.GetUserAddressListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IAddressGetView;

import java.util.List;

import moon.android.util.logging.Logger;

public class AddressGetPresenter {


    private Context mContext;
    private IAddressGetView mView;
    private final GetUserAddressListLogic mGetUserAddressListLogic;
    private static final String LOG_TAG = "AddressGetPresenter";

    public AddressGetPresenter(GetUserAddressListLogic getUserAddressListLogic) {
        this.mGetUserAddressListLogic = getUserAddressListLogic;
    }

    public void setView(IAddressGetView view, Context context) {
        this.mContext = context;
        this.mView = view;
    }

    public void getAddress() {
        // setView must run first, because the subscriber is created with mContext and its
        // callbacks use mView.
        this.mGetUserAddressListLogic.execute(new GetUserAddressList(mContext));
    }

    /**
     * 释放本类及其隶属各 Logic 类占用的资源
     */
    public void destroy() {
        // Unsubscribes the logic's running request; call it when the owning view is destroyed.
        mGetUserAddressListLogic.unsubscribe();
    }

    private class GetUserAddressList extends ShowLoadingSubscriber<List<UserAddressEntity>> {

        public GetUserAddressList(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.AddressGetFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(List<UserAddressEntity> userAddressEntities) {

            // The view receives two callbacks in order: first the full list, then the default
            // address.
            mView.AddressGetSuccess(userAddressEntities);

            // The loop stops at the first entity whose isDefault is true. If entries 1 and 3 are
            // both default, entry 1 wins; an empty list leaves null.
            UserAddressEntity entityDefault = null;
            for (int i = 0; i < userAddressEntities.size(); i++) {
                UserAddressEntity entity = userAddressEntities.get(i);
                if (entity.isDefault()) {
                    entityDefault = entity;
                    Logger.debug(LOG_TAG, "当前默认地址：%s", entity.toString());
                    break;
                }
            }
            // This is called even with null, so the view must handle the case of no default
            // address.
            mView.AddressGetDefaultAddress(entityDefault);
            if(entityDefault == null){
                Logger.debug(LOG_TAG,"用户没有设置默认地址");
            }

        }

        @Override
        public void onCompleted1() {

        }
    }

    public static String addressCombined(String p,String c,String a,String d){
        // Java string concatenation turns a null argument into the text null. For example,
        // ("A","B","C","D") gives "A B C D".
        return p+" "+c+" "+a+" "+d;
    }
}
