/*
 * Shows a pay-password dialog made of a GridPasswordView plus OK and quit buttons, and reports OK
 * presses to a listener. showPassword inflates the view, wires the buttons, creates mDialog and
 * focuses the password input, so it must run before getPassword or any button press. The Context
 * given to the constructor is cast to Activity for sizing. On OK the button is disabled, the
 * listener runs and can read getPassword, and then the dialog closes.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.external.view.gridpasswordview.GridPasswordView;

import moon.android.util.logging.Logger;

public class PayPassWordDialog
{

    private Context                            mContext;
    /**
     * Public, and overwritten by every showPassword call, so the listener passed there replaces
     * one set earlier through setClickOkListener.
     */
    public OnPayPassWordDialogClickOkListener  mClickOkListener;

    private Dialog                             mDialog;
    private View                               mView;
    private Button                             mSure;
    private Button                             mQuit;
    private GridPasswordView                   mGridPasswordView;

    public PayPassWordDialog(Context context)
    {
        this.mContext = context;
    }

    public void setClickOkListener(OnPayPassWordDialogClickOkListener clickOkListener)
    {
        this.mClickOkListener = clickOkListener;
    }

    /**
     * 输入支付密码
     * 
     * @param clickOkListener OnPayPassWordDialogClickOkListener，确定按钮的监听
     */
    public void showPassword(OnPayPassWordDialogClickOkListener clickOkListener)
    {
        this.mClickOkListener = clickOkListener;
        mView = LayoutInflater.from(this.mContext).inflate(R.layout.common_layout_pay_password, null);
        mSure = (Button) mView.findViewById(R.id.common_layout_pay_password_ok);
        mSure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // From here on further taps on this button do nothing; a fresh button comes with
                // the next showPassword.
                mSure.setEnabled(false);
                Logger.debug("PayPassWordDialog", "mSure.setEnabled(false)");
                if (mClickOkListener != null)
                {
                    // Runs while the dialog is still open, so getPassword can be read from inside
                    // the callback.
                    mClickOkListener.onClick();
                }
                dismiss();
            }
        });

        mQuit = (Button) mView.findViewById(R.id.common_layout_pay_password_quit);
        mGridPasswordView = (GridPasswordView) mView.findViewById(R.id.common_layout_pay_password_edit);
        setListener();
        mDialog = DialogTool.getViewDialogHaveEditText(mContext, mView);
        // This cast requires the constructor's Context to be an Activity.
        DialogTool.DialogSize((Activity) mContext, mDialog, 0.7, 0.27);

        // dialog打开强制获取焦点
        mGridPasswordView.forceInputViewGetFocus();
    }

    private void setListener()
    {

        mQuit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
            }
        });
    }

    public void dismiss()
    {
        // Does nothing if showPassword has not created the dialog yet.
        if (mDialog != null)
        {
            mDialog.dismiss();
        }
    }

    public String getPassword()
    {
        // Reads from the view created by showPassword; called before it, mGridPasswordView is null
        // and this throws NullPointerException.
        return mGridPasswordView.getPassWord();
    }

    public interface OnPayPassWordDialogClickOkListener
    {
        void onClick();
    }

}
