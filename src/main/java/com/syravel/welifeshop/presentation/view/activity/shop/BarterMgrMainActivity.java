/*
 * Decides which fragment fills the barter management screen, based on the store-detail request.
 * bandFragmentByNet runs the request. On success, BarterMgrMainShopInfoFragment, given the store
 * name and auth status, goes into the content container. One specific error message puts
 * BarterMgrMainNoShopInfoFragment there instead, and any other error only shows a toast. onResume
 * repeats the request when NeedRefData asks for it.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AccountStoreDetailEntity;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.BarterMgrMainNoShopInfoFragment;
import com.syravel.welifeshop.presentation.view.fragment.BarterMgrMainShopInfoFragment;
import com.syravel.welifeshop.util.NeedRefData;

public class BarterMgrMainActivity extends BaseActivity {
    /**
     * Static, so the store name from the last successful load can be read elsewhere without a
     * reference to this activity; an error does not clear it.
     */
    public static String companyName;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BarterMgrMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_main);
        bandFragmentByNet();
    }

    /**
     * 根据网络获取的参数显示店铺信息
     */
    private void bandFragmentByNet() {
        CommonComponent.getBarterAccountStoreDetail().execute(new GetBarterAccountStoreDetailResult(this));
    }

    private class GetBarterAccountStoreDetailResult extends ShowLoadingSubscriber<AccountStoreDetailEntity> {
        public GetBarterAccountStoreDetailResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Only an exact match on this message text switches to the no-shop fragment; any other
            // failure leaves the current fragment in place.
            if ("请求处理失败:00".equals(e.getMessage())) {
                replaceFragment(R.id.shop_activity_barter_mgr_main_context,
                        new BarterMgrMainNoShopInfoFragment());
            } else {
                showToastMessage(e.getMessage());
            }
        }

        @Override
        public void onNext1(AccountStoreDetailEntity accountStoreDetailEntity) {
            BarterMgrMainShopInfoFragment barterMgrMainShopInfoFragment = new BarterMgrMainShopInfoFragment();
            barterMgrMainShopInfoFragment.setCommonName(accountStoreDetailEntity.store_name);
            barterMgrMainShopInfoFragment.setIsCertified(accountStoreDetailEntity.auth_status);
            companyName = accountStoreDetailEntity.store_name;
            replaceFragment(R.id.shop_activity_barter_mgr_main_context, barterMgrMainShopInfoFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so when this flag is set the first opening
        // sends a second request on top of the one from onCreate.
        if(NeedRefData.getBarterMgrMainActivityIsRefData()){
            bandFragmentByNet();
        }
    }
}
