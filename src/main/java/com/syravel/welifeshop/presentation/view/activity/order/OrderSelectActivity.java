/*
 * Shows a menu of twelve order entries and opens a different order screen for each. onCreate
 * inflates the layout, binds the menu containers through ButterKnife and gives every container the
 * same click listener. The listener switches on the clicked view's id and passes this activity to
 * the Navigator method chosen for that entry. Some of those methods also take fixed string
 * arguments.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class OrderSelectActivity extends BaseTitleActivity {

    /**
     * Puts no extras on the intent, because this screen needs nothing from its caller.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, OrderSelectActivity.class);
        return intent;
    }

    /**
     * Package-private rather than private so the binder in this package can assign it; the same
     * holds for the other menu fields below.
     */
    ViewGroup mMenu_1;

    ViewGroup mMenu0;
    ViewGroup mMenu1;
    ViewGroup mMenu2;
    ViewGroup mMenu3;
    ViewGroup mMenu4;
    ViewGroup mMenu5;
    ViewGroup mMenu6;
    ViewGroup mMenu7;
    ViewGroup mMenu8;
    ViewGroup mMenu9;
    ViewGroup mMenu10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_order_select);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        // It must also come before the listener calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        setTitleName("订单");
        setLineIsShow(true);
        mMenu_1.setOnClickListener(mClickListener);
        mMenu0.setOnClickListener(mClickListener);
        mMenu1.setOnClickListener(mClickListener);
        mMenu2.setOnClickListener(mClickListener);
        mMenu3.setOnClickListener(mClickListener);
        mMenu4.setOnClickListener(mClickListener);
        mMenu5.setOnClickListener(mClickListener);
        mMenu6.setOnClickListener(mClickListener);
        mMenu7.setOnClickListener(mClickListener);
        mMenu8.setOnClickListener(mClickListener);
        mMenu9.setOnClickListener(mClickListener);
        mMenu10.setOnClickListener(mClickListener);
    }

    /**
     * Created when the activity instance is constructed, so it already exists when onCreate
     * registers it on the menus.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh Navigator is built on every click; none is kept between clicks.
            Navigator navigator = new Navigator();
            // An id not listed here falls through without any action. In this class only the
            // twelve menu ids registered in onCreate reach this listener, and each has a case.
            switch (v.getId()) {
                case R.id.usermanager_order_select_menu_1:
                    navigator.navigateToOrderOilActivity(OrderSelectActivity.this);
                    break;
                case R.id.usermanager_order_select_menu0://扣率订单
                    navigator.navigateToOrderDeductionActivity(OrderSelectActivity.this);
                    break;
                case R.id.usermanager_order_select_menu1:
                    navigator.navigateToShopOrder(OrderSelectActivity.this);
                    break;
                case R.id.usermanager_order_select_menu2:
                    navigator.navigateToSettlementOrder(OrderSelectActivity.this);
                    break;
                case R.id.usermanager_order_select_menu3:
                    // Three entries share navigateToOrderAllotmentActivity and differ only in the
                    // last string, here "4", elsewhere "5" and "6". Likewise
                    // navigateToSmallChangeTradeLogListActivity always gets "2" plus "4", "5" or
                    // "6".
                    navigator.navigateToOrderAllotmentActivity(OrderSelectActivity.this, false, "4");
                    break;
                case R.id.usermanager_order_select_menu4:
                    navigator.navigateToLeaseBicycleOrderListActivity(OrderSelectActivity.this);
                    break;
                case R.id.usermanager_order_select_menu5:
                    navigator.navigateToTradeList(OrderSelectActivity.this, "2");
                    break;
                case R.id.usermanager_order_select_menu6:
                    navigator.navigateToSmallChangeTradeLogListActivity(OrderSelectActivity.this, "2", "4");
                    break;
                case R.id.usermanager_order_select_menu7:
                    navigator.navigateToOrderAllotmentActivity(OrderSelectActivity.this, false, "5");
                    break;
                case R.id.usermanager_order_select_menu8:
                    navigator.navigateToSmallChangeTradeLogListActivity(OrderSelectActivity.this, "2", "5");
                    break;
                case R.id.usermanager_order_select_menu9:
                    navigator.navigateToOrderAllotmentActivity(OrderSelectActivity.this, false, "6");
                    break;
                case R.id.usermanager_order_select_menu10:
                    navigator.navigateToSmallChangeTradeLogListActivity(OrderSelectActivity.this, "2", "6");
                    break;
            }
        }
    };
}
