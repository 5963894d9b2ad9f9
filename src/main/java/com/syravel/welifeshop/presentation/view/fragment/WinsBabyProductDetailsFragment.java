/*
 * Shows an entry row that opens the product details activity, passing the entity's web_view value.
 * mGoDetails is filled by the generated ViewBinder during ButterKnife.bind, so the click listener
 * is attached after that call.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.presentation.Navigator;

public class WinsBabyProductDetailsFragment extends BaseFragment {




    /**
     * Package-private so the generated ViewBinder can assign it.
     */
    RelativeLayout mGoDetails;

    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;



    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity mWinsBabyProductInfoEntity) {
        this.mWinsBabyProductInfoEntity = mWinsBabyProductInfoEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        View                     view = inflater.inflate(R.layout.product_layout_wins_baby_product_details, container, false);
        ButterKnife.bind(this, view);

        // Has to come after bind; before it, mGoDetails is still null.
        mGoDetails.setOnClickListener(new MyClick());
        return view;
    }



    private  class  MyClick implements  View.OnClickListener{

        @Override
        public void onClick(View v) {
            Navigator   mNavigator    = new Navigator();
            // The entity is read at tap time, so the setter only needs to have run before the
            // first tap.
            mNavigator.navigateToWinsBabyProductDetailsActivity(getActivity(), mWinsBabyProductInfoEntity.web_view);
        }
    }





}
