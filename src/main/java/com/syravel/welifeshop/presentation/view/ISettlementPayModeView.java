/*
 * Pay-mode dialog contract that exposes the dialog's View and two text setters for its description
 * images.
 */
package com.syravel.welifeshop.presentation.view;

import android.view.View;

public interface ISettlementPayModeView {


    View getDialogView();


    public void setDecImage1(String text);

    public void setDecImage2(String text);
}
