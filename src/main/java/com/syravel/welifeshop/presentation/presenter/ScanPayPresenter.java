/*
 * Keeps the scan-pay view and also uses it as the Context, so the view must be a Context subclass
 * or the cast fails.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.presentation.view.IScanPayView;

public class ScanPayPresenter {

    private IScanPayView mIScanScorePayView;
    private Context mContext;

    public ScanPayPresenter(IScanPayView payView) {
        mIScanScorePayView = payView;
        mContext = (Context) payView;
    }

}
