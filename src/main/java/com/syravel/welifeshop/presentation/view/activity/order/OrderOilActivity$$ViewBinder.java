/*
 * Binds mListView of an OrderOilActivity by resource id, failing with the field's name if the view
 * is missing. unbind sets it back to null.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderOilActivity$$ViewBinder<T extends OrderOilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_settlement_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.order_activity_settlement_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
