/*
 * Finds the required go-details view in the layout, casts it into the fragment's mGoDetails field,
 * and clears that field again on unbind.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class WinsBabyProductDetailsFragment$$ViewBinder<T extends WinsBabyProductDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_layout_wins_baby_product_details_go_details_activity, "field 'mGoDetails'");
        // castView casts the found view to the field's RelativeLayout type.
        target.mGoDetails = finder.castView(view, R.id.product_layout_wins_baby_product_details_go_details_activity, "field 'mGoDetails'");
    }

    @Override public void unbind(T target) {
        target.mGoDetails = null;
    }
}
