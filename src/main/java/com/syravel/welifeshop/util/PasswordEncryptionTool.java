package com.syravel.welifeshop.util;

import android.text.TextUtils;

import com.syravel.welifeshop.domain.util.EncryptionModeTool;

/**
 * Turns a typed password into the form the server stores, the same transform the login request
 * applies (EncryptionModeTool.encryptionPassword), so a password set here logs in. An empty
 * password stays empty, so the callers' empty checks still work on the result.
 */
public class PasswordEncryptionTool {

    public static String encryption(String password) {
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        return EncryptionModeTool.encryptionPassword(password);
    }
}
