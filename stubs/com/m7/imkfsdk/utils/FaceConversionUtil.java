// Stand-in for the 7moor FaceConversionUtil (emoji table): the stand-in chat has no emoji files, so there is nothing to load.
package com.m7.imkfsdk.utils;

import android.content.Context;

public class FaceConversionUtil {
    private static final FaceConversionUtil INSTANCE = new FaceConversionUtil();

    public static FaceConversionUtil getInstace() {
        return INSTANCE;
    }

    public void getFileText(Context context) {
    }
}
