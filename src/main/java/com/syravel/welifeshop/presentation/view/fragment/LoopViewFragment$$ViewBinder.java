/*
 * ButterKnife binder for LoopViewFragment: bind finds the required view
 * fragment_mp_loopview_context in source, casts it and stores it in mViewGroup, failing if it is
 * absent; unbind sets the field back to null.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class LoopViewFragment$$ViewBinder<T extends LoopViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_mp_loopview_context, "field 'mViewGroup'");
    target.mViewGroup = finder.castView(view, R.id.fragment_mp_loopview_context, "field 'mViewGroup'");
  }

  @Override public void unbind(T target) {
    target.mViewGroup = null;
  }
}
