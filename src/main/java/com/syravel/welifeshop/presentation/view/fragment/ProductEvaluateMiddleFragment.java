/*
 * Inflates the static shop_product_evaluate_middle layout without a parent, so its root layout
 * parameters are dropped, and attaches no data or listeners.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalor.shop.R;

/**
 * 商品详情页 评论界面
 */
public class ProductEvaluateMiddleFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.shop_product_evaluate_middle, null);
    }
}
