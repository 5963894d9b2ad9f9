/*
 * Shows and pays for an order reached by scanning a product code. The caller stores the order info
 * in a static field through getCallingIntent before starting the screen. onCreate then publishes
 * the order id to WXPayEntryActivity and asks BandDataM's presenter for the order details. Those
 * details fill the store, product, price and reward texts. A radio group sets selectType, and the
 * buy button dispatches on it. For WeChat the price is read back from the price text and sent in
 * cents. onDestroy clears the static order info only when the screen is finishing.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.jalsalor.shop.wxapi.WXPayEntryActivity;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.presentation.presenter.GetProductOrderDetailByScanCodePresenter;
import com.syravel.welifeshop.presentation.view.IGetProductOrderDetailByScanCodeView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.DecodeOrByProductBuy;
import com.syravel.welifeshop.weixin_pay.WeiXinPayTaskChildThread;

import java.math.BigDecimal;
import java.util.List;

/**
 * @类名 QrInfoProductBuyActivity
 * @描述 扫码商品的购买
 */

public class QrInfoProductBuyActivity extends BaseTitleActivity {
    /**
     * Filled by the view binder via ButterKnife.bind in onCreate; null before that.
     */
    TextView mCompanyName;
    TextView mProductName;
    TextView mProductPrice;
    TextView mTotalPayment;
    TextView mHaveGoldBasin;
    TextView mGifts;
    TextView mSilverBasin;
    TextView mAllHave;
    RadioGroup mBuyMode;
    Button mBuy;


    /**
     * Codes stored in selectType by RadioGroupListener and read by buy.
     */
    private static final int ScoreBuy = 1;
    private static final int WinBuy = 2;
    private static final int zhiFuBaoBuy = 3;

    /**
     * WeChat is the mode in effect until the user checks another radio button.
     */
    private int selectType = WinBuy;
    /**
     * Static, so the caller's data reaches the new activity without intent extras.
     * getCallingIntent must run before the activity starts, and onDestroy clears it when the
     * screen finishes.
     */
    private static DecodeOrByProductBuy.DecodeOrByProductBuyInfo mBuyInfo;
    private final BandDataM mBandDataM = new BandDataM();
    TextView mQRTimeOut;

    /**
     * Returns an intent with no extras. Each call replaces the static order info, so the most
     * recent call before the screen starts decides which order it shows.
     */
    public static Intent getCallingIntent(Context context, DecodeOrByProductBuy.DecodeOrByProductBuyInfo buyInfo) {

        Intent intent = new Intent(context, QrInfoProductBuyActivity.class);

        mBuyInfo = buyInfo;

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_qrinfo_product_buy);
        ButterKnife.bind(this);
        setTitleName("扫码支付");
        setLineIsShow(true);

        // Without order info the layout is shown but nothing is loaded and no listeners are
        // attached.
        if (mBuyInfo == null) {
            return;
        }
        // Publishes the order id in a static field of WXPayEntryActivity before any payment can
        // start.
        WXPayEntryActivity.OrderId = mBuyInfo.mProductOrder;
        // Asynchronous: the views stay empty until OrderDecListener receives the details.
        mBandDataM.bandData();
        ButterKnife.bind(this);
        setListener();
    }

    private void setListener() {

        mBuyMode.setOnCheckedChangeListener(new RadioGroupListener());

        mBuy.setOnClickListener(new OnClick());


    }

    /**
     * Dispatches on the mode last chosen in the radio group.
     */
    public void buy() {
        switch (selectType) {
            case ScoreBuy:
                integlar();
                break;
            case WinBuy:
                weixinPay();
                break;

        }
    }

    private void weixinPay() {
        // An empty order id ends the payment attempt before any request is built.
        if (TextUtils.isEmpty(mBuyInfo.mProductOrder)) {
            return;
        }
        WeiXinPayTaskChildThread thread = new WeiXinPayTaskChildThread();
        try {
            // The price is read back from the displayed text. Converting it to cents, a price of
            // 12 is sent as "1200" and 59.5 as "5950". Text that is not a number throws, and the
            // catch below ignores it, so no payment starts.
            BigDecimal price = new BigDecimal(mProductPrice.getText().toString().trim());
            // intValue drops anything below one cent: "12.345" becomes 1234.5 and is sent as
            // "1234". The price text is set only after the details load, so an earlier click finds
            // an empty text and starts nothing.
            thread.pay(this, mBuyInfo.mProductOrder, "商品购买", "https://callback.shop.example/api/v2/notify.weixin?action=goods", "" + price.movePointRight(2).intValue());

        } catch (Exception e) {
        }

    }

    // TODO: 购买逻辑
    public void integlar() {

    }

    /**
     * Reacts only to the buy button's id; the listener is attached to nothing else.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.menu_activity_qrinfo_product_buy_buy:
                    buy();
            }


        }
    }

    private class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.menu_activity_qrinfo_product_buy_mode_integlar:
                    selectType = ScoreBuy;
                    break;
                case R.id.menu_activity_qrinfo_product_buy_mode_weixing:
                    selectType = WinBuy;
                    break;
                case R.id.menu_activity_qrinfo_product_buy_mode_zhifubao:
                    selectType = zhiFuBaoBuy;
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static buy info so a later launch does not reuse this order. A screen that
        // is only recreated (a rotation) keeps it for its new instance.
        if (isFinishing()) mBuyInfo = null;
    }

    /**
     * Holds the details presenter and its view callback, so loading data stays separate from the
     * activity's own listeners.
     */
    private class BandDataM {
        private GetProductOrderDetailByScanCodePresenter mPresenter =
                new GetProductOrderDetailByScanCodePresenter(OrderComponent.getProductOrderDetailByScanCodeLogic());

        public void bandData() {
            // The callback object is registered as the view before the request, so the reply has a
            // target.
            mPresenter.setView(new OrderDecListener(), QrInfoProductBuyActivity.this);
            mPresenter.getOrderDec(mBuyInfo.mProductOrder);
        }


        private class OrderDecListener implements IGetProductOrderDetailByScanCodeView {
            @Override
            public void getProductOrderDetailSuccess(ProductOrderDetailEntity orderDetailEntity) {
                // Only the first entry of mOrderGoods is used, for both the store name and the
                // product names.
                mCompanyName.setText(orderDetailEntity.mOrderGoods.get(0).storeName);

                mProductName.setText(getProductName(orderDetailEntity.mOrderGoods.get(0).mGoodsItems));

                // This text becomes the source of the amount charged in weixinPay.
                mProductPrice.setText(orderDetailEntity.mOrderInfo.totalFeeMoney);

                mTotalPayment.setText("本店支付：" + orderDetailEntity.mOrderInfo.PAYC + " ");
                mHaveGoldBasin.setText("赠送折扣券：" + orderDetailEntity.mOrderInfo.JLEDC + " ");

                mGifts.setText("推广赠送：" + orderDetailEntity.mOrderInfo.TGZSC + " ");

                mSilverBasin.setText("推广额度：" + orderDetailEntity.mOrderInfo.TGEDC + " 额度");

                try {
                    // With JLEDC "30" and TGEDC "20" the total reads "合计收获：50 额度". A non-integer
                    // value logs the exception and leaves the total text unchanged.
                    int JLEDC = Integer.valueOf(orderDetailEntity.mOrderInfo.JLEDC);
                    int TGEDC = Integer.valueOf(orderDetailEntity.mOrderInfo.TGEDC);
                    mAllHave.setText("合计收获：" + String.valueOf(JLEDC + TGEDC) + " 额度");
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void getProductOrderDetailFailed(String msg) {
                showToastMessage(msg);
            }
        }

        private String getProductName(List<ProductOrderDetailEntity.OrderGoodsItem> mGoodsItems) {

            // Names are joined with no separator, for example "苹果" and "香蕉汁饮料组合套装" give an
            // 11-character string.
            StringBuffer stringBuffer = new StringBuffer();

            for (int i = 0; i < mGoodsItems.size(); i++) {
                stringBuffer.append(mGoodsItems.get(i).goodsName);
            }

            int length = 10;

            // Length counts UTF-16 chars. The 11-character example above is cut to its first 10
            // chars plus "......", while 10 or fewer are returned whole.
            if (stringBuffer.toString().length() <= length) {
                return stringBuffer.toString();
            } else {
                return stringBuffer.toString().substring(0, length) + "......";
            }

        }
    }
}
