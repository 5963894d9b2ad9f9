/*
 * A hint dialog fragment with a title, a message, a confirm button and an optional cancel button.
 * Callers set the text, the listeners and the cancel button's visibility before showing it.
 * onCreateView inflates the layout and bindViews applies them all at once, so changes made after
 * that are not reflected. Without custom listeners, confirm dismisses and cancel does nothing.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalsalor.shop.R;

public class HintDialognew_20170305 extends DialogFragment {

    private View.OnClickListener mQuitListener;
    private View.OnClickListener mSureListener;
    /**
     * False by default, so the cancel button stays hidden unless setQuitBtnIsShow(true) is called.
     */
    private boolean mQuitBtnIsShow;

    private TextView mTitle;
    private TextView mMessage;
    private TextView mQuit;
    private TextView mSure;
    private String mTitleText;
    private String mMessageText;

    /**
     * 绑定确认按钮
     * @param listener
     */
    public void setMySureListener(View.OnClickListener listener){
        mSureListener = listener;
    }

    /**
     * 绑定取消按钮
     * @param listener
     */
    public void setMyQuitListener(View.OnClickListener listener){
        mQuitListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = inflater.inflate(R.layout.common_dialog_new_20170305, container, false);
        bindViews(view);
        return view;
    }

    /**
     * 设置标题和提示内容
     * @param title
     * @param message
     */
    public void setTitleAndMessage(String title, String message){
        mTitleText = title;
        mMessageText = message;
    }

    /**
     * 只有一个按钮, 是否显示取消按钮.
     * @param isShow
     */
    public void setQuitBtnIsShow(boolean isShow){
        mQuitBtnIsShow = isShow;
    }

    /**
     * 绑定控件
     * @param view
     */
    private void bindViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.common_dialog_new_20170305_title);
        mMessage = (TextView) view.findViewById(R.id.common_dialog_new_20170305_message);
        mQuit = (TextView) view.findViewById(R.id.common_dialog_new_20170305_quit);
        mSure = (TextView) view.findViewById(R.id.common_dialog_new_20170305_sure);
        // Title and message are set even when null, which leaves those text views empty.
        mTitle.setText(mTitleText);
        mMessage.setText(mMessageText);
        if (mQuitBtnIsShow){
            mQuit.setVisibility(View.VISIBLE);
        }else
            mQuit.setVisibility(View.GONE);
        setSureListener();
        setQuitListener();
    }

    /**
     * 设置确认按钮监听
     */
    private void setSureListener() {
        // A supplied confirm listener replaces the default dismissal, so it has to close the
        // dialog itself if that is wanted.
        if (mSureListener == null)
            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        else
            mSure.setOnClickListener(mSureListener);
    }

    /**
     * 设置取消按钮监听
     */
    private void setQuitListener() {
        // Unlike confirm, the default cancel action is empty. A visible cancel button with no
        // listener therefore leaves the dialog open.
        if (mQuitListener == null)
            mQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 默认不做处理
                }
            });
        else
            mQuit.setOnClickListener(mQuitListener);
    }
}
