/*
 * Wires BarterShopInfoActivity's annotated view fields and click handlers to an inflated layout.
 * bind looks up each view by resource ID through the Finder, casts it into the matching field of
 * the target, and attaches click listeners that forward to the activity's callPhone,
 * clickCollection, back and explain methods. unbind later clears the nine view fields so the
 * target no longer holds the views. bind must run after the content view is set, because every
 * lookup goes through findRequiredView and fails when the ID is absent.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.my.MyListView;

// Generated code from Butter Knife. Do not modify!
public class BarterShopInfoActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.BarterShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and then cast using the same ID. The quoted description, such as
   * "field 'mListView'", only names the field in the error raised when the view is absent or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.shop_activity_barter_shop_info_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_shop_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.shop_activity_barter_shop_info_shop_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_is_certified, "field 'mIsCertified'");
    target.mIsCertified = finder.castView(view, R.id.shop_activity_barter_shop_info_is_certified, "field 'mIsCertified'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_is_collection_star, "field 'mIsCollectionStar'");
    target.mIsCollectionStar = finder.castView(view, R.id.shop_activity_barter_shop_info_is_collection_star, "field 'mIsCollectionStar'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_is_collection_text, "field 'mIsCollectionText'");
    target.mIsCollectionText = finder.castView(view, R.id.shop_activity_barter_shop_info_is_collection_text, "field 'mIsCollectionText'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_people_name, "field 'mPeopleName'");
    target.mPeopleName = finder.castView(view, R.id.shop_activity_barter_shop_info_people_name, "field 'mPeopleName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_shop_id, "field 'mShopID'");
    target.mShopID = finder.castView(view, R.id.shop_activity_barter_shop_info_shop_id, "field 'mShopID'");
    // The phone view is both a bound field and a click target, so a single lookup serves both: the
    // same view reference receives the cast and the listener.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_shop_phone, "field 'mPhone' and method 'callPhone'");
    target.mPhone = finder.castView(view, R.id.shop_activity_barter_shop_info_shop_phone, "field 'mPhone'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls callPhone only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_shop_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.shop_activity_barter_shop_info_shop_address, "field 'mAddress'");
    // The collection, back and explain views are click-only and no field keeps them. unbind
    // therefore has nothing to clear for these three views.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_is_collection, "method 'clickCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCollection();
        }
      });
    // Back simply forwards to the activity's back method, which finishes the screen.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_explain, "method 'explain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.explain();
        }
      });
  }

  /**
   * Only the nine bound fields are nulled here; the listeners attached in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mShopName = null;
    target.mIsCertified = null;
    target.mIsCollectionStar = null;
    target.mIsCollectionText = null;
    target.mPeopleName = null;
    target.mShopID = null;
    target.mPhone = null;
    target.mAddress = null;
  }
}
