/*
 * Shows the details of one product order and lets the buyer act on its goods. getCallingIntent
 * builds the launch intent. onCreate inflates the layout, binds the views and asks
 * OrderBuyProductDecActivityPresenter for the order by id, store id and status. The answer arrives
 * in OrderInfoGetResult, which fills each section, builds the goods adapter and sets the status
 * banner. Row buttons in the adapter call back into OrderAdapterResultListener, which either opens
 * a confirm or delay dialog backed by its own presenter, or navigates to the evaluate, complaint,
 * reminder or shop screen. The intent's order id and store id are shared by all of these paths.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.ConfirmOrderPresenter;
import com.syravel.welifeshop.presentation.presenter.DelayOrderPresenter;
import com.syravel.welifeshop.presentation.presenter.OrderBuyProductDecActivityPresenter;
import com.syravel.welifeshop.presentation.view.IConfirmOrderView;
import com.syravel.welifeshop.presentation.view.IDelayOrderView;
import com.syravel.welifeshop.presentation.view.IOrderBuyProductDecActivityView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.OrderBuyProductDecAdapter;
import com.syravel.welifeshop.presentation.view.dialog.EditDialog;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import moon.android.util.logging.Logger;

public class OrderBuyProductDecActivity extends BaseTitleActivity {

    /**
     * Tag passed to every Logger.debug call in this class.
     */
    private final String TAG_LOG = "OrderBuyProductDecActivity";

    /**
     * Toast text shown by DelayOrderListener before it reloads the order.
     */
    private static final String HINT_DELAY_SUCCESS = "延迟收货成功";

    @Bind(R.id.usermanager_activity_order_buy_product_dec_order_num)
    TextView mOrderID;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_order_status)
    TextView mOrderStatus;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_order_pay_time)
    TextView mPayTime;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_address_name)
    TextView mPeopleName;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_address_phone)
    TextView mPhone;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_address)
    TextView mAddress;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_pay_mode_name)
    TextView mPayModeName;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_score)
    TextView mShopScore;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_extension_give)
    TextView mExtensionGive;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_reward)
    TextView mReward;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_extension)
    TextView mExtension;

    @Bind(R.id.usermanager_layout_order_listview_item_company)
    TextView mCompanyName;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_product_num)
    TextView mProductNumber;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_product_all_price)
    TextView mAllPrice;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_order_list)
    MyListView mProductList;

    @Bind(R.id.usermanager_activity_order_buy_product_go_to_shop_infos)
    RelativeLayout mGoToShopInfo;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_status_text)
    TextView mStatusText;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_status_text_dec)
    TextView mStatusTextDec;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_status_image)
    ImageView mStatusImage;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_note)
    TextView mNote;

    private OrderBuyProductDecActivityPresenter mPresenter;
    /**
     * Read from the intent in getIntentData. Every presenter call and navigation in this class
     * identifies the order by this value.
     */
    private String mOrderIDString;
    private String mStoreID;
    /**
     * Sent back to the presenter on every load. The status banner itself is driven by the status
     * inside the returned entity, not by this value.
     */
    private String mStatus;
    /**
     * Assigned only in the OrderAdapterResultListener constructor, so it stays null until the
     * first successful load and is replaced on each reload.
     */
    private ProductOrderDetailEntity mProductOrderDetailEntity;
    private OrderBuyProductDecAdapter mProductDecAdapter;
    private EditDialog mEditDialog;

    //记录点击评价的位置，评价完回来之后用来更新按钮
    private int mPosition;

    /**
     * The extra keys written here must match the ones read in getIntentData. A caller that omits a
     * value leaves the matching field null.
     */
    public static Intent getCallingIntent(
            Context context, String orderID, String storeID, String status) {

        Intent intent = new Intent(context, OrderBuyProductDecActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("storeId", storeID);
        intent.putExtra("status", status);
        return intent;
    }

    /**
     * The presenter is created at construction, before onCreate, so it already exists when init
     * attaches its view.
     */
    public OrderBuyProductDecActivity() {
        mPresenter = new OrderBuyProductDecActivityPresenter(OrderComponent.getProductOrderDetailLogic());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before isHaveErrorCatch runs, because init binds views from it.
        setContentView(R.layout.usermanager_activity_order_buy_product_dec);
        setTitleName("商品订单详情");

        /**
         * 此方法用来抓住初始化时的异常
         * */
        isHaveErrorCatch();
    }

    /**
     * Any exception thrown by init ends in a short toast instead of a crash. Exceptions from
     * reading the intent or starting the load are already caught inside init, so only failures in
     * binding or in attaching the view reach this catch.
     */
    private void isHaveErrorCatch() {
        try {
            init();
        } catch (Exception e) {
            ErrorHandler.toastShort(this, "操作失败");
        }
    }

    private void init() {
        // Views are bound before the presenter gets its view, so a result that arrives later finds
        // every field filled.
        ButterKnife.bind(this);
        mPresenter.setView(new OrderInfoGetResult(), this);

        try {
            getIntentData();
            // The load result is not returned here; it arrives through the OrderInfoGetResult
            // callbacks.
            getOrderData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        mOrderIDString = getIntent().getStringExtra("orderID");
        mStoreID = getIntent().getStringExtra("storeId");
        mStatus = getIntent().getStringExtra("status");
    }

    private void getOrderData() {
        mPresenter.bandData(
                mOrderIDString,
                mStoreID,
                mStatus);
    }

    private void bandOrderInfo(ProductOrderDetailEntity infos) {
        mOrderID.setText(infos.mOrderInfo.id);
        mPayTime.setText(infos.mOrderInfo.payTime);
    }

    private void bandAddressInfo(ProductOrderDetailEntity infos) {
        mPeopleName.setText(infos.mOrderWaybill.receiver);
        mPhone.setText(infos.mOrderWaybill.receiverPhone);
        mAddress.setText(infos.mOrderWaybill.receiverAddress);
        // The note is prefixed with the label text, so the view always shows the label even when
        // the note is empty.
        mNote.setText("留言："+infos.mOrderInfo.note);
    }

    private void bandPayMode(ProductOrderDetailEntity infos) {
        mPayModeName.setText(infos.mOrderInfo.payType);
    }

    private void bandSettlmeParams(ProductOrderDetailEntity infos) {
        mShopScore.setText("本店支付：" + infos.mOrderInfo.PAYC + " ");
        mExtensionGive.setText("广告赠送：" + infos.mOrderInfo.TGZSC + " ");
        mExtension.setText("推广额度：" + infos.mOrderInfo.TGEDC + " ");

        // The reward text joins JLEDC and TGEDC. For example, JLEDC "5" and TGEDC "30" give "自然消费
        // 5+分享服务 30". The sum from calculationVoucherTotal is passed in as the third argument.
        String reWard = getVoucher(infos.mOrderInfo.JLEDC, infos.mOrderInfo.TGEDC, calculationVoucherTotal(infos.mOrderInfo.PAYC, infos.mOrderInfo.TGEDC));
        mReward.setText("赠送折扣券：" + reWard);

        // The reward view and the ad-gift view are each handed to a fresh
        // NetCheckIsShowVoucherModeView.
        new NetCheckIsShowVoucherModeView().isShowVoucherView(mReward);
        new NetCheckIsShowVoucherModeView().isShowVoucherView(mExtensionGive);
    }

    /**
     * Adds the two amounts and returns the digits. For example, PAYC "120" and TGEDC
     * "30" give "150". A null, blank or non-numeric value gives an empty string.
     */
    private String calculationVoucherTotal(String PAYC, String TGEDC) {
        // Both BigDecimal constructors reject null and non-numeric text with runtime exceptions,
        // so the single catch covers both cases.
        try {
            // toPlainString keeps the result in digits without an exponent. For example, a sum
            // stored as 1E+3 comes out as "1000".
            return new BigDecimal(PAYC).add(new BigDecimal(TGEDC)).toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * StringBuffer appends in a fixed order: label, JLEDC, a plus sign, label, TGEDC.
     */
    private String getVoucher(String jledc, String tgedc, String total) {
        StringBuffer voucher = new StringBuffer();
        voucher.append("自然消费 ");
        voucher.append(jledc);
        voucher.append("+");
        voucher.append("分享服务 ");
        voucher.append(tgedc);
        return voucher.toString();
    }

    /**
     * Only the first goods group is shown. Both this method and initGoToShopInfo call get(0), so
     * the group list and its item list must each hold at least one entry.
     */
    private void bandProductInfo(ProductOrderDetailEntity infos) {
        initGoToShopInfo(infos);

        mCompanyName.setText(infos.mOrderGoods.get(0).storeName);
        mProductNumber.setText("共" + infos.mOrderInfo.totalGoodsAmount + "件商品  合计：");
        mAllPrice.setText(infos.mOrderInfo.unit_str);

        // Each load builds a new adapter, so row state such as button text is rebuilt from the
        // entity. The listener keeps the entity for complaint and reminder, and the order status
        // is passed to the adapter as well.
        mProductDecAdapter = new OrderBuyProductDecAdapter(
                OrderBuyProductDecActivity.this,
                infos.mOrderGoods.get(0).mGoodsItems,
                new OrderAdapterResultListener(infos),
                infos.mOrderInfo.status);
        mProductList.setAdapter(mProductDecAdapter);
    }

    private void initGoToShopInfo(ProductOrderDetailEntity infos) {
        // The shop to open is taken from the belong value of the first goods item. A new listener
        // replaces the one from any earlier load.
        String shopId = infos.mOrderGoods.get(0).mGoodsItems.get(0).belong;
        ViewClickListener clickListener = new ViewClickListener();
        clickListener.setShopID(shopId);
        mGoToShopInfo.setOnClickListener(clickListener);
    }

    /**
     * Maps four server status strings to the banner text and image. For example, "已发货" sets the
     * status to "待收货" and shows the send image. Any other string leaves the views as they are. A
     * null status throws, because equals is called on it.
     */
    private void changeUIByStatus(String status, ProductOrderDetailEntity mOrderAdapterInfos) {
        if (status.equals("已支付待发货")) {
            mOrderStatus.setText("待发货");
            mStatusText.setText("待发货");
            mStatusTextDec.setText("");
            mStatusImage.setImageResource(R.drawable.usermanager_activity_order_buy_product_dec_evaluate_image);
        } else if (status.equals("已发货")) {
            mOrderStatus.setText("待收货");
            mStatusText.setText("商品已发货");
            mStatusTextDec.setText("");
            mStatusImage.setImageResource(R.drawable.usermanager_activity_order_buy_product_dec_send_status_image);
        } else if (status.equals("已结束")) {
            mOrderStatus.setText("待评价");
            mStatusText.setText("已签收，待评价");
            mStatusTextDec.setText("去评价一个吧!");
            mStatusImage.setImageResource(R.drawable.usermanager_activity_order_buy_product_dec_evaluate_image);
        } else if (status.equals("已评论")) {
            mOrderStatus.setText("已完成");
            mStatusText.setText("已完成");
            mStatusTextDec.setText("");
            mStatusImage.setImageResource(R.drawable.usermanager_activity_order_buy_product_dec_ok_status_image);
        }
    }

    /**
     * 确认收货
     */
    private void sureOrder(
            final ProductOrderDetailEntity.OrderGoodsItem orderGoodsItem,
            final int position) {

        // Clicking quit does nothing. Clicking sure logs the order and goods ids, then runs the
        // inner sureOrder, which creates a new ConfirmOrderPresenter for this single confirmation.
        final DialogTool.onMyClickListener quitListener = new DialogTool.onMyClickListener() {
            @Override
            public void onClickSure() {
                Logger.debug(
                        TAG_LOG,
                        "确认收货参数订单号：[%s]商品ID：[%s]",
                        mOrderIDString,
                        orderGoodsItem.goodsId);

                sureOrder();
            }

            @Override
            public void onClickQuit() {

            }

            private void sureOrder() {
                ConfirmOrderPresenter presenter = new ConfirmOrderPresenter(OrderComponent.confirmOrderNewLogic());
                // ConfirmOrderListener keeps the row position, so a successful confirmation
                // updates only that row's button.
                presenter.setView(new ConfirmOrderListener(position), OrderBuyProductDecActivity.this);
                presenter.confirmOrder(mOrderIDString, orderGoodsItem.goodsId);
            }
        };

        DialogTool.getNorDialog(
                OrderBuyProductDecActivity.this,
                "提示",
                "是否确认收货",
                quitListener);
    }

    private void delayOrder(final ProductOrderDetailEntity.OrderGoodsItem orderGoodsItem) {

        // Same dialog flow as sureOrder. DelayOrderPresenter's setView takes the activity first
        // and the listener second, the reverse of ConfirmOrderPresenter's order.
        final DialogTool.onMyClickListener quitListener = new DialogTool.onMyClickListener() {
            @Override
            public void onClickSure() {
                delayOrder();
            }

            @Override
            public void onClickQuit() {

            }

            private void delayOrder() {
                DelayOrderPresenter presenter = new DelayOrderPresenter(
                        OrderComponent.delayOrderLogic());

                presenter.setView(OrderBuyProductDecActivity.this, new DelayOrderListener());
                presenter.delayOrder(mOrderIDString, orderGoodsItem.goodsId);
            }
        };

        DialogTool.getNorDialog(
                OrderBuyProductDecActivity.this,
                "提示",
                "是否延迟收货",
                quitListener);
    }

    /**
     * mShopID must be set through setShopID before the listener is attached. Otherwise the click
     * navigates with null.
     */
    private class ViewClickListener implements View.OnClickListener {

        private String mShopID;

        public void setShopID(String shopID) {
            mShopID = shopID;
        }

        @Override
        public void onClick(View v) {
            // The id check limits navigation to the shop header, even if this listener is attached
            // to another view.
            if (v.getId() == R.id.usermanager_activity_order_buy_product_go_to_shop_infos) {
                Navigator navigator = new Navigator();
                navigator.navgateToShopInfo(OrderBuyProductDecActivity.this, mShopID);
            }
        }
    }

    private class OrderAdapterResultListener
            implements OrderBuyProductDecAdapter.onOrderBuyProductDecAdapterListener {

        public OrderAdapterResultListener(ProductOrderDetailEntity entity) {
            // Creating the listener also stores the entity in the activity's
            // mProductOrderDetailEntity field, which complaint and reminder check later.
            mProductOrderDetailEntity = entity;
        }

        @Override
        public void sure(ProductOrderDetailEntity.OrderGoodsItem item, int position) {
            sureOrder(item, position);
        }

        @Override
        public void evaluate(ProductOrderDetailEntity.OrderGoodsItem item, int position) {
            // The tapped row is saved in the activity's mPosition so that onRestart can update
            // that row's evaluate button after the evaluation screen returns.
            mPosition = position;
            Navigator navigator = new Navigator();
            navigator.navigateToOrderSetEvaluate(
                    OrderBuyProductDecActivity.this,
                    mOrderIDString,
                    item.goodsId,
                    item.goodsImage,
                    item.goodsName);
        }

        @Override
        public void delay(ProductOrderDetailEntity.OrderGoodsItem item) {
            delayOrder(item);
        }

        @Override
        public void complaint(String orderStatus) {
            // Navigation needs a loaded entity plus a non-empty order id and store id. Without
            // them the user sees a network toast instead. The store name comes from the first
            // goods group.
            if (mProductOrderDetailEntity != null
                    && !TextUtils.isEmpty(mOrderIDString)
                    && !TextUtils.isEmpty(mStoreID)) {

                Navigator navigator = new Navigator();
                navigator.navigateToComplaintShopAddActivity(
                        OrderBuyProductDecActivity.this,
                        mOrderIDString,
                        mStoreID,
                        mProductOrderDetailEntity.mOrderGoods.get(0).storeName,
                        orderStatus);
            } else {
                showToastMessage("网络获取数据失败，请检查网络");
            }
        }

        @Override
        public void reminder(String orderStatus) {
            reminderByNet(orderStatus);
        }

        /**
         * Applies the same guard and toast as complaint but opens the reminder screen.
         */
        public void reminderByNet(String orderStatus) {
            if (mProductOrderDetailEntity != null
                    && !TextUtils.isEmpty(mOrderIDString)
                    && !TextUtils.isEmpty(mStoreID)) {

                Navigator navigator = new Navigator();
                navigator.navigateToComplaintShopReminderAddActivity(
                        OrderBuyProductDecActivity.this,
                        mOrderIDString,
                        mStoreID,
                        mProductOrderDetailEntity.mOrderGoods.get(0).storeName,
                        orderStatus);
            } else {
                showToastMessage("网络获取数据失败，请检查网络");
            }
        }
    }

    private class OrderInfoGetResult implements IOrderBuyProductDecActivityView {

        @Override
        public void getOrderBuyProductDecSuccess(ProductOrderDetailEntity infos) {
            // Fills the order, address, payment, settlement and product sections in turn, then
            // sets the banner from the entity's own status.
            bandOrderInfo(infos);
            bandAddressInfo(infos);
            bandPayMode(infos);
            bandSettlmeParams(infos);
            bandProductInfo(infos);

            changeUIByStatus(infos.mOrderInfo.status, infos);
        }

        @Override
        public void getOrderBuyProductDecFailed(String msg) {
            // The presenter's message is shown as is, and the screen keeps whatever it showed
            // before.
            showToastMessage(msg);
        }
    }

    private class DelayOrderListener implements IDelayOrderView {

        @Override
        public void delayOrderSuccess() {
            showToastMessage(HINT_DELAY_SUCCESS);
            // After a successful delay, the whole order is reloaded with the original intent
            // values. The result goes back through OrderInfoGetResult, which rebuilds the adapter.
            mPresenter.bandData(
                    mOrderIDString,
                    mStoreID,
                    mStatus);
        }

        @Override
        public void delayOrderFailed(String msg) {
            Logger.debug(
                    TAG_LOG,
                    "延迟订单失败订单号：[%s],店铺ID:[%s],错误信息[%s]",
                    mOrderIDString,
                    mStoreID,
                    msg);
            showToastMessage(msg);
        }
    }

    private class ConfirmOrderListener implements IConfirmOrderView {

        /**
         * This field shadows the activity's mPosition. It freezes the row chosen when the dialog
         * opened, so an evaluate tap made before the reply cannot change which row gets updated.
         */
        private int mPosition;

        public ConfirmOrderListener(int position) {
            mPosition = position;
        }

        @Override
        public void ConfirmOrderSuccess() {
            Logger.debug(
                    TAG_LOG,
                    "确认成功订单号：[%s],店铺ID:[%s]",
                    mOrderIDString,
                    mStoreID);
            // Updates only the confirmed row's button in place, without reloading the order.
            mProductDecAdapter.changeConfirmBtnTextAfterConfirmOrderSuccess(mPosition);
            // Sets the shop-order flag in NeedRefData to true after a successful confirmation.
            NeedRefData.setShopOrderActivityIsRefData(true);
        }

        @Override
        public void ConfirmOrderFailed(String msg) {
            Logger.debug(
                    TAG_LOG,
                    "确认失败订单号：[%s],店铺ID:[%s],错误信息[%s]",
                    mOrderIDString,
                    mStoreID,
                    msg);
            showToastMessage(msg);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // When the flag is set, the row saved by evaluate has its button text updated in place,
        // without a reload.
        if (NeedRefData.getOrderBuyProductDecIsRefData()) {
            mProductDecAdapter.changeEvaluateBtnTextAfterEvaluateSuccess(mPosition);
        }
    }
}
