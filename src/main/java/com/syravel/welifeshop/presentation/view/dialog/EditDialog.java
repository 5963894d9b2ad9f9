/*
 * An input dialog fragment. The caller sets a layout mode, a title, hint text and optional confirm
 * and cancel listeners before showing it. Those values are applied only when onCreateView inflates
 * and binds the layout. A button without a custom listener simply dismisses the dialog, and
 * getInputData reads whatever was typed into the edit field.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;

 public class EditDialog extends DialogFragment {

    private View.OnClickListener mQuitListener;
    private View.OnClickListener mSureListener;

    /**
     * The mode selects which layout is inflated. Both layouts must carry the same ids, since
     * bindViews looks them up identically.
     */
    public final static int Mode1 = 1; ///< 带有输入框和提示
    public final static int Mode2 = 2;

    private int mMode = Mode1;
    private TextView mTitle;
    private EditText mMessage;
    private TextView mQuit;
    private TextView mSure;
    private View mView;
    private String mTitleText;
    private String mMessageText;


    /**
     * 设置布局格式
     * @param mode
     */
    public void setLayoutMode(int mode){
        // Read only in onCreateView, so changing it after the dialog is shown has no effect.
        mMode = mode;
    }

    /**
     * 设置确认按钮监听
     * @param listener
     */
    public void setMySureListener(View.OnClickListener listener){
        mSureListener = listener;
    }

    /**
     * 设置取消按钮监听
     * @param listener
     */
    public void setMyQuitListener(View.OnClickListener listener){
        mQuitListener = listener;
    }

    /**
     * 设置标题和内容
     * @param title
     * @param message
     */
    public void setTitleAndMessage(String title, String message){
        mTitleText = title;
        mMessageText = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Only Mode1 and Mode2 inflate a layout. With any other value, mView is not assigned here
        // and bindViews receives whatever it held before, which is null on first creation.
        if (mMode == Mode1)
        mView =  inflater.inflate(R.layout.common_layout_edit, container, false);
        else
        if (mMode == Mode2)
        mView =  inflater.inflate(R.layout.common_layout_edit2, container, false);
        bindViews(mView);
        return mView;
    }

    /**
     * 绑定布局控件
     * @param view
     */
    private void bindViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.common_dialog_new_20170305_title);
        mMessage = (EditText) view.findViewById(R.id.common_dialog_new_20170305_message);
        mQuit = (TextView) view.findViewById(R.id.common_dialog_new_20170305_quit);
        mSure = (TextView) view.findViewById(R.id.common_dialog_new_20170305_sure);
        bandTitleAndMessage();
        setSureListener();
        setQuitListener();
    }

    /**
     * 设置标题和message内容
     */
    private void bandTitleAndMessage() {
        // Skips only when both are empty. If just one was set, the other is still applied, so a
        // null title clears the title text. The message goes in as a hint, not as text, so
        // getInputData never returns it.
        if (TextUtils.isEmpty(mTitleText) && TextUtils.isEmpty(mMessageText))
            return;
        mTitle.setText(mTitleText);
        mMessage.setHint(mMessageText);
    }

    /**
     * 设置确认按钮监听
     */
    private void setSureListener() {
        // A null listener falls back to plain dismissal. A supplied listener replaces that, so it
        // must dismiss the dialog itself if needed.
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
        if (mQuitListener == null)
            mQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        else
            mQuit.setOnClickListener(mQuitListener);
    }

    /**
     * 获取用户输入的数据
     * @return
     */
    public String getInputData(){
        // Returns an empty string rather than null when the view has not been created yet.
        String ret = "";
        if (mMessage != null)
            ret = mMessage.getText().toString();
        return ret;
    }

}
