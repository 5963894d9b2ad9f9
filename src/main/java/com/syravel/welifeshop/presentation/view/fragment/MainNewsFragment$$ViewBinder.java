/*
 * Binds the single news text view of MainNewsFragment into mNews and clears it on unbind. The
 * lookup is required, so a layout without that id fails at bind time.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class MainNewsFragment$$ViewBinder<T extends MainNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_activity_mainpage_news_context, "field 'mNews'");
    target.mNews = finder.castView(view, R.id.base_activity_mainpage_news_context, "field 'mNews'");
  }

  @Override public void unbind(T target) {
    target.mNews = null;
  }
}
