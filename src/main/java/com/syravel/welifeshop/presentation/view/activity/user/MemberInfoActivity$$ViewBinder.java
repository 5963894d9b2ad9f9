/*
 * Wires the member-info screen's views into a MemberInfoActivity. bind looks up each required view
 * by resource id in the source and stores it in the target's package-visible field, cast to that
 * field's type. unbind clears the same eighteen fields. bind only works once the target's layout
 * is in place, because every lookup is required: a missing id is reported with the quoted field
 * description instead of leaving a null field.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

// Generated code from Butter Knife. Do not modify!
public class MemberInfoActivity$$ViewBinder<T extends MemberInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. Each pair of lines first finds the view by
   * id, where a missing id is reported using the given field description. It then casts the view
   * to the declared type of the field it fills, for example TextView for mUserId or EditText for
   * mUserPhone.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_id, "field 'mUserId'");
    target.mUserId = finder.castView(view, R.id.user_id, "field 'mUserId'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_changepsw, "field 'mUserChangePsw'");
    target.mUserChangePsw = finder.castView(view, R.id.user_changepsw, "field 'mUserChangePsw'");
    view = finder.findRequiredView(source, R.id.user_surepsw, "field 'mUserSurePsw'");
    target.mUserSurePsw = finder.castView(view, R.id.user_surepsw, "field 'mUserSurePsw'");
    view = finder.findRequiredView(source, R.id.user_realname, "field 'mUserRealName'");
    target.mUserRealName = finder.castView(view, R.id.user_realname, "field 'mUserRealName'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'mUserEmail'");
    target.mUserEmail = finder.castView(view, R.id.user_email, "field 'mUserEmail'");
    view = finder.findRequiredView(source, R.id.user_save, "field 'mUpdateUserInfo'");
    target.mUpdateUserInfo = finder.castView(view, R.id.user_save, "field 'mUpdateUserInfo'");
    view = finder.findRequiredView(source, R.id.user_old_password, "field 'mOldPassword'");
    target.mOldPassword = finder.castView(view, R.id.user_old_password, "field 'mOldPassword'");
    view = finder.findRequiredView(source, R.id.user_people_id, "field 'mPeopleId'");
    target.mPeopleId = finder.castView(view, R.id.user_people_id, "field 'mPeopleId'");
    view = finder.findRequiredView(source, R.id.user_member_level, "field 'mMemberLevel'");
    target.mMemberLevel = finder.castView(view, R.id.user_member_level, "field 'mMemberLevel'");
    view = finder.findRequiredView(source, R.id.user_member_out_time, "field 'mTimeOutSettlement'");
    target.mTimeOutSettlement = finder.castView(view, R.id.user_member_out_time, "field 'mTimeOutSettlement'");
    view = finder.findRequiredView(source, R.id.usermanager_member_info_level, "field 'mGoToVipLevel'");
    target.mGoToVipLevel = finder.castView(view, R.id.usermanager_member_info_level, "field 'mGoToVipLevel'");
    // mAvatar, mLoginPasswordMoudle, mOKMoudle and mMyOr are declared as plain View, so these four
    // are stored as found, with no castView call.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar'");
    target.mAvatar = view;
    view = finder.findRequiredView(source, R.id.user_avatar_image, "field 'mAvatarImage'");
    target.mAvatarImage = finder.castView(view, R.id.user_avatar_image, "field 'mAvatarImage'");
    view = finder.findRequiredView(source, R.id.user_password_moudle, "field 'mLoginPasswordMoudle'");
    target.mLoginPasswordMoudle = view;
    view = finder.findRequiredView(source, R.id.user_save_moudle, "field 'mOKMoudle'");
    target.mOKMoudle = view;
    view = finder.findRequiredView(source, R.id.usermanager_member_info_my_qr, "field 'mMyOr'");
    target.mMyOr = view;
  }

  /**
   * Sets each of the eighteen fields filled in bind back to null, so the target holds no view
   * references after unbinding. Nothing else on the target is changed.
   */
  @Override public void unbind(T target) {
    target.mUserId = null;
    target.mUserPhone = null;
    target.mUserName = null;
    target.mUserChangePsw = null;
    target.mUserSurePsw = null;
    target.mUserRealName = null;
    target.mUserEmail = null;
    target.mUpdateUserInfo = null;
    target.mOldPassword = null;
    target.mPeopleId = null;
    target.mMemberLevel = null;
    target.mTimeOutSettlement = null;
    target.mGoToVipLevel = null;
    target.mAvatar = null;
    target.mAvatarImage = null;
    target.mLoginPasswordMoudle = null;
    target.mOKMoudle = null;
    target.mMyOr = null;
  }
}
