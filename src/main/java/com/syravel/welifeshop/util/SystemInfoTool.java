package com.syravel.welifeshop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

import com.syravel.welifeshop.ThisApplication;

/**
 * Facts about the phone, and saving a picture to its gallery.
 */
public class SystemInfoTool {

    /**
     * The device IMEI, or null when the phone has none or the app may not read it; the callers
     * fall back to a fixed id then.
     */
    @SuppressWarnings("deprecation")
    public String getIMID() {
        TelephonyManager tm = (TelephonyManager) ThisApplication.getContextObject()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The phone's model name, e.g. "HCHM1". */
    public String getPhoneSystemType() {
        return Build.MODEL;
    }

    /** Adds the bitmap to the phone's gallery. */
    public static void saveImage(Bitmap bitmap) {
        Context context = ThisApplication.getContextObject();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "qr_" + System.currentTimeMillis(), null);
    }
}
