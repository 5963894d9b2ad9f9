/*
 * Shows a non-cancelable loading dialog with a frame animation and dismisses it on request. The
 * outer class holds one LoadingDialogImpl reference at a time. Each show call builds and shows a
 * new one. dismiss closes the one from the latest show and clears the reference, so a second
 * dismiss does nothing.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import com.jalsalor.shop.R;

public class LoadingDialog {
    private final String kDefaultMessage = "请稍后...";

    private LoadingDialogImpl mLoadingDialog;

    public void show(Context context) {
        // 初始化Dialog
        mLoadingDialog = new LoadingDialogImpl(context, kDefaultMessage);
        // 显示Dialog
        mLoadingDialog.show();
    }

    public void show(Context context, String message) {
        // 初始化Dialog
        mLoadingDialog = new LoadingDialogImpl(context, message);
        // 显示Dialog
        mLoadingDialog.show();
    }

    public void dismiss() {
        // 消失Dialog
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    private static class LoadingDialogImpl extends Dialog {
        private ImageView mCircle;
        private final String mMessage;

        public LoadingDialogImpl(Context context, String message) {
            super(context, R.style.LoadingProgressDialog);
            mMessage = message;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.common_loading);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getAttributes().gravity = Gravity.CENTER;
            mCircle = (ImageView) findViewById(R.id.common_loading_circle);
            bandCircleAnimation(mCircle);
            // Not cancelable, so the back key and outside touches do not close it; it ends only
            // through dismiss or loss of focus.
            setCancelable(false);
        }

        private void bandCircleAnimation(ImageView imageView){
            imageView.setImageResource(R.anim.loading);  // 通过ImageView对象拿到背景显示的AnimationDrawable
            // The cast requires R.anim.loading to be a frame-animation resource. Starting it in
            // onCreate runs the animation as soon as the dialog is created.
            AnimationDrawable frameAnim = (AnimationDrawable) imageView.getDrawable();
            frameAnim.start();
        }

        @Override
        public void dismiss() {
            if (mCircle != null)
            mCircle.clearAnimation();
            super.dismiss();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Losing window focus, for example when another window comes to the front, dismisses
            // the dialog.
            if (!hasFocus) {
                dismiss();
            }
        }
    }

}
