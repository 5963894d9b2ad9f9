/*
 * Shows a search bar for the barter product list, with a keyword field, back, search and explain
 * buttons, and a radio group that picks all products or weidian products. User actions are
 * reported through one OnClickSerchBtnListener: the search button passes the trimmed keyword, and
 * a radio change passes type code "1" or "2". The host must call setOnClickSerchBtnListener to
 * receive them, and with no listener the events are dropped. Views are filled by ButterKnife.bind
 * in onCreateView, and the type listener is installed right after that.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;

public class BarterAllProductListSerchFragment extends BaseFragment{

    public OnClickSerchBtnListener mSerchBtnListener;

    /**
     * Type codes sent to clickProductTypeChange: "1" for the all-products radio, "2" for the
     * weidian one.
     */
    private final String TypeAllProduct = "1";
    private final String TypeWeiDianProduct = "2";

    EditText mSerchKey;

    RadioGroup mProductType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.shop_layout_barter_all_product_list_serch, container, false);
        // Binding must come before setSelectProductTypeChangeListener, because mProductType stays
        // null until bind runs.
        ButterKnife.bind(this, view);

        setSelectProductTypeChangeListener();

        return view;
    }

    public void clearSerchText()
    {
        // The guard lets a caller clear the text before the view exists without a null pointer.
        if (mSerchKey != null)
        {
            mSerchKey.setText("");
        }
    }

    void clickBack()
    {
        getActivity().finish();
    }

    void clickSerch()
    {
        runSerchBtnListener();
    }

    public interface OnClickSerchBtnListener
    {
        void clickSerchBtn(String key);
        void clickProductTypeChange(String type);
    }

    public void setOnClickSerchBtnListener(OnClickSerchBtnListener listener)
    {
        mSerchBtnListener = listener;
    }

    public void runSerchBtnListener()
    {
        if (mSerchBtnListener != null)
        {
            // The keyword is trimmed, so "  shoes " is sent as "shoes". mSerchKey must already be
            // bound, so call this only after onCreateView.
            mSerchBtnListener.clickSerchBtn(mSerchKey.getText().toString().trim());
        }
    }

    void explain()
    {
        final Navigator navigator = new Navigator();
        navigator.navigateToBarterExplainActivityByProductInfoExplain(getActivity());
    }

    /**
     * 选择所有商品或微店商品
     */
    private void setSelectProductTypeChangeListener()
    {
        mProductType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Any other checked id, such as -1 when the group is cleared, sends nothing.
                if (checkedId == R.id.shop_layout_barter_all_product_list_serch_type_group_all_product)
                {
                    if (mSerchBtnListener != null)
                    {
                        mSerchBtnListener.clickProductTypeChange(TypeAllProduct);
                    }
                }
                else if (checkedId == R.id.shop_layout_barter_all_product_list_serch_type_group_wei_dian_product)
                {
                    if (mSerchBtnListener != null)
                    {
                        mSerchBtnListener.clickProductTypeChange(TypeWeiDianProduct);
                    }
                }
            }
        });
    }

}
