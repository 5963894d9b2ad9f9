package com.syravel.welifeshop.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.syravel.welifeshop.util.constant.StringConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands work to other apps: the browser, the album, the camera, the dialer, QQ, or another app
 * by its package name.
 */
public class SystemIntentTool {

    /** Request code of getImageFromAlbum; the callers' onActivityResult reads it as 0. */
    private static final int REQUEST_ALBUM = 0;
    /** Request code of getImageFromCamera; the picture comes back in the "data" extra. */
    private static final int REQUEST_CAMERA = 1;

    public static void gotoInternet(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void getImageFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void getImageFromCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void geCall(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Opens a QQ chat with the number, or says QQ is missing. */
    public static void goToQQ(Context context, String qq) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            ErrorHandler.toastShort(context, StringConstant.请检查是否安装QQ);
        }
    }

    /**
     * Starts the installed app's launcher screen with params as extras. When the app is not
     * installed the listener's onFailed runs instead.
     */
    public static void doStartApplicationWithPackageName(String packageName, Context context,
            DoStartApplicationWithPackageNameListener listener, HashMap<String, Integer> params) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            listener.onFailed();
            return;
        }
        for (Map.Entry<String, Integer> param : params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        context.startActivity(intent);
    }

    public interface DoStartApplicationWithPackageNameListener {
        void onFailed();
    }
}
