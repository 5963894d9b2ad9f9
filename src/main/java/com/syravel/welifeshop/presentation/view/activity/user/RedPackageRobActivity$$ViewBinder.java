/*
 * Binds the red-packet rob screen's fields to views in its inflated layout and routes rob-button
 * taps back to the activity's onClick. bind must run before the activity reads any bound field,
 * and unbind later drops those field references. Each field is looked up by id, and most are then
 * cast to their declared widget type.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class RedPackageRobActivity$$ViewBinder<T extends RedPackageRobActivity>  implements ButterKnife.ViewBinder<T>  {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from the layout, and the quoted field
    // description names the missing binding in that error.
    target.mRobMode = (View) finder.findRequiredView(source, R.id.usermanager_activity_red_package_can_rob, "field 'mRobMode'");
    // castView checks the found view against the declared ImageView type and reports the same
    // description if the types do not match.
    target.mRobAdv = (ImageView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_adv, "field 'mRobAdv'"), R.id.usermanager_activity_red_package_can_rob_adv, "field 'mRobAdv'");
    target.mRobName = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_name, "field 'mRobName'"), R.id.usermanager_activity_red_package_can_rob_name, "field 'mRobName'");
    target.mRobResultMode = (View) finder.findRequiredView(source, R.id.usermanager_activity_red_package_can_rob_result, "field 'mRobResultMode'");
    target.mGetScore = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_result_score, "field 'mGetScore'"), R.id.usermanager_activity_red_package_can_rob_result_score, "field 'mGetScore'");
    target.mPeople = (ImageView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_result_image, "field 'mPeople'"), R.id.usermanager_activity_red_package_can_rob_result_image, "field 'mPeople'");
    target.mName = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_result_name, "field 'mName'"), R.id.usermanager_activity_red_package_can_rob_result_name, "field 'mName'");
    target.mGetRedPackageCount = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_result_count, "field 'mGetRedPackageCount'"), R.id.usermanager_activity_red_package_can_rob_result_count, "field 'mGetRedPackageCount'");
    target.mTotalScore = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.usermanager_activity_red_package_can_rob_result_total, "field 'mTotalScore'"), R.id.usermanager_activity_red_package_can_rob_result_total, "field 'mTotalScore'");
    ((View) finder.findRequiredView(source, R.id.usermanager_activity_red_package_can_rob_btn, "method 'onClick'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap sends one rob
      // request instead of two.
      @Override
      public void doClick(View view) {
        // The activity's onClick checks the view id again, so only this button's id leads to a rob
        // call.
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on the rob button stays
    // attached to that view.
    target.mRobMode = null;
    target.mRobAdv = null;
    target.mRobName = null;
    target.mRobResultMode = null;
    target.mGetScore = null;
    target.mPeople = null;
    target.mName = null;
    target.mGetRedPackageCount = null;
    target.mTotalScore = null;
  }
}
