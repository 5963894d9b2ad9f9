package com.syravel.welifeshop.util.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an amount field: a leading zero is removed as soon as it is typed, so "0" or "05"
 * never stays in the field, and after every change RatioConversion recomputes what the amount
 * shows.
 */
public abstract class EditViewNoInsertZero implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && s.charAt(0) == '0') {
            // The delete runs this method again with the shortened text, which recomputes.
            s.delete(0, 1);
            return;
        }
        RatioConversion();
    }

    public abstract void RatioConversion();
}
