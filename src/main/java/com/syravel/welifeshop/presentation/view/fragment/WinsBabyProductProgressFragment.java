/*
 * Shows as a progress bar how far a product period has filled, a value
 * NumberOperation.getWinsProgress computes from the entity's remaining and total people counts.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.util.NumberOperation;

public class WinsBabyProductProgressFragment extends BaseFragment {

    private ProgressBar mProgressBar;
    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;

    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity winsBabyProductInfoEntity) {
        mWinsBabyProductInfoEntity = winsBabyProductInfoEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_layout_wins_baby_product_progress, container, false);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.product_layout_wins_baby_product_progress_progress);
        bandData();
        return rootView;
    }

    /**
     * Needs both the entity, set through setWinsBabyProductInfoEntity, and the progress bar from
     * onCreateView. Being public, it can be called again after a new entity is set to redraw the
     * bar.
     */
    public void bandData() {
        int progress = NumberOperation.getWinsProgress(mWinsBabyProductInfoEntity.remain_num, mWinsBabyProductInfoEntity.people_num);
        mProgressBar.setProgress(progress);
    }
}
