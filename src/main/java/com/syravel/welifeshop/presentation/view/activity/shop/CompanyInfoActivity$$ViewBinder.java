/*
 * Finds each required view of CompanyInfoActivity by its id in the source and stores it, cast to
 * the field's type, in one of fourteen fields covering the shop header, the collect button, the
 * two navigation tabs and the fragment container. The collect view also gets a click listener that
 * forwards to the activity's onClick. unbind clears the same fourteen fields.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listener below can capture it; each quoted description names
   * the field in the error raised when an id is missing.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_company_info_logo, "field 'mCompanyLogo'");
    target.mCompanyLogo = finder.castView(view, R.id.shop_company_info_logo, "field 'mCompanyLogo'");
    view = finder.findRequiredView(source, R.id.shop_company_info_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.shop_company_info_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.shop_company_info_phone, "field 'mCompanyPhone'");
    target.mCompanyPhone = finder.castView(view, R.id.shop_company_info_phone, "field 'mCompanyPhone'");
    view = finder.findRequiredView(source, R.id.shop_company_info_email, "field 'mCompanyEmail'");
    target.mCompanyEmail = finder.castView(view, R.id.shop_company_info_email, "field 'mCompanyEmail'");
    view = finder.findRequiredView(source, R.id.shop_company_info_collect, "field 'mCollection' and method 'onClick'");
    // mCollection is a plain View, so the found view is stored without a cast and is then reused
    // for the listener.
    target.mCollection = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick switches on the view id, and this is the collect button's id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_company_info_collection_text, "field 'mCollectionText'");
    target.mCollectionText = finder.castView(view, R.id.shop_company_info_collection_text, "field 'mCollectionText'");
    view = finder.findRequiredView(source, R.id.shop_company_info_grading, "field 'mShopScore'");
    target.mShopScore = finder.castView(view, R.id.shop_company_info_grading, "field 'mShopScore'");
    view = finder.findRequiredView(source, R.id.shop_company_info_nav_left, "field 'mShopNavLeft'");
    target.mShopNavLeft = finder.castView(view, R.id.shop_company_info_nav_left, "field 'mShopNavLeft'");
    view = finder.findRequiredView(source, R.id.shop_company_info_nav_left_line, "field 'mLeftLine'");
    target.mLeftLine = finder.castView(view, R.id.shop_company_info_nav_left_line, "field 'mLeftLine'");
    view = finder.findRequiredView(source, R.id.shop_company_info_nav_rigth, "field 'mShopNavRigth'");
    target.mShopNavRigth = finder.castView(view, R.id.shop_company_info_nav_rigth, "field 'mShopNavRigth'");
    view = finder.findRequiredView(source, R.id.shop_company_info_nav_rigth_line, "field 'mRigthLine'");
    target.mRigthLine = finder.castView(view, R.id.shop_company_info_nav_rigth_line, "field 'mRigthLine'");
    view = finder.findRequiredView(source, R.id.shop_company_info_complaint_undone_count, "field 'mComplaintUndoneCount'");
    target.mComplaintUndoneCount = finder.castView(view, R.id.shop_company_info_complaint_undone_count, "field 'mComplaintUndoneCount'");
    // The credit badge uses a different id prefix from the other fields; like them it must be
    // present in the source or bind fails.
    view = finder.findRequiredView(source, R.id.common_company_credit, "field 'mCompanyCredit'");
    target.mCompanyCredit = finder.castView(view, R.id.common_company_credit, "field 'mCompanyCredit'");
    view = finder.findRequiredView(source, R.id.shop_company_info_nav_context, "field 'mNavContext'");
    target.mNavContext = finder.castView(view, R.id.shop_company_info_nav_context, "field 'mNavContext'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the collect view.
   */
  @Override
  public void unbind(T target) {
    target.mCompanyLogo = null;
    target.mCompanyName = null;
    target.mCompanyPhone = null;
    target.mCompanyEmail = null;
    target.mCollection = null;
    target.mCollectionText = null;
    target.mShopScore = null;
    target.mShopNavLeft = null;
    target.mLeftLine = null;
    target.mShopNavRigth = null;
    target.mRigthLine = null;
    target.mComplaintUndoneCount = null;
    target.mCompanyCredit = null;
    target.mNavContext = null;
  }
}
