/*
 * A confirm dialog fragment with a title, a message, and OK and quit text buttons. Callers set the
 * title, message, OK listener, optional quit listener and mode before showing it, because
 * onCreateView copies these into the views once. OK dismisses and then calls ClickSureListener;
 * quit uses the caller's listener if one was set, and otherwise only dismisses. The mode decides
 * whether the quit button is shown or gone.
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

public class SureOrQuitDialogFragment extends DialogFragment
{
    private TextView            mTitle;                      // 标题
    private TextView            mMessage;                    // 消息内容
    private TextView            mSure;                       // 确定
    private TextView            mQuit;                       // 退出
    /**
     * Held as text until onCreateView; setting the title or message after the view exists does not
     * change what is shown.
     */
    private String              mTitleText;                  // 标题的内容
    private String              mMessageText;                // 消息的内容
    private ClickSureListener   mClickSureListener;          // 点击事件
    /**
     * When set, it replaces the default dismissal, so the dialog only closes if this listener
     * closes it.
     */
    private View.OnClickListener mQuitListener;             // 取消接口
    /**
     * Starts at 0, which matches neither mode, so both buttons keep their layout visibility until
     * a mode is set.
     */
    private int                 mMode;                       // 模式

    public static final int     MODE_OkAndQuit = 1;          // 确定和取消都能用
    /**
     * Quit is set to GONE, so it takes no space in the layout.
     */
    public static final int     MODE_Ok        = 2;          // 只有确定能用

    // ------------------------------------------------------------------------------------------------------
    // 开放给外部的接口
    public void setTitle(String title)
    {
        this.mTitleText = title;
    }

    public void setMessage(String message)
    {
        this.mMessageText = message;
    }

    public void setOkListener(ClickSureListener listener)
    {
        this.mClickSureListener = listener;
    }

    public void setQuitListener(View.OnClickListener listener)
    {
        this.mQuitListener = listener;
    }

    /**
     * Same effect as setMode; both only store the value that changeUIByMode reads.
     */
    public void mode(int mode)
    {
        this.mMode = mode;
    }

    // ------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // 去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.common_dialog_sure_or_quit, container, false);

        mTitle = (TextView) v.findViewById(R.id.common_dialog_sure_or_quit_title);
        mMessage = (TextView) v.findViewById(R.id.common_dialog_sure_or_quit_message);

        // 设置文本的内容
        mTitle.setText(mTitleText);
        mMessage.setText(mMessageText);

        // bandSure and bandQuitListener fill mSure and mQuit before changeUIByMode sets their
        // visibility.
        bandSure(v);
        bandQuitListener(v);
        changeUIByMode();
        return v;
    }

    // ------------------------------------------------------------------------------------------------------
    // 绑定确定，退出事件
    private void bandSure(View v)
    {
        // 确定
        mSure = (TextView) v.findViewById(R.id.common_dialog_sure_or_quit_ok);
        mSure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the callback runs.
                dismiss();
                if (mClickSureListener != null)
                {
                    mClickSureListener.clickSure();
                }
            }
        });
    }

    // 绑定退出事件
    private void bandQuitListener(View view)
    {
        // 退出
        mQuit = (TextView) view.findViewById(R.id.common_dialog_sure_or_quit_quit);
        // A caller's quit listener is used instead of ClickQuitListeners, not in addition to it.
        if (mQuitListener == null)
        {
            mQuit.setOnClickListener(new ClickQuitListeners());
        }
        else
        {
            mQuit.setOnClickListener(mQuitListener);
        }
    }

    /**
     * 设置模式
     * 
     * @param mode
     */
    public void setMode(int mode)
    {
        this.mMode = mode;
    }

    // ---------------------------------------------------------------------------------------------
    // 点击取消事件
    private class ClickQuitListeners implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            dismiss();
        }
    }

    // --------------------------------------------------------------------------------------------------
    // 根据模式改变UI结构
    private void changeUIByMode()
    {
        switch (mMode)
        {
            case MODE_OkAndQuit:
                showOkAndQuitButton();
                break;
            case MODE_Ok:
                showOkHideQuit();
                break;
            // Any other mode, including the initial 0, leaves both buttons as the layout defines
            // them.
            default:
                break;
        }
    }

    // 显示确定按钮和退出按钮
    private void showOkAndQuitButton()
    {
        if (mSure != null)
        {
            mSure.setVisibility(View.VISIBLE);
        }
        if (mQuit != null)
        {
            mQuit.setVisibility(View.VISIBLE);
        }
    }

    // 显示确定按钮和隐藏取消按钮
    private void showOkHideQuit()
    {
        if (mSure != null)
        {
            mSure.setVisibility(View.VISIBLE);
        }
        if (mQuit != null)
        {
            mQuit.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------------------------------------------
    /**
     * 点击确定的监听接口
     */
    public interface ClickSureListener
    {
        /**
         * Called right after OK dismisses the dialog.
         */
        void clickSure();
    }
}
