/*
 * Keeps a settlement view together with the same object cast to Activity, so the constructor
 * throws ClassCastException unless the view is also an Activity.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.app.Activity;

import com.syravel.welifeshop.presentation.view.ISettlementView;

public class SettlementPresenter {

    private ISettlementView mView;
    private Activity mActivity;

    public SettlementPresenter(ISettlementView view) {
        mView = view;
        mActivity = (Activity) view;
    }

    public void goSettlmentAddress(String oldInvoiceNum, String deviceNum, String isAllExpree) {
    }


}
