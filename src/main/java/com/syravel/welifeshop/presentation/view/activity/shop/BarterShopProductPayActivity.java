/*
 * Shows the form for paying for a barter-market product. The seller number, real name, income and
 * pay amount come from the launching intent, and the default shipping address comes from the
 * address presenter. A click on pay checks that an amount is present, then asks for the payment
 * password. After that it submits the barter payment with the intent's settlement score, the
 * password and the address text. A true result shows a dialog that sets a refresh flag and closes
 * the screen. Subclasses change the flow by overriding bandDefaultAddress and clickBuyButton, and
 * they reuse showSuccessDialog.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.PaymentLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.AddressGetPresenter;
import com.syravel.welifeshop.presentation.view.IAddressGetView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;

import java.util.List;

public class BarterShopProductPayActivity extends BaseTitleActivity {

    private AddressGetPresenter mPresenter = new AddressGetPresenter(UserComponent.getUserAddressListLogic());

    /**
     * Every extra is a string; settlementScore must later parse as an int in buy, or payment is
     * refused with a toast.
     */
    public static Intent getCallingIntent(Context context, String memberNumber, String realName, String productID, String realPayPrice, String productPrice, String settlementScore, String incomePrice) {
        Intent intent = new Intent(context, BarterShopProductPayActivity.class);
        intent.putExtra("memberNumber", memberNumber);
        intent.putExtra("realName", realName);
        intent.putExtra("productID", productID);
        intent.putExtra("realPayPrice", realPayPrice);
        intent.putExtra("productPrice", productPrice);
        intent.putExtra("settlementScore", settlementScore);
        intent.putExtra("incomePrice", incomePrice);

        return intent;
    }

    /**
     * The generated binder assigns these fields during ButterKnife.bind, so they stay
     * package-visible; mAddress is not set by the binder and is looked up by id in onCreate.
     */
    TextView mShopNumner;
    TextView mRealName;
    EditText mAddress;
    TextView mMoney;
    TextView mShopGet;
    protected PayPassWordDialog mPassWordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_shop_info_product_pay);
        // Binding must come after setContentView because the lookups search the inflated layout,
        // and bandData below relies on the bound fields being non-null.
        ButterKnife.bind(this);
        mAddress = (EditText) findViewById(R.id.shop_activity_barter_shop_info_product_pay_address);
        setTitleName("易物市场商品");
        setLineIsShow(true);

        // This only starts the request; the address is written later by the default-address
        // callback, while bandData fills the intent values at once.
        bandAddressInfo();

        bandData();
    }


    private void bandAddressInfo() {
        mPresenter.setView(new GetAddressInfoResult(), this);
        mPresenter.getAddress();
    }

    /**
     * Only the default-address callback does anything; a failure or a full list leaves the address
     * box as it was, empty unless the user typed into it.
     */
    private class GetAddressInfoResult implements IAddressGetView {

        @Override
        public void AddressGetFailed(String message) {

        }

        @Override
        public void AddressGetSuccess(List<UserAddressEntity> list) {

        }

        @Override
        public void AddressGetDefaultAddress(UserAddressEntity entity) {
            bandDefaultAddress(entity);
        }

    }


    /**
     * Joins the entity into one line, e.g. name "A", phone "123", province "P", city "C", area
     * "D", street "S" gives "A,123,P C D S".
     */
    protected void bandDefaultAddress(UserAddressEntity entity) {
        StringBuffer buffer = new StringBuffer()
                .append(entity.getName()).append(",").append(entity.getTelephone()).append(",")
                .append(entity.getProvinceName() + " ").append(entity.getCityName() + " ").append(entity.getAreaName() + " ").append(entity.getAddress());
        this.mAddress.setText(buffer.toString());
    }

    private void bandData() {
        mShopNumner.setText(getIntent().getStringExtra("memberNumber"));
        mRealName.setText(getIntent().getStringExtra("realName"));
        mShopGet.setText(getIntent().getStringExtra("incomePrice"));

        String realPayPrice = getIntent().getStringExtra("realPayPrice");

        // With no realPayPrice the amount box stays empty and editable; otherwise it is filled and
        // disabled so the amount cannot be changed.
        if (TextUtils.isEmpty(realPayPrice)) {
            return;
        }

        mMoney.setText(realPayPrice);
        mMoney.setEnabled(false);
    }

    void showPasswordAndBuy() {

        // Blocks the password dialog until the amount box has text, whether it was preset from the
        // intent or typed by the user.
        if (TextUtils.isEmpty(mMoney.getText().toString())) {
            showToastMessage("请先输入结算折扣券数额");
            return;
        }
        clickBuyButton();
    }


    protected void clickBuyButton() {
        // The dialog is kept in a field because buy reads the entered password from it after OK is
        // pressed.
        mPassWordDialog = new PayPassWordDialog(this);
        mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {

            @Override
            public void onClick() {
                buy();
            }
        });
    }


    private void buy() {
        PaymentLogic logic = PointbusinessComponent.paymentLogic();

        int settlementScore;
        try {
            // Integer.valueOf throws for a null, empty or non-integer extra such as "12.5"; the
            // catch shows a toast and sends nothing.
            settlementScore = Integer.valueOf(getIntent().getStringExtra("settlementScore"));
        } catch (Exception e) {
            showToastMessage("输入的结算折扣券数额异常，无法支付,请返回重试");
            return;
        }

        // The settlement score comes from the intent rather than from the amount box; the address
        // is whatever text the box holds at this moment.
        logic.setParamsByBarter(
                settlementScore,
                getIntent().getStringExtra("memberNumber"), mPassWordDialog.getPassword(), "5", "", "", "", "", "", getIntent().getStringExtra("realName"), getIntent().getStringExtra("productID"), mAddress.getText().toString()
        );
        logic.execute(new PaymentResult(this));
    }

    /**
     * Errors show the throwable's message; a false result shows a generic failure toast, and only
     * true leads to the success dialog.
     */
    private class PaymentResult extends ShowLoadingSubscriber<Boolean> {

        public PaymentResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean isSuccess) {
            if (isSuccess) {
                showSuccessDialog();
            } else {
                showToastMessage("支付失败！未知错误");
            }
        }
    }


    protected void showSuccessDialog() {
        showDialogMessage("支付成功！", BarterShopProductPayActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
            @Override
            public void clickSure() {
                // The static refresh flag is set before finish so that a screen checking it
                // afterwards sees the purchase.
                NeedRefData.setBarterShopProductPayActivityIsRefData(true);
                finish();
            }
        },false);
    }
}
