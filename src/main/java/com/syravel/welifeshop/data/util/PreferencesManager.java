/*
 * Stores, reads and removes long timestamps in SharedPreferences. The key argument names a private
 * preferences file and value names the entry inside it, so each key gets its own file.
 */
package com.syravel.welifeshop.data.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

    public void writeToPreferences(Context context, String key, String value,
                                   long millis) {
        SharedPreferences preferences = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // apply updates memory at once and writes to disk in the background.
        edit.putLong(value, millis);
        edit.apply();
    }

    public long getFromPreferences(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        // An entry that was never written reads as 0.
        return preferences.getLong(value, 0);
    }

    public void removeFromPreferences(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(value);
        edit.apply();
    }

}
