// Stand-in for the 7moor ToastUtils: a short toast on the context given to IMChatManager.init.
package com.m7.imkfsdk.utils;

import android.widget.Toast;

import com.moor.imkf.IMChatManager;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(IMChatManager.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
