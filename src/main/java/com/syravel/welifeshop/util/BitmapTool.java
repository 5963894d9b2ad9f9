package com.syravel.welifeshop.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapTool {

    /** A copy of the bitmap scaled by scaleX and scaleY (above 1 enlarges, below 1 shrinks). */
    public static Bitmap getZoomOrSmall(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
