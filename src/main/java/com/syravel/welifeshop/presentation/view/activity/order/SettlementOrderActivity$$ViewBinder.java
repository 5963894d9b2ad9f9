/*
 * Connects the settlement screen's layout to its code. bind looks up the required pull-to-refresh
 * list by its id and casts it into the activity's mListView. unbind clears that field so the
 * activity no longer holds the view.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SettlementOrderActivity$$ViewBinder<T extends SettlementOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_settlement_list, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.order_activity_settlement_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
