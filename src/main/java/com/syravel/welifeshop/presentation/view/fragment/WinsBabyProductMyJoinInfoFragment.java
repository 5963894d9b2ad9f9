/*
 * Shows the current user's part in a product period: either a joined group with the join count and
 * a link to the user's numbers, or a not-joined group. setWinsBabyProductInfoEntity must be called
 * before the view is created, because onCreateView reads the entity at once. ButterKnife fills
 * lookMyNumber during bind, and bind runs before the check so that the click listener can be
 * attached.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.presentation.Navigator;

public class WinsBabyProductMyJoinInfoFragment extends BaseFragment {

    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;
    private View mView;
    private TextView mJoinCount;
    private LinearLayout mAlreadyJoinGroup;
    private LinearLayout mNoJoinGroup;

    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity winsBabyProductInfoEntity) {
        mWinsBabyProductInfoEntity = winsBabyProductInfoEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.product_layout_wins_baby_product_my_join_info, null);
        ButterKnife.bind(this, mView);
        checkUserIsBuyAlready();
        return mView;
    }

    private void checkUserIsBuyAlready() {
        mAlreadyJoinGroup = (LinearLayout) mView.findViewById(R.id.product_layout_wins_baby_product_my_join_info_already_join);
        mNoJoinGroup = (LinearLayout) mView.findViewById(R.id.product_layout_wins_baby_product_my_join_info_no_join);
        // join_num is a string. Null, empty or exactly "0" counts as not joined; for example, "3"
        // shows the joined group with 3 as the count.
        if (!TextUtils.isEmpty(mWinsBabyProductInfoEntity.join_num) && !mWinsBabyProductInfoEntity.join_num.equals("0")) {
            mAlreadyJoinGroup.setVisibility(View.VISIBLE);
            mNoJoinGroup.setVisibility(View.GONE);

            bandAlreadyJoinGroup();
        } else {
            mAlreadyJoinGroup.setVisibility(View.GONE);
            mNoJoinGroup.setVisibility(View.VISIBLE);
        }
    }

    private void bandAlreadyJoinGroup() {
        // The count is shown as the raw join_num string, with no number formatting.
        mJoinCount = (TextView) mView.findViewById(R.id.product_layout_wins_baby_product_my_join_info_count);
        mJoinCount.setText(mWinsBabyProductInfoEntity.join_num);

        lookMyNumber.setOnClickListener(new WinsBabyProductMyJoinInfoOnclickListerner());
    }

    @Bind(R.id.product_layout_wins_baby_product_my_join_info_my_number)
    LinearLayout lookMyNumber;

    private class WinsBabyProductMyJoinInfoOnclickListerner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the user's bought-numbers screen for this product id and its current period,
            // both read from the entity at click time.
            Navigator navigator = new Navigator();
            navigator.navigateToWinsBabyUserBuyNumberActivity(getActivity(), mWinsBabyProductInfoEntity.id, mWinsBabyProductInfoEntity.curr_periods);
        }
    }

}
