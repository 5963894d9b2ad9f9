package com.syravel.welifeshop.util;

import com.syravel.welifeshop.ThisApplication;

/**
 * Puts a value into a string resource that holds one %s.
 */
public class SplicingStringTool {

    public static String SplicingString(int stringResId, String value) {
        return ThisApplication.getContextObject().getString(stringResId, value);
    }
}
