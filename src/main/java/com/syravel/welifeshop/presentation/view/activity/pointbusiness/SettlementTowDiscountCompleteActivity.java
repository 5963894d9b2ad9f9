/*
 * Final step of a points payment. A caller builds the Intent with getCallingIntent; onCreate binds
 * the views, reads the extras, shows the score times the multiple, attaches one shared click
 * handler and loads the default delivery address. onRestart reloads that address, for example on
 * return from address management. Pressing the pay button opens a password dialog. On OK, a new
 * presenter sends either a face-to-face or an express settlement, depending on mCheck1. On
 * success, a dialog sets a static flag on SettlementTowDiscountActivity and finishes this screen.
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
 * 支付订单-完成
 */
public class SettlementTowDiscountCompleteActivity extends BaseTitleActivity {

    /** 传送过来的intentKey，消费积分数 */
    private static final String INTENT_KEY_SCORE = "INTENT_KEY_SCORE";
    /** 传送过来的intentKey，消费的对象的会员编码 */
    private static final String INTENT_KEY_TO_USER_NUMBER = "INTENT_KEY_TO_USER_NUMBER";
    /** 传送过来的intentKey，积分倍数 */
    private static final String INTENT_KEY_MULTIPLE = "INTENT_KEY_MULTIPLE";
    /**
     * 传送过来的intentKey，真实姓名
     */
    private static final String INTENT_KEY_RealName = "realName";
    private static final String LOG_TAG = "VipSettlementCompleteActivity";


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

    @Bind(R.id.menu_activity_settlement_address_mode_moudle_address)
    View mAddressMoudle;
    @Bind(R.id.menu_activity_settlement_address_mode_radio_group1)
    CheckBox mCheck1;
    @Bind(R.id.menu_activity_settlement_address_mode_radio_group2)
    CheckBox mCheck2;
    @Bind(R.id.menu_activity_settlement_address_mode_go_address_mgrs)
    View mGoAddressMgr;


    /**
     * 结算积分
     */
    private String mSettlementScore;
    /**
     * 对方会员编号
     */
    private String mToUserNumber;
    /**
     * 结算倍数
     */
    private String mMultiple;

    /**
     * 支付密码dialog
     */
    private PayPassWordDialog mPayPassWordDialog;


    /**
     * All four values travel as strings. Score and multiple are parsed as integers only for
     * display, and realName is read back from the Intent only when the payment is sent.
     */
    public static Intent getCallingIntent(Context context, String score, String toUserNumber, String multiple,String realName) {
        Intent intent = new Intent(context, SettlementTowDiscountCompleteActivity.class);
        intent.putExtra(INTENT_KEY_SCORE, score);
        intent.putExtra(INTENT_KEY_TO_USER_NUMBER, toUserNumber);
        intent.putExtra(INTENT_KEY_MULTIPLE, multiple);
        intent.putExtra(INTENT_KEY_RealName, realName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_complete_vip_settlement);
        ButterKnife.bind(this);

        setTitleName("选择消费方式");
        initViews();

        // Fills the name, phone and address views through onGetAddressListener's default-address
        // callback.
        getAddress();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching here makes an address chosen in address management, opened through
        // mGoAddressMgr, appear on return.
        getAddress();
    }

    private void initViews() {
        //开始获取intent
        mSettlementScore = getIntent().getStringExtra(INTENT_KEY_SCORE);
        mToUserNumber = getIntent().getStringExtra(INTENT_KEY_TO_USER_NUMBER);
        mMultiple = getIntent().getStringExtra(INTENT_KEY_MULTIPLE);

        Logger.debug(LOG_TAG, "intent里面数据，积分%s，对方会员编号%s，结算倍数%s", mSettlementScore, mToUserNumber, mMultiple);

        try {
            // With score "10" and multiple "3", the display shows 30. A null or non-numeric extra
            // throws, the catch swallows it, and mScore keeps its layout text. The payment itself
            // sends the unmultiplied mSettlementScore.
            int score = Integer.valueOf(mSettlementScore) * Integer.valueOf(mMultiple);
            mScore.setText(score + "");
        } catch (Exception e) {
            // 积分或倍数无效时不显示积分
        }

        // Each view gets its own listener instance, but they all share one class that dispatches
        // on the clicked view's id.
        mCheck1.setOnClickListener(new onClickListener());
        mCheck2.setOnClickListener(new onClickListener());
        mBuy.setOnClickListener(new onClickListener());
        mGoAddressMgr.setOnClickListener(new onClickListener());

    }

    private void settlement() {
        // A new dialog is created on every press. It is kept in a field so that the OK callback
        // can read the password and the success handler can dismiss it.
        mPayPassWordDialog = new PayPassWordDialog(this);
        mPayPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                String score = mSettlementScore;
                String toUserNumber = mToUserNumber;
                String password = mPayPassWordDialog.getPassword();
                String addressName = mAddressName.getText().toString();
                String phone = mPhone.getText().toString();
                String addressContext = mAddressContext.getText().toString();
                String message = mMessage.getText().toString();
                String realName = getIntent().getStringExtra(INTENT_KEY_RealName);//真实姓名

                // A fresh presenter is built for each submission, with SettlementPaymentListener
                // receiving the result.
                PaymentByVipPresenter paymentByVipPresenter = new PaymentByVipPresenter(PointbusinessComponent.paymentByVipLogic());
                paymentByVipPresenter.setView(new SettlementPaymentListener(), SettlementTowDiscountCompleteActivity.this);

                // Only mCheck1 decides the mode, so any other state, including neither box
                // checked, takes the express path. The address and message texts are sent in both
                // modes, even though the address block is hidden for pickup.
                if (mCheck1.isChecked()) {
                    Logger.debug(LOG_TAG, "结算支付方式：现场取货");
                    paymentByVipPresenter.settlement2PaymentFaceToFaceTrade(score, toUserNumber, password,
                            addressName, phone, addressContext, message, realName);
                } else {
                    Logger.debug(LOG_TAG, "结算支付方式：物流配送");
                    paymentByVipPresenter.settlement2PaymentExpress(score, toUserNumber, password,
                            addressName, phone, addressContext, message, realName);
                }
            }
        });
    }

    private void getAddress() {
        AddressGetPresenter presenter = new AddressGetPresenter(UserComponent.getUserAddressListLogic());
        presenter.setView(new onGetAddressListener(), this);
        presenter.getAddress();
    }

    private class SettlementPaymentListener implements IPaymentByVipView {


        @Override
        public void paymentByVipSuccess() {
            // Clicking sure sets the flag before finish(), so it is already true when the earlier
            // screen comes back.
            showDialogMessage("支付成功", VipSettlementCompleteActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                @Override
                public void clickSure() {
                    //关闭上一个界面
                    SettlementTowDiscountActivity.IsCloseThisActivityWhileOnReStart = true;
                    //关闭此页面
                    finish();
                }
            }, false);
            // Closes the password dialog behind the success dialog. The null check guards the
            // dismiss.
            if (mPayPassWordDialog != null)
                mPayPassWordDialog.dismiss();

        }

        @Override
        public void paymentByVipFailed(String message) {
            // On failure only a toast is shown, and the password dialog is left as it is.
            showToastMessage(message);
        }
    }


    /**
     * Only the default-address callback updates the views. The list and failure callbacks do
     * nothing, so a failed fetch leaves the previous text in place.
     */
    private class onGetAddressListener implements IAddressGetView {
        @Override
        public void AddressGetSuccess(List<UserAddressEntity> addressEntityList) {

        }

        @Override
        public void AddressGetFailed(String errorMessage) {

        }

        @Override
        public void AddressGetDefaultAddress(UserAddressEntity defaultAddressEntity) {
            // With no default address, name and phone are blanked and the address line shows a
            // prompt. An express payment then sends these blank values and the prompt text.
            if (defaultAddressEntity == null) {
                Logger.debug(LOG_TAG, "没有默认地址");
                mAddressName.setText("");
                mAddressContext.setText("点击设置默认地址");
                mPhone.setText("");
            } else {
                //开始输出控件
                mAddressName.setText(defaultAddressEntity.getName());
                // addressCombined merges province, city, area and street into the single address
                // line.
                mAddressContext.setText(AddressGetPresenter.addressCombined(
                        defaultAddressEntity.getProvinceName(),
                        defaultAddressEntity.getCityName(),
                        defaultAddressEntity.getAreaName(),
                        defaultAddressEntity.getAddress()));
                mPhone.setText(defaultAddressEntity.getTelephone());
            }
        }
    }

    private class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Clicks on ids not listed here do nothing.
            switch (v.getId()) {
                case R.id.menu_activity_settlement_address_mode_transfer:
                    settlement();
                    break;
                case R.id.menu_activity_settlement_address_mode_radio_group1:
                    //现场取货
                    Logger.debug(LOG_TAG, "用户选择现场取货，隐藏配送信息");
                    // A CheckBox toggles itself before the listener runs, so both boxes are set
                    // explicitly. This makes them act as a radio pair, and clicking the
                    // already-checked box leaves it checked.
                    mCheck1.setChecked(true);
                    mCheck2.setChecked(false);
                    // Pickup needs no delivery details, so the address block is hidden. It comes
                    // back when express delivery is chosen.
                    mAddressMoudle.setVisibility(View.GONE);
                    break;
                case R.id.menu_activity_settlement_address_mode_radio_group2:
                    Logger.debug(LOG_TAG, "用户选择物流配送，显示配送信息");
                    mCheck1.setChecked(false);
                    mCheck2.setChecked(true);
                    mAddressMoudle.setVisibility(View.VISIBLE);
                    break;
                case R.id.menu_activity_settlement_address_mode_go_address_mgrs:
                    //跳转到地址管理
                    Navigator navigator = new Navigator();
                    navigator.navigateToAddreess(SettlementTowDiscountCompleteActivity.this);
                    break;
            }

        }

    }
}
