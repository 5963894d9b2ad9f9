/*
 * Keeps the API token in a static field shared by all instances. The field is backed by private
 * SharedPreferences, so a stored token can be reloaded later.
 */
package com.syravel.welifeshop.data.core.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ApiTokenManagerImpl implements ApiTokenManager {
    /**
     * Must be assigned before getToken or setToken is called, because both use it to open the
     * preferences.
     */
    public static Context mContext;
    private final String kTokenFileName = "com.syravel.welife.token";
    private final String kTokenKey = "key_token";
    private static String sToken;

    @Override
    public String getToken() {
        // Reloads from preferences whenever the cached token is null or empty.
        if (TextUtils.isEmpty(sToken)) {
            SharedPreferences pv = mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE);
            sToken = pv.getString(kTokenKey, null);
        }

        return sToken;
    }

    @Override
    public void setToken(String token) {
        sToken = token;

        SharedPreferences tokenPv = mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tokenPv.edit();

        editor.putString(kTokenKey, token);

        // apply writes in the background; the in-memory value is already updated by this point.
        editor.apply();
    }
}
