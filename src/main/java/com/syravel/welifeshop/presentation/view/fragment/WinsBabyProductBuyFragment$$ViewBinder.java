/*
 * Hooks the go-to-buy, minus and increase buttons of the purchase layout to the fragment's
 * onClick, each through ButterKnife's debouncing listener so that a burst of taps is filtered. No
 * fields are assigned on the target.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class WinsBabyProductBuyFragment$$ViewBinder<T extends WinsBabyProductBuyFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming "method 'onClick'" if the layout lacks this
        // id. All three buttons must therefore exist.
        view = finder.findRequiredView(source, R.id.product_layout_wins_baby_product_buy_go_to_buy, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.product_layout_wins_baby_product_buy_minus_number, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.product_layout_wins_baby_product_buy_increase_number, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Left empty because bind stored nothing on the target that would need clearing.
     */
    @Override public void unbind(T target) {
    }
}
