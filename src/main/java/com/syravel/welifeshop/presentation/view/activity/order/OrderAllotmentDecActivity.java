/*
 * Shows the detail of one allotment order and lets the user confirm receipt of single products in
 * it. getCallingIntent packs the order id and a numeric type string, and onCreate reads the type
 * to choose the title. init then builds the presenter from the id and the parsed type and starts
 * it. When the presenter reports success, the result callback fills the header views from its
 * getters and only then binds the product list adapter, which shares the same presenter. A confirm
 * click in that adapter runs a separate confirm logic; on success it updates that row and flags
 * the allotment order list for refresh.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.OrderAllotmentDecLogicMgr;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.OrderAllotmentDecAdapter;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;

/**
 * 调拨货物的 订单详情
 */
public class OrderAllotmentDecActivity extends BaseTitleActivity {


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

    @Bind(R.id.usermanager_layout_order_listview_item_company)
    TextView mCompanyName;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_product_num)
    TextView mProductNumber;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_product_all_price)
    TextView mAllPrice;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_product_all_price_danwei)
    TextView mAllPriceDanWei;

    @Bind(R.id.usermanager_activity_order_buy_product_dec_order_list)
    MyListView mProductList;

    @Bind(R.id.usermanager_activity_order_buy_product_go_to_shop_infos)
    RelativeLayout mGoToShopInfo;

    // 备注
    @Bind(R.id.usermanager_activity_order_buy_product_dec_note)
    TextView mNote;



    /**
     * Set in init and read by the result callback and by the adapter, so it must exist before
     * either of them runs.
     */
    private OrderAllotmentDecLogicMgr.IOrderAllotmentDecLogic mOrderAllotmentDecLogic;

    OrderAllotmentDecAdapter mAdapter;

    /**
     * The order type from the intent. It selects the title and is parsed to an int for both the
     * detail request and the confirm request, so it must be a decimal integer string.
     */
    String type;

    /**
     * onCreate and init read both extras back under these same keys. For example, type "4" gives
     * the first title and an int type of 4.
     */
    public static Intent getCallingIntent(Context context, String orders_id, String type) {
        Intent intent = new Intent(context, OrderAllotmentDecActivity.class);
        intent.putExtra("orders_id", orders_id);

        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(R.layout.usermanager_activity_order_allotment_dec);
        ButterKnife.bind(this);


        setLineIsShow(true);

        type = getIntent().getStringExtra("type");

        // "4" and "6" each get their own title; any other value falls through to the third title.
        if(type.equals("4")) {
            setTitleName("广隆金订单详情");
        } else if (type.equals("6")) {
            setTitleName("易通宝订单详情");
        } else {
            setTitleName("链仓宝订单详情");

        }

        // init runs after bind, so the result callback writes to views that are already bound.
        init();

    }


    private void init() {

        // The presenter gets the order id, the parsed type, this activity and the result callback.
        // execute then reports back through OrderAllotmentDecResult.
        mOrderAllotmentDecLogic = new OrderAllotmentDecLogicMgr.OrderAllotmentDecPresenter(getIntent().getStringExtra("orders_id"), Integer.parseInt(type), this, new OrderAllotmentDecResult());

        mOrderAllotmentDecLogic.execute();

    }


    /**
     * Called from onSuccess, so the adapter is built only once the presenter holds data. Each call
     * creates a new adapter and listener.
     */
    public void bandListAdapter() {

        mAdapter = new OrderAllotmentDecAdapter(this, mOrderAllotmentDecLogic);

        mAdapter.setAllotmentListAdapterListener(new OrderAllotmentDecAdapter.OrderAllotmentDecAdapterListener() {
            @Override
            public void onClickItem() {

            }

            @Override
            public void onClickConfirmOrder(String orde_id, String product_idssssssss, int position) {

                // The row position is passed through so that the success branch can change that
                // row's button.
                conformOrders(orde_id, product_idssssssss, position);
            }

        });


        mProductList.setAdapter(mAdapter);

    }

    /**
     * Each call gets a new confirm logic from CommonComponent and gives it the order id, the
     * product id and the same parsed type as the detail request.
     */
    private void conformOrders(String orders_id,String product_id, final int position) {

        AllotmentMgrLogic.AllotmentConfirmOrderLogic  allotmentConfirmOrderLogic =  CommonComponent.AllotmentConfirmOrderLogic();

        allotmentConfirmOrderLogic.setParams(orders_id, product_id, Integer.parseInt(type));

        allotmentConfirmOrderLogic.execute(new ShowLoadingSubscriber<Boolean>(this) {
            @Override
            public void onError1(Throwable e) {
                OrderAllotmentDecActivity.this.showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(Boolean isSuccess) {
                // Only a true result changes the row's button text and sets the refresh flag for
                // the allotment order list. A false result shows a long toast and leaves the row
                // unchanged.
                if (isSuccess) {
                    mAdapter.changeConfirmBtnTextAfterConfirmOrderSuccess(position);

                    NeedRefData.setOrderAllotmentActivityIsRefData(true);
                } else {

                    ErrorHandler.toastLong(OrderAllotmentDecActivity.this, "确认收货失败");

                }

            }
        });

    }



    /**
     * An inner class, so it can reach the bound views and the presenter field directly.
     */
    private class OrderAllotmentDecResult implements OrderAllotmentDecLogicMgr.IOrderAllotmentDecNetResult {


        @Override
        public void onSuccess() {

            // Each getter's result goes straight into setText, and the header is filled before the
            // product list is bound.
            mOrderID.setText(mOrderAllotmentDecLogic.getOrderNumber());

            mOrderStatus.setText(mOrderAllotmentDecLogic.getProductStaus());

            mPayTime.setText(mOrderAllotmentDecLogic.getPayTime());

            mPeopleName.setText(mOrderAllotmentDecLogic.getAddressPeopleName());

            mPhone.setText(mOrderAllotmentDecLogic.getAddressPeoplePhone());

            mAddress.setText(mOrderAllotmentDecLogic.getAddress());

            mPayModeName.setText(mOrderAllotmentDecLogic.getPayMode());

            mCompanyName.setText(mOrderAllotmentDecLogic.getCompanyName());

            mProductNumber.setText(mOrderAllotmentDecLogic.getProductAllNumber());

            mAllPrice.setText(mOrderAllotmentDecLogic.getOrderAllPrice());

            mAllPriceDanWei.setText(mOrderAllotmentDecLogic.getAllPriceDanWei());

            mNote.setText(mOrderAllotmentDecLogic.getNote());

            bandListAdapter();


        }

        @Override
        public void onFailed(String msg) {

            // On failure the views stay empty and no adapter is bound, so no confirm button is
            // shown.
            showToastMessage(msg);

        }
    }



}
