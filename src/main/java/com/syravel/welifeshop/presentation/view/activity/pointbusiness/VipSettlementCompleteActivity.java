/*
 * A payment screen that receives a score, a recipient member number, a multiple and a real name
 * through its intent, and shows the score times the multiple. Two checkboxes act as a single
 * choice between on-site pickup and delivery, and choosing pickup hides the address block. The
 * default address is loaded on create and again on every restart, so it refreshes after returning
 * from address management. The buy button opens a pay-password dialog, and its OK callback sends
 * either a pickup payment or a delivery payment. On success the screen shows a dialog, sets a
 * static flag on VipSettlementActivity and finishes.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.AddressGetPresenter;
import com.syravel.welifeshop.presentation.presenter.PaymentByVipPresenter;
import com.syravel.welifeshop.presentation.view.IAddressGetView;
import com.syravel.welifeshop.presentation.view.IPaymentByVipView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

import java.util.List;

import moon.android.util.logging.Logger;

/**
 * 会员结算-填写订单页面
 */
public class VipSettlementCompleteActivity extends BaseTitleActivity {

    /**
     * These extra keys are written by getCallingIntent; initViews reads the first three and
     * settlement reads the real name.
     */
    private static final String INTENT_KEY_RealName = "realName";
    private static final String INTENT_KEY_SCORE="INTENT_KEY_SCORE";
    private static final String INTENT_KEY_TO_USER_NUMBER="INTENT_KEY_TO_USER_NUMBER";
    private static final String INTENT_KEY_MULTIPLE="INTENT_KEY_MULTIPLE";

    private static final String LOG_TAG = "VipSettlementCompleteActivity";
    private String mSettlementScore;
    private String mToUserNumber;
    private String mMultiple;
    @Bind(R.id.menu_activity_settlement_address_mode_score)
    TextView mScore;
    @Bind(R.id.menu_activity_settlement_address_mode_addresss_name)
    TextView mAddressName;
    @Bind(R.id.menu_activity_settlement_address_mode_address_phone)
    TextView mPhone;
    @Bind(R.id.menu_activity_settlement_address_mode_address_context)
    TextView mAddressContext;
    @Bind(R.id.menu_activity_settlement_address_mode_message)
    TextView mMessage;
    @Bind(R.id.menu_activity_settlement_address_mode_transfer)
    Button mBuy;
    private PayPassWordDialog mPayPassWordDialog;
    @Bind(R.id.menu_activity_settlement_address_mode_moudle_address)
    View mAddressMoudle;
    @Bind(R.id.menu_activity_settlement_address_mode_radio_group1)
    CheckBox mCheck1;
    @Bind(R.id.menu_activity_settlement_address_mode_radio_group2)
    CheckBox mCheck2;
    @Bind(R.id.menu_activity_settlement_address_mode_go_address_mgrs)
    View mGoAddressMgr;

    /**
     * All values travel as strings, and score and multiple must parse as integers for the product
     * to be displayed.
     */
    public static Intent getCallingIntent(Context context, String settlementScore,String toUserNumber,String multiple,String realName) {
        Intent intent = new Intent(context, VipSettlementCompleteActivity.class);
        intent.putExtra(INTENT_KEY_SCORE,settlementScore);
        intent.putExtra(INTENT_KEY_TO_USER_NUMBER,toUserNumber);
        intent.putExtra(INTENT_KEY_MULTIPLE,multiple);
        intent.putExtra(INTENT_KEY_RealName,realName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_complete_vip_settlement);
        // Binding must come before initViews, which reads the bound widgets and attaches listeners
        // to them.
        ButterKnife.bind(this);
        setTitleName("选择消费方式");
        initViews();
        getAddress();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getAddress();
    }

    private void initViews() {
        mSettlementScore=getIntent().getStringExtra(INTENT_KEY_SCORE);
        mToUserNumber=getIntent().getStringExtra(INTENT_KEY_TO_USER_NUMBER);
        mMultiple=getIntent().getStringExtra(INTENT_KEY_MULTIPLE);
        Logger.debug(LOG_TAG,"intent里面数据，积分%s，对方会员编号%s，结算倍数%s",mSettlementScore,mToUserNumber,mMultiple);
        try{
            // For score "100" and multiple "2" this shows 200; if either is null or not numeric,
            // the exception is swallowed and mScore keeps its layout text.
            int integer=Integer.valueOf(mSettlementScore)*Integer.valueOf(mMultiple);
            mScore.setText(integer+"");
        }catch (Exception e){

        }
        // All four clickable views share one listener class that dispatches on the view id.
        mCheck1.setOnClickListener(new onClickListener());
        mCheck2.setOnClickListener(new onClickListener());
        mBuy.setOnClickListener(new onClickListener());
        mGoAddressMgr.setOnClickListener(new onClickListener());
    }

    private void settlement(){
        // A new dialog is made on each buy click and kept in a field, so the OK callback can read
        // its password and the success handler can dismiss it.
        mPayPassWordDialog = new PayPassWordDialog(this);
        mPayPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                // The payment sends the raw intent score, not the multiplied value shown in
                // mScore.
                String settlementScore = mSettlementScore;
                String toUserNumber = mToUserNumber;
                String payPassword = mPayPassWordDialog.getPassword();
                // Contact fields are read from the screen at confirm time, so they hold whatever
                // the last address load wrote, including the placeholder prompt text when there is
                // no default address.
                String lxr = mAddressName.getText().toString();
                String lxdh = mPhone.getText().toString();
                String lxdz = mAddressContext.getText().toString();
                String lxbz = mMessage.getText().toString();
                String realName = getIntent().getStringExtra(INTENT_KEY_RealName);
                //调用积分支付
                PaymentByVipPresenter paymentByVipPresenter = new PaymentByVipPresenter(PointbusinessComponent.paymentByVipLogic());
                paymentByVipPresenter.setView(new SettlementPaymentListener(), VipSettlementCompleteActivity.this);
                // Only a checked mCheck1 selects pickup; any other state, including neither box
                // checked, takes the delivery branch.
                if (mCheck1.isChecked()) {
                    Logger.debug(LOG_TAG, "结算支付方式：现场取货");
                    paymentByVipPresenter.settlementPaymentFaceToFaceTrade(settlementScore, toUserNumber, payPassword, lxr, lxdh, lxdz, lxbz,realName);
                } else {
                    Logger.debug(LOG_TAG, "结算支付方式：物流配送");
                    paymentByVipPresenter.settlementPaymentExpress(settlementScore, toUserNumber, payPassword, lxr, lxdh, lxdz, lxbz,realName);
                }
            }
        });
    }

    private class SettlementPaymentListener implements IPaymentByVipView {
        @Override
        public void paymentByVipSuccess() {
            // The success dialog is shown with the activity's class name as its tag; pressing sure
            // runs the callback below.
            showDialogMessage("支付成功", VipSettlementCompleteActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                @Override
                public void clickSure() {
                    // The static flag is set before finish so it is already in place when this
                    // screen closes.
                    VipSettlementActivity.IsCloseThisActivityWhileOnReStart = true;
                    finish();
                }
            }, false);
            // Guarded because the field is only assigned in settlement.
            if (mPayPassWordDialog != null) {
                mPayPassWordDialog.dismiss();
            }
        }

        @Override
        public void paymentByVipFailed(String message) {
            // On failure only a toast is shown; the password dialog is left as it is.
            showToastMessage(message);
        }
    }

    private class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu_activity_settlement_address_mode_radio_group1:
                    Logger.debug(LOG_TAG, "用户选择现场取货，隐藏配送信息");
                    // Both boxes are set explicitly because a CheckBox toggles itself on click;
                    // forcing the pair makes the choice exclusive and keeps a re-clicked box
                    // checked.
                    mCheck1.setChecked(true);
                    mCheck2.setChecked(false);
                    // Hiding the block does not clear its text, which is still sent with a pickup
                    // payment.
                    mAddressMoudle.setVisibility(View.GONE);
                    break;
                case R.id.menu_activity_settlement_address_mode_radio_group2:
                    Logger.debug(LOG_TAG, "用户选择物流配送，显示配送信息");
                    mCheck1.setChecked(false);
                    mCheck2.setChecked(true);
                    mAddressMoudle.setVisibility(View.VISIBLE);
                    break;
                case R.id.menu_activity_settlement_address_mode_go_address_mgrs:
                    Navigator navigator = new Navigator();
                    // Leaving for the address screen triggers onRestart on return, which reloads
                    // the default address.
                    navigator.navigateToAddreess(VipSettlementCompleteActivity.this);
                    break;
                case R.id.menu_activity_settlement_address_mode_transfer:
                    settlement();
                    break;
            }
        }
    }

    /** 获取地址相关 */
    private class onGetAddressListener implements IAddressGetView {

        /**
         * Only the default address is used here, so the full list is ignored.
         */
        @Override
        public void AddressGetSuccess(List<UserAddressEntity> entities) {

        }

        @Override
        public void AddressGetDefaultAddress(UserAddressEntity entity) {
            // With no default address, name and phone are emptied and the address line becomes a
            // prompt to set one.
            if (entity == null) {
                Logger.debug(LOG_TAG, "没有默认地址");
                mAddressName.setText("");
                mAddressContext.setText("点击设置默认地址");
                mPhone.setText("");
            } else {
                mAddressName.setText(entity.getName());
                // Province, city, area and street are merged into one display string by the
                // presenter's helper.
                mAddressContext.setText(AddressGetPresenter.addressCombined(
                        entity.getProvinceName(),
                        entity.getCityName(),
                        entity.getAreaName(),
                        entity.getAddress()
                ));
                mPhone.setText(entity.getTelephone());
            }
        }

        @Override
        public void AddressGetFailed(String message) {

        }
    }

    /**
     * Called from onCreate and onRestart, each time with a new presenter whose view is
     * onGetAddressListener.
     */
    private void getAddress(){
        AddressGetPresenter addressGetPresenter = new AddressGetPresenter(UserComponent.getUserAddressListLogic());
        addressGetPresenter.setView(new onGetAddressListener(), this);
        addressGetPresenter.getAddress();
    }
}
