/*
 * Shows the winner of a product period from the entity's winInfo: lucky number, join count, user
 * name, phone and announcement time. The entity must be set through setWinsBabyProductInfoEntity
 * before the view is created, because onCreateView looks up the five text views and fills them at
 * once.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.domain.util.DateTool;

public class WinsBabyProductWinsUserInfoFragmeent extends BaseFragment {

    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;
    private TextView mLuckNmeber;
    private TextView mJoinNumber;
    private TextView mUserName;
    private TextView mUserPhone;
    private TextView mTime;

    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity winsBabyProductInfoEntity) {
        mWinsBabyProductInfoEntity = winsBabyProductInfoEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_layout_wins_baby_product_wins_user_info, container, false);

        mLuckNmeber = (TextView) rootView.findViewById(R.id.product_layout_wins_baby_product_wins_user_info_luck_number);
        mJoinNumber = (TextView) rootView.findViewById(R.id.product_layout_wins_baby_product_wins_user_info_join_people);
        mUserName = (TextView) rootView.findViewById(R.id.product_layout_wins_baby_product_wins_user_info_name);
        mUserPhone = (TextView) rootView.findViewById(R.id.product_layout_wins_baby_product_wins_user_info_phone);
        mTime = (TextView) rootView.findViewById(R.id.product_layout_wins_baby_product_wins_user_info_time);

        bandData();

        return rootView;
    }

    private void bandData() {
        // The number, count, phone and time lines each join a fixed label to the raw winInfo
        // value; under string concatenation a null value shows as the text "null".
        mLuckNmeber.setText("幸运号码：" + mWinsBabyProductInfoEntity.winInfo.luck_number);
        mJoinNumber.setText("本期参与" + mWinsBabyProductInfoEntity.winInfo.luckManNum + "次人");
        mUserName.setText(mWinsBabyProductInfoEntity.winInfo.username);
        mUserPhone.setText("用户手机:" + mWinsBabyProductInfoEntity.winInfo.telphone);
        // create_time arrives as a numeric string and is parsed with Long.valueOf before
        // formatting, which throws NumberFormatException for null or non-numeric text.
        mTime.setText("揭晓时间：" + DateTool.LongToStringSeconds(Long.valueOf(mWinsBabyProductInfoEntity.winInfo.create_time)));
    }
}
