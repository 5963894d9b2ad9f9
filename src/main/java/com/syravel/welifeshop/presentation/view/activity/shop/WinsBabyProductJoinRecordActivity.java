/*
 * Shows the participation records for one product period inside a titled screen that hosts a
 * join-user list fragment. getCallingIntent stores the product id and period under the "productId"
 * and "periods" extras, and onCreate reads the same keys back and hands them to the fragment
 * before attaching it, so the key strings in both places must match.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductJoinUserListFragment;

/**
 * 参与记录Activity
 */
public class WinsBabyProductJoinRecordActivity extends BaseTitleActivity{

    /**
     * Created along with the activity instance, so the fragment already exists when onCreate gives
     * it data.
     */
    private WinsBabyProductJoinUserListFragment mWinsBabyProductJoinUserListFragment;

    public WinsBabyProductJoinRecordActivity() {
        mWinsBabyProductJoinUserListFragment = new WinsBabyProductJoinUserListFragment();
    }

    /**
     * 生成跳转该页面的 CallingIntent
     */
    public static Intent getCallingIntent(Context context, String mCartId, String mPeriods){
        Intent intent = new Intent(context, WinsBabyProductJoinRecordActivity.class);
        intent.putExtra("productId", mCartId);
        intent.putExtra("periods", mPeriods);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_wins_baby_join_record);
        setTitleName("本期参与记录");
        setLineIsShow(true);
        // Data is set before addFragment so the fragment holds the id and period when it is
        // attached; a missing extra arrives as null.
        mWinsBabyProductJoinUserListFragment.setData(getIntent().getStringExtra("productId"),getIntent().getStringExtra("periods"));
        addFragment(R.id.product_activity_wins_baby_join_record_context,mWinsBabyProductJoinUserListFragment);
    }


}
