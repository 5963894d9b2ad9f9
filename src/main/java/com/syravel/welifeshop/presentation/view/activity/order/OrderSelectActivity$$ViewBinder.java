/*
 * Attaches the twelve menu containers of OrderSelectActivity's layout to its fields and detaches
 * them again. bind looks up each id in the source view tree, casts the found view to the field's
 * type and assigns it. unbind clears the same fields, so both methods must cover the same set of
 * fields.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class OrderSelectActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.order.OrderSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when its id is absent from
   * the layout. That stops binding at that field, so later fields stay unassigned while earlier
   * ones keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu_1, "field 'mMenu_1'");
    // castView converts the found View to the declared type of the target field, here ViewGroup,
    // and reuses the same id and description for its error message.
    target.mMenu_1 = finder.castView(view, R.id.usermanager_order_select_menu_1, "field 'mMenu_1'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu0, "field 'mMenu0'");
    target.mMenu0 = finder.castView(view, R.id.usermanager_order_select_menu0, "field 'mMenu0'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu1, "field 'mMenu1'");
    target.mMenu1 = finder.castView(view, R.id.usermanager_order_select_menu1, "field 'mMenu1'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu2, "field 'mMenu2'");
    target.mMenu2 = finder.castView(view, R.id.usermanager_order_select_menu2, "field 'mMenu2'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu3, "field 'mMenu3'");
    target.mMenu3 = finder.castView(view, R.id.usermanager_order_select_menu3, "field 'mMenu3'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu4, "field 'mMenu4'");
    target.mMenu4 = finder.castView(view, R.id.usermanager_order_select_menu4, "field 'mMenu4'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu5, "field 'mMenu5'");
    target.mMenu5 = finder.castView(view, R.id.usermanager_order_select_menu5, "field 'mMenu5'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu6, "field 'mMenu6'");
    target.mMenu6 = finder.castView(view, R.id.usermanager_order_select_menu6, "field 'mMenu6'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu7, "field 'mMenu7'");
    target.mMenu7 = finder.castView(view, R.id.usermanager_order_select_menu7, "field 'mMenu7'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu8, "field 'mMenu8'");
    target.mMenu8 = finder.castView(view, R.id.usermanager_order_select_menu8, "field 'mMenu8'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu9, "field 'mMenu9'");
    target.mMenu9 = finder.castView(view, R.id.usermanager_order_select_menu9, "field 'mMenu9'");
    view = finder.findRequiredView(source, R.id.usermanager_order_select_menu10, "field 'mMenu10'");
    target.mMenu10 = finder.castView(view, R.id.usermanager_order_select_menu10, "field 'mMenu10'");
  }

  /**
   * Sets every bound field back to null so the target no longer refers to the views; the fields
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mMenu_1 = null;
    target.mMenu0 = null;
    target.mMenu1 = null;
    target.mMenu2 = null;
    target.mMenu3 = null;
    target.mMenu4 = null;
    target.mMenu5 = null;
    target.mMenu6 = null;
    target.mMenu7 = null;
    target.mMenu8 = null;
    target.mMenu9 = null;
    target.mMenu10 = null;
  }
}
