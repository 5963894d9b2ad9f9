/*
 * Runs the same barter purchase screen for micro-shop products, on the parent's layout, but
 * collects consignee details instead of a password. It shows the micro-shop consignee group and
 * hides the normal one. It fills phone, name and address from the default address. Pressing pay,
 * after the parent's amount check, creates an order, clears the shopping cart and opens the
 * order's bank payment page in a browser. When the user comes back, a static flag and the saved
 * order start a payment-status query, which ends in the success dialog or a pending message.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.my_common.entity.BarterConsigneeGoodsBuyEntity;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.common.logic.BarterConsigneeGoodsBuyLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.ProductBuyModePresenter;
import com.syravel.welifeshop.presentation.presenter.SelectBankPayIsSuccessPresenter;
import com.syravel.welifeshop.presentation.view.ISelectBankPayIsSuccessView;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.constant.ConstantUrl;

/**
 * 易物市场
 * 微店专区
 * 商品详细页
 * 购买商品页
 */
public class BarterShopProductPayByWeiDianActivity extends BarterShopProductPayActivity {

    /**
     * Uses the same extras as the parent so the inherited bandData and amount check work
     * unchanged.
     */
    public static Intent getCallingIntent(Context context, String memberNumber, String realName, String productID, String realPayPrice, String productPrice, String settlementScore, String incomePrice) {
        Intent intent = new Intent(context, BarterShopProductPayByWeiDianActivity.class);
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
     * Writes into this class's own fields; this mAddress hides the parent's field of the same
     * name, so the parent's single address box is not filled here.
     */
    @Override
    protected void bandDefaultAddress(UserAddressEntity entity) {
        mPhone.setText(entity.getTelephone());
        mName.setText(entity.getName());
        mAddress.setText(entity.getAddress_str());
    }

    /**
     * These views are looked up in initMyView, which runs only after super.onCreate has set the
     * layout.
     */
    View mWeiDianViewgroup;
    EditText mPhone; //转让商品收货人联系方式
    EditText mName; //转让商品收货人真实姓名
    EditText mAddress; //转让商品收货人送货地址
    EditText mNote; //用户请留言
    View mNorGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, binds views, starts the address request and fills intent
        // data; the title set there is then replaced.
        super.onCreate(savedInstanceState);
        setTitleName("微店专区商品");
        initMyView();
    }

    private void initMyView() {
        mWeiDianViewgroup = findViewById(R.id.shop_activity_barter_shop_info_product_pay_wei_dian_viewgroup);
        mPhone = (EditText) findViewById(R.id.shop_activity_barter_shop_info_product_pay_wei_dian_phone);
        mName = (EditText) findViewById(R.id.shop_activity_barter_shop_info_product_pay_wei_dian_name);
        mAddress = (EditText) findViewById(R.id.shop_activity_barter_shop_info_product_pay_wei_dian_address);
        mNote = (EditText) findViewById(R.id.shop_activity_barter_shop_info_product_pay_wei_dian_note);
        mNorGroup = findViewById(R.id.shop_activity_barter_shop_info_product_pay_nor_product_viewgroup);

        // Switches the form to the consignee inputs by showing the micro-shop group and hiding the
        // normal product group.
        mWeiDianViewgroup.setVisibility(View.VISIBLE);
        mNorGroup.setVisibility(View.GONE);

    }

    /**
     * Stays null until order creation succeeds; the status check on restart does nothing while it
     * is null.
     */
    BarterConsigneeGoodsBuyEntity mBarterConsigneeGoodsBuyEntity;
    @Override
    protected void clickBuyButton() {
        // The static flag is raised before the order request so that returning from the browser
        // triggers a status query; both status callbacks lower it again.
        ProductBuyModePresenter.mIsSerchKuaiQianPayResult = true;

        String productID = getIntent().getStringExtra("productID"); //转让的商品ID
        String consignee = mName.getText().toString(); //转让商品收货人真实姓名
        String mobile = mPhone.getText().toString(); //转让商品收货人联系方式
        String shipping_address = mAddress.getText().toString(); //转让商品收货人送货地址
        String note = mNote.getText().toString(); //用户请留言

        BarterConsigneeGoodsBuyLogic barterConsigneeGoodsBuyLogic = CommonComponent.BarterConsigneeGoodsBuyLogic();
        // "1" and the empty string are passed as given; the consignee values are the raw text of
        // the boxes and may be empty.
        barterConsigneeGoodsBuyLogic.setParams(productID, "1","", consignee, mobile, shipping_address, note);
        barterConsigneeGoodsBuyLogic.execute(new BarterConsigneeGoodsBuyResult(this));
    }

    /**
     * onRestart fires when the user comes back after leaving for the browser, which is when the
     * payment result can be checked.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        selectKuaiQianPayIsSuccess();
    }

    private void selectKuaiQianPayIsSuccess() {

        // The query needs both the raised flag and a created order, so restarts before ordering or
        // after a result are ignored.
        if (!ProductBuyModePresenter.mIsSerchKuaiQianPayResult) return;
        if (mBarterConsigneeGoodsBuyEntity == null) return;

        SelectBankPayIsSuccessPresenter presenter = new SelectBankPayIsSuccessPresenter(ShopComponent.selectBankPayIsSuccessLogic());
        presenter.setView(new selectKuaiQianPayIsSuccessResult(), this);
        presenter.selectBankPayIsSuccessByWeiDian(mBarterConsigneeGoodsBuyEntity.orders_id);
    }

    private class selectKuaiQianPayIsSuccessResult implements ISelectBankPayIsSuccessView {

        @Override
        public void selectBankPaySuccess() {
            // The flag is cleared on both outcomes so later restarts do not query the same order
            // again.
            ProductBuyModePresenter.mIsSerchKuaiQianPayResult = false;
            showSuccessDialog();
        }

        @Override
        public void selectBankPayFailed(String message) {
            ProductBuyModePresenter.mIsSerchKuaiQianPayResult = false;
            showDialogMessage("订单未支付\n若您的账户已扣款,请耐心等待系统确认", null);
        }
    }


    public class BarterConsigneeGoodsBuyResult extends ShowLoadingSubscriber<BarterConsigneeGoodsBuyEntity> {

        public BarterConsigneeGoodsBuyResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(BarterConsigneeGoodsBuyEntity barterConsigneeGoodsBuyEntity) {
            // The order is stored before the browser opens, because the restart check later reads
            // its orders_id.
            mBarterConsigneeGoodsBuyEntity = barterConsigneeGoodsBuyEntity;
            //清空购物车
            UserSession.getInstance().getShoppingCart().clear();
            UserSession.getInstance().getShoppingCart().setUpdateFlag(true);

            //跳到浏览器，连接到快钱页面
            SystemIntentTool.gotoInternet(ConstantUrl.getURLKuaiQianPayUrlByWeiDianProduct(mBarterConsigneeGoodsBuyEntity.orders_id), BarterShopProductPayByWeiDianActivity.this);
        }
    }
}
