/*
 * Binds the fill-shop-info screen's widgets and click handlers to its activity through
 * ButterKnife's binder contract. bind finds each view in the source and casts it into the matching
 * field of the target. It also attaches debounced click listeners that call the target's handler
 * methods, and unbind clears the same fields. bind must run after the layout is set, because every
 * lookup is required and the activity reads these fields directly.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

/**
 * T is bounded by the activity so the assignments and handler calls below compile against its
 * members. The fields must stay visible to this package for that to work.
 */
public class BarterMgrFillShopInfoActivity$$ViewBinder<T extends BarterMgrFillShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the ID is absent
    // from the source. A layout missing any of these widgets therefore fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_shop_name, "field 'mShopName'");
    // castView's result type is inferred from the field being assigned. mShopName gets an EditText
    // and the three location fields below get Spinners, and a widget of another type fails here
    // with the same description.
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
    // This widget is stored in a field and also made clickable, which is why its description names
    // both a field and a method.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_how_look_jin_du_info, "field 'mHowLookJinDuInfo' and method 'clickHowLookJinDuInfo'");
    target.mHowLookJinDuInfo = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_how_look_jin_du_info, "field 'mHowLookJinDuInfo'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHowLookJinDuInfo();
      }
    });
    // The send-SMS, next and back widgets get listeners only, with no field to hold them. The
    // activity looks up the send-SMS button again itself for its timer.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_people_send_sms, "method 'clickSendSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_next, "method 'clickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the target stops holding the views. The click
    // listeners live on the views themselves and are left as they are.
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
