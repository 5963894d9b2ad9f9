/*
 * Abstract grid fragment whose view comes from getPullView, with hooks that subclasses fill in for
 * loading, refreshing and load results.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseGirdFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pullView = getPullView(inflater, container);
        return pullView;
    }

    public abstract View getPullView(LayoutInflater inflater, ViewGroup container);

    public abstract void bandData();

    public abstract void refData();

    public abstract void onBasePullGirdViewSuccess();

    public abstract void onBasePullGirdViewFailed(Throwable throwable);

}
