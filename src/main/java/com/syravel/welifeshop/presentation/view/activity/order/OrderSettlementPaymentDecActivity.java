/*
 * Shows the details of one settlement payment order. The caller passes the order id as the "id"
 * extra. onCreate looks up eight text views and calls bandData, which passes the id to
 * GetPaymentOrderDetailLogic and runs it with GetPaymentOrderSubscriber. When the entity arrives,
 * onNext1 fills every text view from it except the order number, which comes from the extra; an
 * error only shows its message as a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.domain.order.logic.GetPaymentOrderDetailLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;
import com.syravel.welifeshop.util.SplicingStringTool;
import com.syravel.welifeshop.util.ViewSettingTool;

public class OrderSettlementPaymentDecActivity extends BaseTitleActivity {


    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, OrderSettlementPaymentDecActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Filled from getShopPayment and found by the settlement_item3 id; onCreate maps the other
     * settlement fields to items 1, 2, 4, 5 and 6 in its own order.
     */
    private TextView mMemberBuy;
    //统计数
    private TextView mAllGet;
    //结算项
    private TextView mMenoySettlement;
    //商铺收益
    private TextView mShopGet;
    //消费券
    private TextView mGold;
    private TextView mSilver;
    //订单号
    private TextView mOrderNumber;
    //订单简述
    private TextView mOrderBuyDec;

    /**
     * Obtained when the activity is constructed and reused by bandData, which sets the order id
     * before executing it.
     */
    private GetPaymentOrderDetailLogic mGetPaymentOrderDetailLogic = OrderComponent.getPaymentOrderDetailLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_order_settlement_payment_order);
        setTitleName("结算支付订单");
        // All eight views are looked up before bandData runs, because the subscriber writes into
        // them once the request returns.
        mOrderNumber = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_number);
        mOrderBuyDec = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_buy_dec);
        mMenoySettlement = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_settlement_item1);
        mShopGet = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_settlement_item2);
        mMemberBuy = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_settlement_item3);
        mGold = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_settlement_item4);
        mSilver = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_settlement_item5);
        mAllGet = (TextView) findViewById(R.id.usermanager_activity_order_settlement_payment_order_settlement_item6);
        bandData();
    }

    private void bandData() {
        String orderid = getIntent().getStringExtra("id");
        mGetPaymentOrderDetailLogic.setParams(orderid);
        mGetPaymentOrderDetailLogic.execute(new GetPaymentOrderSubscriber(OrderSettlementPaymentDecActivity.this));
    }

    private class GetPaymentOrderSubscriber extends ShowLoadingSubscriber<PaymentOrderEntity> {

        public GetPaymentOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Shows the error's message as it is; no text view is cleared or filled.
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(PaymentOrderEntity paymentOrderEntity) {
            // The order number is built from the intent's id and a string resource rather than
            // from the returned entity.
            mOrderNumber.setText(SplicingStringTool.SplicingString(R.string.usermanager_order_settlemment_payment_order_number,getIntent().getStringExtra("id")));
            // Both messages are joined with a newline and rendered as HTML into one view.
            ViewSettingTool.TextViewSetting.bandHtmlText(paymentOrderEntity.getMessageFirst()+"\n"+paymentOrderEntity.getMessageSecond(),mOrderBuyDec);
            mMenoySettlement.setText(SplicingStringTool.SplicingString(R.string.usermanager_order_settlemment_payment_jie_suan,paymentOrderEntity.getScore()));
            // The label for this row comes from the entity's account_string field; the other rows
            // use fixed labels.
            mShopGet.setText(paymentOrderEntity.account_string+" : "+paymentOrderEntity.getIncomeScore()+" ");
            mMemberBuy.setText("客户支付 : "+paymentOrderEntity.getShopPayment()+" ");
            mSilver.setText("推广额度 : "+paymentOrderEntity.getSilverBasin()+" ");
            mAllGet.setText("合计收获 : "+paymentOrderEntity.getCountBasin()+" ");
            mGold.setText("赠送折扣券 : "+getVoucher(paymentOrderEntity.getGoldBasin(),paymentOrderEntity.getSilverBasin(),paymentOrderEntity.getCountBasin()));
            // Only the voucher and total rows are passed to the voucher-mode check; the other rows
            // keep the text set above.
            new NetCheckIsShowVoucherModeView().isShowVoucherView(mGold);
            new NetCheckIsShowVoucherModeView().isShowVoucherView(mAllGet);
        }

        @Override
        public void onCompleted1() {

        }

        /**
         * Builds the voucher text from g and i: for example, g "3" and i "2" give "自然消费 3+分享服务 2".
         * A null value appears as "null", because StringBuffer appends it that way.
         */
        private String getVoucher(String g,String i,String o){
            StringBuffer stringText = new StringBuffer();
            stringText.append("自然消费 ").append(g).append("+").append("分享服务 ").append(i);
            return stringText.toString();
        }

    }


}
