/*
 * Fills the view fields of PersonelCenterFragment from an inflated layout and later clears them
 * again. bind looks up each field's resource id in source through the ButterKnife Finder, and
 * unbind sets the same fields back to null so the fragment no longer holds those views. The list
 * of fields matches the @Bind annotations on the fragment, so adding, renaming or retyping one of
 * those fields means changing both methods here together.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

/**
 * Generic over T so the same code can bind any subclass of PersonelCenterFragment; every field
 * written here must be reachable from this package, which the fragment's package-private bound
 * fields allow.
 */
public class PersonelCenterFragment$$ViewBinder<T extends PersonelCenterFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, which fails when the id is not found in source, and the
   * quoted field text names the field in that failure message. Plain View fields take the found
   * view as is, while the ImageView and TextView fields go through castView, which fails if the
   * found view has a different class. Fields are assigned in the same order they are declared in
   * the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mSetting is declared as an ImageView, so the view is cast; if the setting id pointed at a
    // view of another class, bind would fail here instead of at first use.
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_setting, "field 'mSetting'");
    target.mSetting = finder.castView(view, R.id.person_center_mainactivity_setting, "field 'mSetting'");
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_part1, "field 'mLoginMoudle'");
    target.mLoginMoudle = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu1, "field 'menu1'");
    target.menu1 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu2, "field 'menu2'");
    target.menu2 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu3, "field 'menu3'");
    target.menu3 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu4, "field 'menu4'");
    target.menu4 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu6, "field 'menu6'");
    target.menu6 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu9, "field 'menu9'");
    target.menu9 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu10, "field 'menu10'");
    target.menu10 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu11, "field 'menu11'");
    target.menu11 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu12, "field 'menu12'");
    target.menu12 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu13, "field 'menu13'");
    target.menu13 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu14, "field 'menu14'");
    target.menu14 = view;
    // The complaint badge is cast to TextView because the fragment writes text into it, while its
    // parent entry menu14 stays a plain View.
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu14_count, "field 'mBeComplaintCount'");
    target.mBeComplaintCount = finder.castView(view, R.id.person_center_mainactivity_menu14_count, "field 'mBeComplaintCount'");
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu15, "field 'menu15'");
    target.menu15 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu16, "field 'menu16'");
    target.menu16 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu17, "field 'menu17'");
    target.menu17 = view;
    // The id here refers to a line under menu15, and it is bound as mBondLine, the separator the
    // fragment shows and hides together with menu15.
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu15_bommot_line, "field 'mBondLine'");
    target.mBondLine = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu20, "field 'menu20'");
    target.menu20 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu18, "field 'menu18'");
    target.menu18 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu21, "field 'menu21'");
    target.menu21 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu22, "field 'menu22'");
    target.menu22 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu25, "field 'menu25'");
    target.menu25 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu26, "field 'menu26'");
    target.menu26 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_menu27, "field 'menu27'");
    target.menu27 = view;
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_quit, "field 'mQuit'");
    target.mQuit = view;
    // The last three fields are cast to TextView because the fragment sets their text.
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_version_code, "field 'mVersionCode'");
    target.mVersionCode = finder.castView(view, R.id.person_center_mainactivity_version_code, "field 'mVersionCode'");
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_company_number, "field 'mCompanyNumber'");
    target.mCompanyNumber = finder.castView(view, R.id.person_center_mainactivity_company_number, "field 'mCompanyNumber'");
    view = finder.findRequiredView(source, R.id.person_center_mainactivity_company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.person_center_mainactivity_company_name, "field 'mCompanyName'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment keeps no references to
   * the old view hierarchy; the views themselves are not changed, and listeners set on them stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.mSetting = null;
    target.mLoginMoudle = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.menu4 = null;
    target.menu6 = null;
    target.menu9 = null;
    target.menu10 = null;
    target.menu11 = null;
    target.menu12 = null;
    target.menu13 = null;
    target.menu14 = null;
    target.mBeComplaintCount = null;
    target.menu15 = null;
    target.menu16 = null;
    target.menu17 = null;
    target.mBondLine = null;
    target.menu20 = null;
    target.menu18 = null;
    target.menu21 = null;
    target.menu22 = null;
    target.menu25 = null;
    target.menu26 = null;
    target.menu27 = null;
    target.mQuit = null;
    target.mVersionCode = null;
    target.mCompanyNumber = null;
    target.mCompanyName = null;
  }
}
