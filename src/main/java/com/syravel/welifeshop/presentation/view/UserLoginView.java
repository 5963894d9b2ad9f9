/*
 * Login screen contract: callbacks for showing an error, reporting an existing login and checking
 * the SMS code, plus an Android Context.
 */
package com.syravel.welifeshop.presentation.view;

import android.content.Context;

/**
 * description: UI接口
 * <p>
 */
public interface UserLoginView {
    void showError(String message);
    void hasLogined();
    void checkOutLoginSmsCode();

    Context context();
}
