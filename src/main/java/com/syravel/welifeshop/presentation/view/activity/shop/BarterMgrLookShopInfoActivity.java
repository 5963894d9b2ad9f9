/*
 * Shows the current user's barter store details and authentication state, and lets the user edit
 * the store or start certification. onCreate binds the views and calls bandData, which runs the
 * store-detail request with a loading subscriber. On success, onNext1 fills the text views, keeps
 * the entity for later editing, and passes auth_status to bandStatus, which chooses which status
 * views and buttons appear. onRestart repeats the request only when NeedRefData reports that a
 * refresh is needed.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AccountStoreDetailEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.util.NeedRefData;

public class BarterMgrLookShopInfoActivity extends BaseActivity {
    TextView mShopName;
    TextView mShopAddress;
    TextView mBusiness;
    TextView mPeopleName;
    TextView mPeopleCardID;
    TextView mPeoplePhone;
    TextView mJinWeiDu;
    TextView mShengHeIng;
    TextView mGoToCertified;
    TextView mCompanyName;
    TextView mEdit;
    ImageView mIsCertified;
    /**
     * Set only in onNext1, so it stays null until a load succeeds, and gotoEditShop passes it on
     * as it stands.
     */
    AccountStoreDetailEntity mAccountStoreDetailEntity;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BarterMgrLookShopInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_look_shop_info);
        // Binding must come before bandData, because the result callback writes straight into the
        // bound views.
        ButterKnife.bind(this);
        bandData();
    }

    private void bandData() {
        CommonComponent.getBarterAccountStoreDetail().execute(new GetBarterAccountStoreDetailResult(this));
    }

    private class GetBarterAccountStoreDetailResult extends ShowLoadingSubscriber<AccountStoreDetailEntity> {
        public GetBarterAccountStoreDetailResult(Context context) {
            super(context);
        }

        /**
         * On failure only the error message is shown and the views keep what they held, so after a
         * failed refresh the earlier data stays on screen.
         */
        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(AccountStoreDetailEntity accountStoreDetailEntity) {
            mAccountStoreDetailEntity=accountStoreDetailEntity;
            mCompanyName.setText(accountStoreDetailEntity.store_name);
            mShopName.setText("实体店名称：" + accountStoreDetailEntity.store_name);
            // The address is the province, city, area and detail parts joined with no separator,
            // placed after a fixed label.
            mShopAddress.setText("实体店地址：" + accountStoreDetailEntity.province_name +
                    accountStoreDetailEntity.city_name + accountStoreDetailEntity.area_name +
                    accountStoreDetailEntity.detail_address);
            mBusiness.setText("营业执照号码：" +accountStoreDetailEntity.business_license_info );
            mPeopleName.setText("联系人姓名：" + accountStoreDetailEntity.contact_name);
            mPeopleCardID.setText("联系人身份证号：" + accountStoreDetailEntity.id_card);
            mPeoplePhone.setText("联系人电话：" + accountStoreDetailEntity.contact_phone);
            // Longitude is printed first, then latitude, inside parentheses and separated by a
            // comma.
            mJinWeiDu.setText("经纬度：(" + accountStoreDetailEntity.longitude + "," + accountStoreDetailEntity.latitude + ")");

            bandStatus(accountStoreDetailEntity.auth_status);
        }
    }

    /**
     * status is compared with equals, so it must not be null. All three status views are hidden
     * first, so only the matching branch shows any of them. mEdit is not reset here, so for a
     * value other than "1" to "4" it keeps its earlier visibility. Only "1" hides mEdit.
     */
    public void bandStatus(String status) {
        mIsCertified.setVisibility(View.GONE);
        mShengHeIng.setVisibility(View.GONE);
        mGoToCertified.setVisibility(View.GONE);
        if (status.equals("1")) {
            //已经认证
            mIsCertified.setImageResource(R.drawable.shop_activity_barter_mgr_look_shop_info_verification);
            mIsCertified.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            //审核中 修改店铺信息
            mShengHeIng.setText("审核中");
            mShengHeIng.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
        } else if (status.equals("3")) {
            //审核未通过 重新认证 修改店铺信息
            mShengHeIng.setText("审核未通过");
            mGoToCertified.setText("重新进行认证");
            mShengHeIng.setVisibility(View.VISIBLE);
            mGoToCertified.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            //未认证 进行认证 修改店铺信息
            mIsCertified.setImageResource(R.drawable.shop_activity_barter_mgr_look_shop_info_no_verification);
            mGoToCertified.setText("进行认证");
            mIsCertified.setVisibility(View.VISIBLE);
            mGoToCertified.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
        }

    }

    void back() {
        finish();
    }

    /**
     * Runs when the activity comes back after being stopped, and reloads only when NeedRefData
     * asks for it, so an unchanged store is not fetched again on every return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(NeedRefData.getBarterMgrLookShopInfoActivityIsRefData()){
            bandData();
        }
    }

    void goToCertified() {
        Navigator navigator = new Navigator();
        navigator.navigateToBarterMgrFillShopInfoUploadPropleIDActivity(this);
    }

    void gotoEditShop(){
        Navigator navigator =new Navigator();
        // Passes the last loaded entity to the edit screen; it is null if no load has succeeded
        // yet.
        navigator.navigateToBarterMgrEditShopInfoActivity(this,mAccountStoreDetailEntity);
    }
}
