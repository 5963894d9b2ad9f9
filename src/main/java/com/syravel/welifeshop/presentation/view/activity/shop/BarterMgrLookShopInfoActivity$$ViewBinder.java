/*
 * Connects the views of BarterMgrLookShopInfoActivity's layout to its fields and click handlers,
 * and clears those fields again. ButterKnife.bind on the activity runs bind. For each view id,
 * bind finds the view in the source, casts it to the field's type and stores it on the target.
 * Three of the views also get a listener that forwards taps to a method on the target. unbind
 * reverses this and only makes sense after bind, since it simply nulls the stored fields.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class BarterMgrLookShopInfoActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrLookShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through finder. findRequiredView throws when the id is absent and uses the
   * quoted description in its message, so a layout that lacks any of these ids fails here instead
   * of leaving a null field. The single view variable is reused for each lookup, so each listener
   * must be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_shop_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_shop_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_shop_address, "field 'mShopAddress'");
    target.mShopAddress = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_shop_address, "field 'mShopAddress'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_shop_business, "field 'mBusiness'");
    target.mBusiness = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_shop_business, "field 'mBusiness'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_name, "field 'mPeopleName'");
    target.mPeopleName = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_name, "field 'mPeopleName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_card_id, "field 'mPeopleCardID'");
    target.mPeopleCardID = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_card_id, "field 'mPeopleCardID'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_phone, "field 'mPeoplePhone'");
    target.mPeoplePhone = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_phone, "field 'mPeoplePhone'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_jinweidu, "field 'mJinWeiDu'");
    target.mJinWeiDu = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_jinweidu, "field 'mJinWeiDu'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_sheng_he_ing, "field 'mShengHeIng'");
    target.mShengHeIng = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_sheng_he_ing, "field 'mShengHeIng'");
    // This view is both stored and clickable: after the cast, a listener goes on the same view so
    // a tap calls goToCertified on the activity. DebouncingOnClickListener routes the click
    // through doClick and drops further clicks that arrive before it re-enables itself, so a quick
    // double tap does not fire twice.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_go_to_certified, "field 'mGoToCertified' and method 'goToCertified'");
    target.mGoToCertified = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_go_to_certified, "field 'mGoToCertified'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToCertified();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_edit, "field 'mEdit' and method 'gotoEditShop'");
    target.mEdit = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_edit, "field 'mEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoEditShop();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_people_is_certified, "field 'mIsCertified'");
    target.mIsCertified = finder.castView(view, R.id.shop_activity_barter_mgr_look_shop_info_people_is_certified, "field 'mIsCertified'");
    // The back view is looked up only for its click handler and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_look_shop_info_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Nulls the twelve fields set in bind so the target no longer holds the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mShopName = null;
    target.mShopAddress = null;
    target.mBusiness = null;
    target.mPeopleName = null;
    target.mPeopleCardID = null;
    target.mPeoplePhone = null;
    target.mJinWeiDu = null;
    target.mShengHeIng = null;
    target.mGoToCertified = null;
    target.mCompanyName = null;
    target.mEdit = null;
    target.mIsCertified = null;
  }
}
