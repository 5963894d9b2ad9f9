/*
 * Finds the required join-user view, casts it into the fragment's mGotoJoinUserListActivity field,
 * and sets that field back to null on unbind.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class WinsBabyProductInfoJoinUserFragment$$ViewBinder<T extends WinsBabyProductInfoJoinUserFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_layout_wins_baby_product_info_join_user_go_join_user_activity, "field 'mGotoJoinUserListActivity'");
        // The description string is used in the error message if the id is missing or the cast
        // fails.
        target.mGotoJoinUserListActivity = finder.castView(view, R.id.product_layout_wins_baby_product_info_join_user_go_join_user_activity, "field 'mGotoJoinUserListActivity'");
    }

    @Override public void unbind(T target) {
        target.mGotoJoinUserListActivity = null;
    }
}
