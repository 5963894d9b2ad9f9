/*
 * Wires the empty-cart fragment's three view fields to their views in the inflated layout, and
 * clears them again on unbind.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class ShoppingCartEmptyFragment$$ViewBinder<T extends ShoppingCartEmptyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to the field's type; the quoted field name is
   * passed along so a missing or wrongly typed view can be reported by name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_show_recommend_products, "field 'mShowRecommendProduct'");
    target.mShowRecommendProduct = finder.<GridView>castView(view, R.id.gv_show_recommend_products, "field 'mShowRecommendProduct'");
    view = finder.findRequiredView(source, R.id.btn_user_login, "field 'mUserLogin'");
    target.mUserLogin = finder.<Button>castView(view, R.id.btn_user_login, "field 'mUserLogin'");
    view = finder.findRequiredView(source, R.id.layout_user_login, "field 'mUserLoginLayout'");
    target.mUserLoginLayout = finder.<RelativeLayout>castView(view, R.id.layout_user_login, "field 'mUserLoginLayout'");
  }

  /**
   * Nulls the fields so the fragment keeps no references to views after unbind.
   */
  @Override public void unbind(T target) {
    target.mShowRecommendProduct = null;
    target.mUserLogin = null;
    target.mUserLoginLayout = null;
  }
}
