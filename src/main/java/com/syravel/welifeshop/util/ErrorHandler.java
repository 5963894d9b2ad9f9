package com.syravel.welifeshop.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user: a short or long toast, or a dialog with one OK button.
 */
public class ErrorHandler {

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void dialog(Context context, String message) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setPositiveButton("确定", null).show();
    }
}
