/*
 * Finds each required view of CollectionActivity by its id in the source, casts it to the type of
 * the matching field, and stores it there. It fills seven fields: three text widgets, two line
 * markers, two clickable tab groups and the fragment container. unbind clears the same seven
 * fields.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description is what ButterKnife puts in its error if the id is missing from the
   * source, so a layout without one of these ids fails at bind time.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_collection_nav_left, "field 'mLeftTitle'");
    target.mLeftTitle = finder.castView(view, R.id.shop_activity_collection_nav_left, "field 'mLeftTitle'");
    view = finder.findRequiredView(source, R.id.shop_activity_collection_nav_left_line, "field 'mLeftLine'");
    target.mLeftLine = finder.castView(view, R.id.shop_activity_collection_nav_left_line, "field 'mLeftLine'");
    // mLeftGroup and mRigthGroup are declared as plain View, so the found view is assigned
    // directly without castView; the same holds at the right group.
    target.mLeftGroup = finder.findRequiredView(source, R.id.shop_activity_collection_nav_left_lin, "field 'mLeftGroup'");
    view = finder.findRequiredView(source, R.id.shop_activity_collection_nav_rigth, "field 'mRigthTitle'");
    target.mRigthTitle = finder.castView(view, R.id.shop_activity_collection_nav_rigth, "field 'mRigthTitle'");
    target.mRigthGroup = finder.findRequiredView(source, R.id.shop_activity_collection_nav_rigth_lin, "field 'mRigthGroup'");
    view = finder.findRequiredView(source, R.id.shop_activity_collection_nav_rigth_line, "field 'mRigthLine'");
    target.mRigthLine = finder.castView(view, R.id.shop_activity_collection_nav_rigth_line, "field 'mRigthLine'");
    view = finder.findRequiredView(source, R.id.shop_activity_collection_nav_context, "field 'mNavContext'");
    target.mNavContext = finder.castView(view, R.id.shop_activity_collection_nav_context, "field 'mNavContext'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no views after this; bind must run
   * again before any of these fields is read.
   */
  @Override
  public void unbind(T target) {
    target.mLeftTitle = null;
    target.mLeftLine = null;
    target.mLeftGroup = null;
    target.mRigthTitle = null;
    target.mRigthGroup = null;
    target.mRigthLine = null;
    target.mNavContext = null;
  }
}
