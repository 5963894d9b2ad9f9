/*
 * A Dialog subclass that only forwards its context, cancelable flag and cancel listener to
 * Dialog's constructor and adds no behavior of its own.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class PayPassWordDialog_new extends Dialog
{

    /**
     * @param context
     * @param cancelable
     * @param cancelListener
     */
    protected PayPassWordDialog_new(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

}
