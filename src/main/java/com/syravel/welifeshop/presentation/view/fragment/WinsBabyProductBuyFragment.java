/*
 * Lets the user pick a quantity with minus and plus buttons, then opens the purchase screen with
 * the product entity and that quantity. The entity has to be set through the setter before the
 * view is created, because initNumberView reads it at once. Clicks reach onClick through the
 * generated ViewBinder that ButterKnife.bind installs.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.presentation.Navigator;

public class WinsBabyProductBuyFragment extends BaseFragment  implements View.OnClickListener{

    Button mMinu;
    Button mAdd;
    EditText mNumber;
    TextView mOneCountPrice;

    /**
     * Quantity sent to checkout. minu keeps it at 1 or more, and increase stops it at the entity's
     * remain_num.
     */
    int mBuyNumber =1;
    private static final String TAG_HINT  ="购买数量不能为0";
    private static final String TAG_ERROR = "获取商品数据异常，请检查网络";

    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;


    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity mWinsBabyProductInfoEntity) {
        this.mWinsBabyProductInfoEntity = mWinsBabyProductInfoEntity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.product_layout_wins_baby_product_buy, container, false);
        // Finds the views and fills in their texts by hand. The bind call that follows only wires
        // the click handlers.
        initNumberView(view);
        ButterKnife.bind(this, view);
        return view;
    }


    public  void initNumberView(View view){
        mMinu = (Button) view.findViewById(R.id.product_layout_wins_baby_product_buy_minus_number);
        mAdd = (Button) view.findViewById(R.id.product_layout_wins_baby_product_buy_increase_number);
        mNumber = (EditText) view.findViewById(R.id.product_layout_wins_baby_product_buy_number);
        mOneCountPrice = (TextView) view.findViewById(R.id.product_layout_wins_baby_product_buy_one_count_price);

        mNumber.setText(""+mBuyNumber);
        // Dereferences the entity here, so setWinsBabyProductInfoEntity must already have been
        // called.
        mOneCountPrice.setText("单次参与金额："+mWinsBabyProductInfoEntity.people_score+"折扣券");

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.product_layout_wins_baby_product_buy_minus_number:
                minu();
                break;

            case R.id.product_layout_wins_baby_product_buy_increase_number:
                increase();
                break;

            case R.id.product_layout_wins_baby_product_buy_go_to_buy:
                // The zero-quantity check runs first, then the missing-entity check. Either one
                // shows a toast and stops before navigation.
                if(mBuyNumber==0){
                    showToastMessage(TAG_HINT);
                    return;
                }

                if(mWinsBabyProductInfoEntity==null){
                    showToastMessage(TAG_ERROR);
                    return;
                }

                Navigator mNavigator  = new Navigator();
                // The quantity is sent as a string. It comes from mBuyNumber; the text typed into
                // mNumber is never read.
                mNavigator.navigateToWinsBabyProductBuyActivity(getActivity(), mWinsBabyProductInfoEntity, mBuyNumber + "");

                break;
        }
    }

    private void  minu(){
        // Lower bound: at 1, pressing minus does nothing.
        if(mBuyNumber==1){
            return;
        }

        mBuyNumber--;
        mNumber.setText(""+mBuyNumber);
    }

    private  void increase(){
        // remain_num is parsed on every tap, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException. Example: with remain_num "3" and a starting quantity of 1, two
        // taps reach 3 and a third tap is ignored.
        if(mBuyNumber>= Integer.valueOf(mWinsBabyProductInfoEntity.remain_num)){
            return;
        }
        mBuyNumber++;
        mNumber.setText(""+mBuyNumber);
    }


}
