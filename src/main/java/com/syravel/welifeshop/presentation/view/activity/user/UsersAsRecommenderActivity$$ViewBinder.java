/*
 * Binds UsersAsRecommenderActivity.mListView. bind looks up the required view
 * order_activity_settlement_list through the ButterKnife finder and casts it to
 * PullToRefreshListView, and unbind sets the field back to null.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UsersAsRecommenderActivity$$ViewBinder<T extends UsersAsRecommenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the field description when it reports a missing view, and castView
    // uses it when it reports a wrong type.
    view = (View) finder.findRequiredView(source, R.id.order_activity_settlement_list, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.order_activity_settlement_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
