package com.syravel.welifeshop.util;

import android.content.Context;

/**
 * Converts between dp and px for the screen's density, rounding to the nearest pixel.
 */
public class DpAndPxConvert {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
