/*
 * Counts nested loading requests so that one LoadingDialog stays on screen until the last matching
 * dismiss. The first show creates and shows a dialog, and later shows only raise the count.
 * dismiss closes the dialog when the count drops from 1 to 0. For example, show, show, dismiss
 * keeps it open, and a second dismiss closes it.
 */
package com.syravel.welifeshop.presentation;

import android.content.Context;

import com.syravel.welifeshop.presentation.view.dialog.LoadingDialog;

public class LoadingDialogManager {
    private String kShowMessage;

    /**
     * The count is kept per thread, and only the constructing thread starts at 0, so show and
     * dismiss are meant for that thread.
     */
    private final ThreadLocal<Integer> mLoadingNums = new ThreadLocal<>();
    private LoadingDialog mLoadingDialog;
    private final Context mContext;

    private static final String kDefaultShowMessage = "正在加载，请稍后...";

    public LoadingDialogManager(Context context, String message) {
        mContext = context;
        kShowMessage = message;
        mLoadingNums.set(0);
    }

    public LoadingDialogManager(Context context) {
        this(context, kDefaultShowMessage);
    }


    public void show() {
        // With no context nothing is shown and mLoadingDialog stays null, so the matching dismiss
        // also returns early.
        if (mContext == null) {
            return;
        }

        if (mLoadingNums.get() == 0) {
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.show(mContext, kShowMessage);
        }

        mLoadingNums.set(mLoadingNums.get() + 1);
    }

    public void dismiss() {
        if (mLoadingDialog == null) {
            return;
        }

        if (mLoadingNums.get() == 1) {
            mLoadingDialog.dismiss();
        }

        mLoadingNums.set(mLoadingNums.get() - 1);
    }
}
