/*
 * Connects the edit-shop-info activity's layout views to its fields and click handlers through
 * ButterKnife. bind looks up each view in the source by resource id, casts it to the field's
 * declared type and stores it on the target. It then attaches debounced click listeners that call
 * the target's send-SMS, next and back methods. unbind clears only the thirteen view fields and
 * does not touch the click listeners.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

/**
 * Generic over T so the same binder serves the activity or any subclass of it; ButterKnife finds
 * it by the activity's class name plus the $$ViewBinder suffix.
 */
public class BarterMgrEditShopInfoActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrEditShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_shop_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_shop_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_province, "field 'mProvince'");
    target.mProvince = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_province, "field 'mProvince'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_shop_dec_address, "field 'mDecAddress'");
    target.mDecAddress = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_shop_dec_address, "field 'mDecAddress'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_Business_number, "field 'mBusinessNumber'");
    target.mBusinessNumber = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_Business_number, "field 'mBusinessNumber'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_people_name, "field 'mPeopleName'");
    target.mPeopleName = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_people_name, "field 'mPeopleName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_people_card_id, "field 'mPeopleCardID'");
    target.mPeopleCardID = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_people_card_id, "field 'mPeopleCardID'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_people_phone, "field 'mPeoplePhone'");
    target.mPeoplePhone = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_people_phone, "field 'mPeoplePhone'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_people_input_sms, "field 'mSmsInput'");
    target.mSmsInput = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_people_input_sms, "field 'mSmsInput'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_jin_du, "field 'mJinDu'");
    target.mJinDu = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_jin_du, "field 'mJinDu'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_wei_du, "field 'mWeiDu'");
    target.mWeiDu = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_wei_du, "field 'mWeiDu'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_how_look_jin_du_info, "field 'mHowLookJinDuInfo'");
    target.mHowLookJinDuInfo = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_how_look_jin_du_info, "field 'mHowLookJinDuInfo'");
    // The send-SMS view is looked up only to attach a listener to it; no field keeps it.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_people_send_sms, "method 'clickSendSms'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickSendSms();
      }
    });
    // Next validates and submits the form in the activity, so debouncing here also keeps one tap
    // from submitting twice.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_next, "method 'clickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mShopName = null;
    target.mProvince = null;
    target.mCity = null;
    target.mArea = null;
    target.mDecAddress = null;
    target.mBusinessNumber = null;
    target.mPeopleName = null;
    target.mPeopleCardID = null;
    target.mPeoplePhone = null;
    target.mSmsInput = null;
    target.mJinDu = null;
    target.mWeiDu = null;
    target.mHowLookJinDuInfo = null;
  }
}
