/*
 * Hosts the main screen as two stacked fragments: a top one and a content one. initFragment
 * creates both and addFragment places them in their containers. The same pair of calls runs in
 * onCreate. It runs again in onResume when NeedRefData's buy-refresh flag is set: after a
 * confirmed purchase on the buy screen, both current fragments are removed and fresh instances
 * take their place.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyMainContextFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyMainTopFragment;
import com.syravel.welifeshop.util.NeedRefData;

public class WinsBabyMainActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WinsBabyMainActivity.class);
    }

    /**
     * Holds the currently attached pair, which onResume needs so it can remove the old instances
     * before initFragment overwrites these fields with new ones.
     */
    private WinsBabyMainContextFragment mWinsBabyMainContextFragment;
    private WinsBabyMainTopFragment mWinsBabyMainTopFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored after a rotation: both are added anew below, and the content
        // fragment adds its pages anew too, so restored ones would stack under them untracked.
        super.onCreate(null);

        setContentView(R.layout.product_activity_wins_baby_main_activity);
        initFragment();
        addFragment();

    }

    private void initFragment() {
        mWinsBabyMainTopFragment = new WinsBabyMainTopFragment();
        mWinsBabyMainContextFragment = new WinsBabyMainContextFragment();
    }

    private void addFragment() {
        addFragment(R.id.product_activity_wins_baby_main_activity_top, mWinsBabyMainTopFragment);
        addFragment(R.id.product_activity_wins_baby_main_activity_context, mWinsBabyMainContextFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NeedRefData.getWinsBabyProductBuyActivityIsRefData()) {
            // The flag is cleared before rebuilding, so later resumes do not rebuild again until
            // another purchase sets it.
            NeedRefData.setWinsBabyProductBuyActivityIsRefData(false);
            removeFragment(mWinsBabyMainTopFragment);
            removeFragment(mWinsBabyMainContextFragment);

            initFragment();
            addFragment();
        }
    }

}
