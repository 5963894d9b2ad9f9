/*
 * Connects the six view fields of ShoppingCartShowFragment to views in its inflated layout, and
 * clears them again. bind looks up each id with findRequiredView and casts the result to the
 * field's declared type. The quoted description names the field in ButterKnife's error when a
 * required view is missing. unbind nulls the same six fields.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class ShoppingCartShowFragment$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.fragment.ShoppingCartShowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses the same `view` local, and every assignment happens right after its lookup.
    // A missing id therefore stops binding before the later fields are set.
    view = finder.findRequiredView(source, R.id.list_show_shopping_cart, "field 'mShowShoppingCart'");
    target.mShowShoppingCart = finder.castView(view, R.id.list_show_shopping_cart, "field 'mShowShoppingCart'");
    view = finder.findRequiredView(source, R.id.tb_edit_shopping_cart, "field 'mEditShoppingCart'");
    target.mEditShoppingCart = finder.castView(view, R.id.tb_edit_shopping_cart, "field 'mEditShoppingCart'");
    view = finder.findRequiredView(source, R.id.cb_select_all, "field 'mSelectAll'");
    target.mSelectAll = finder.castView(view, R.id.cb_select_all, "field 'mSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_show_all_score, "field 'mShowAllPrice'");
    target.mShowAllPrice = finder.castView(view, R.id.tv_show_all_score, "field 'mShowAllPrice'");
    view = finder.findRequiredView(source, R.id.btn_settle_immediate, "field 'mSettleImmediate'");
    target.mSettleImmediate = finder.castView(view, R.id.btn_settle_immediate, "field 'mSettleImmediate'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.btn_delete, "field 'mDelete'");
  }

  /**
   * Sets to null exactly the fields that bind assigned, so the fragment no longer holds references
   * into the released layout.
   */
  @Override
  public void unbind(T target) {
    target.mShowShoppingCart = null;
    target.mEditShoppingCart = null;
    target.mSelectAll = null;
    target.mShowAllPrice = null;
    target.mSettleImmediate = null;
    target.mDelete = null;
  }
}
