/*
 * Wires the login screen's widgets into a UserLoginActivity once its layout has been set. bind
 * looks up each of nine views by resource id, casts it and stores it in the matching field of the
 * target. The login button and the find-password button also get a debouncing listener that
 * forwards to the target's onClick. unbind is the reverse: it nulls the same nine fields so the
 * target no longer holds those views.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field if the id is absent from the
     * layout, so the layout must contain all nine ids before bind runs. The view variable is
     * reused for each lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.usr_et_username, "field 'mUsername'");
        target.mUsername = finder.castView(view, R.id.usr_et_username, "field 'mUsername'");
        view = finder.findRequiredView(source, R.id.usr_et_password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.usr_et_password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.usr_btn_login, "field 'mLogin' and method 'onClick'");
        target.mLogin = finder.castView(view, R.id.usr_btn_login, "field 'mLogin'");
        // Only the two buttons get click handlers, and both go to the same target.onClick, which
        // tells them apart by view id. ButterKnife's debouncing wrapper drops a second click
        // posted straight after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.usr_btn_find_password, "field 'mFindPassword' and method 'onClick'");
        target.mFindPassword = finder.castView(view, R.id.usr_btn_find_password, "field 'mFindPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_usr_user_login_check_username_login, "field 'mUserNameLogin'");
        target.mUserNameLogin = finder.castView(view, R.id.activity_usr_user_login_check_username_login, "field 'mUserNameLogin'");
        view = finder.findRequiredView(source, R.id.activity_usr_user_login_check_phone_login, "field 'mCheckPhoneLogin'");
        target.mCheckPhoneLogin = finder.castView(view, R.id.activity_usr_user_login_check_phone_login, "field 'mCheckPhoneLogin'");
        view = finder.findRequiredView(source, R.id.usr_et_remember_password, "field 'mCheckRememberPassword'");
        target.mCheckRememberPassword = finder.castView(view, R.id.usr_et_remember_password, "field 'mCheckRememberPassword'");
        view = finder.findRequiredView(source, R.id.login_activity_user_login_bg, "field 'mLoginGroup'");
        target.mLoginGroup = finder.castView(view, R.id.login_activity_user_login_bg, "field 'mLoginGroup'");
        view = finder.findRequiredView(source, R.id.activity_usr_user_login__version_code, "field 'mVersionCode'");
        target.mVersionCode = finder.castView(view, R.id.activity_usr_user_login__version_code, "field 'mVersionCode'");
    }

    /**
     * Only the field references are cleared here; the click listeners set during bind stay
     * attached to the views.
     */
    @Override public void unbind(T target) {
        target.mUsername = null;
        target.mPassword = null;
        target.mLogin = null;
        target.mFindPassword = null;
        target.mUserNameLogin = null;
        target.mCheckPhoneLogin = null;
        target.mCheckRememberPassword = null;
        target.mLoginGroup = null;
        target.mVersionCode = null;
    }
}
