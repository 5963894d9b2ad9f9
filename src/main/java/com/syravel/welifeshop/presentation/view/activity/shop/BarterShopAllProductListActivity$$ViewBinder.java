/*
 * Looks up the three views of the barter product list screen by resource id and stores them in the
 * activity's two spinner fields and its list field, then clears those fields again on unbind.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BarterShopAllProductListActivity$$ViewBinder<T extends BarterShopAllProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and castView checks the view
   * type; the quoted field names go into those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_all_product_list_spinner_main, "field 'mMainCategory'");
    target.mMainCategory = (Spinner) finder.castView(view, R.id.shop_activity_barter_all_product_list_spinner_main, "field 'mMainCategory'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_all_product_list_spinner_child, "field 'mChildCategory'");
    target.mChildCategory = (Spinner) finder.castView(view, R.id.shop_activity_barter_all_product_list_spinner_child, "field 'mChildCategory'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_all_product_listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.shop_activity_barter_all_product_listview, "field 'mListView'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMainCategory = null;
    target.mChildCategory = null;
    target.mListView = null;
  }
}
