/*
 * Connects the barter pay screen's views to the activity during ButterKnife.bind and clears those
 * references on unbind. Four text views are assigned to the target's fields. Clicks on the pay
 * view go to showPasswordAndBuy. The binding runs after the layout is set, so the ids must exist
 * in that layout.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class BarterShopProductPayActivity$$ViewBinder<T extends BarterShopProductPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, with the quoted field name
        // in the message, so a layout without these views fails at bind time rather than later
        // with a null field.
        view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_pay_shop_number, "field 'mShopNumner'");
        target.mShopNumner = finder.castView(view, R.id.shop_activity_barter_shop_info_product_pay_shop_number, "field 'mShopNumner'");
        view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_pay_people_real_name, "field 'mRealName'");
        target.mRealName = finder.castView(view, R.id.shop_activity_barter_shop_info_product_pay_people_real_name, "field 'mRealName'");
        view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_pay_money, "field 'mMoney'");
        target.mMoney = finder.castView(view, R.id.shop_activity_barter_shop_info_product_pay_money, "field 'mMoney'");
        view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_pay_shop_get, "field 'mShopGet'");
        target.mShopGet = finder.castView(view, R.id.shop_activity_barter_shop_info_product_pay_shop_get, "field 'mShopGet'");
        view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_pay, "method 'showPasswordAndBuy'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap cannot open the password dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPasswordAndBuy();
            }
        });
    }

    /**
     * Only the four field references are cleared; the click listener set in bind stays on its
     * view.
     */
    @Override public void unbind(T target) {
        target.mShopNumner = null;
        target.mRealName = null;
        target.mMoney = null;
        target.mShopGet = null;
    }
}
