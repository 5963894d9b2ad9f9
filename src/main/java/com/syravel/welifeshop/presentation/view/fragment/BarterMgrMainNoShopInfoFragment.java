/*
 * Inflates a layout whose ButterKnife-bound entries either open the fill-shop-info activity or
 * finish the host activity.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;

public class BarterMgrMainNoShopInfoFragment extends BaseFragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_layout_barter_mgr_main_no_shop_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shared by three entries, and a new Navigator is created on each click.
     */
    void gotoFillShopInfo()
    {
        final Navigator navigator = new Navigator();
        navigator.navigateToBarterMgrFillShopInfoActivity(getActivity());
    }

    void back()
    {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
