/*
 * Shows operation data in two tabs that share one container, with the session user's name in the
 * header. The inner FragmentMangaer adds the left fragment at start and creates the right one only
 * on its first visit. It switches tabs by showing one fragment, hiding the other and restyling the
 * two nav titles. A date range picked in a dialog is sent to whichever tab is current, tracked by
 * mIsLeft, which the click handler, the dialog callback and the manager all share.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.dialog.OperationDateSelectMgrDialog;
import com.syravel.welifeshop.presentation.view.fragment.OperationLoginFragment;
import com.syravel.welifeshop.presentation.view.fragment.OperationOtherFragment;

public class OperationActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.user_activity_operation_nav_title1)
    TextView mNavTitle1;
    @Bind(R.id.user_activity_operation_nav_title2)
    TextView mNavTitle2;
    @Bind(R.id.user_activity_operation_name)
    TextView mUserName;
    @Bind(R.id.user_activity_operation_date_select)
    TextView mDateSelect;
    private FragmentMangaer mFragmentMangaer;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, OperationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_operation);
        // Binding must follow setContentView so the @Bind views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        mUserName.setText(UserSession.getInstance().getUserModel().getUsername());
        // Drops fragments restored into the container, since init adds the tabs afresh.
        while (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.user_activity_operation_nav_context) != null) {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.user_activity_operation_nav_context)).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
        // The manager is created only after the restore cleanup, so its init adds the left
        // fragment into an empty container and selects the left tab.
        mFragmentMangaer = new FragmentMangaer();
        mFragmentMangaer.init();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the tab titles switch tabs, back finishes the activity and the
        // date view opens the range picker. Other ids are ignored.
        switch (v.getId()) {
            case R.id.user_activity_operation_nav_title1:
                mFragmentMangaer.navLeft();
                break;
            case R.id.user_activity_operation_nav_title2:
                mFragmentMangaer.navRigth();
                break;
            case R.id.user_activity_operation_back:
                finish();
                break;
            case R.id.user_activity_operation_date_select:
                dateSelect();
                break;
        }
    }

    /**
     * True while the left tab is shown. navLeft and navRigth set it, and dateSelect reads it to
     * choose the target fragment.
     */
    private boolean mIsLeft = true;

    /**
     * A new dialog is built on each tap. Its listener dismisses it and forwards the chosen start
     * and end strings to the current tab.
     */
    private void dateSelect() {
        final OperationDateSelectMgrDialog.OperationDateSelectDialog dialog = new OperationDateSelectMgrDialog.OperationDateSelectDialog();
        dialog.setListener(new OperationDateSelectMgrDialog.GetDateListener() {
            @Override
            public void getDate(String dataStart, String dataEnd) {
                dialog.dismiss();
                mFragmentMangaer.dateSelect(dataStart, dataEnd);
            }
        });
        dialog.show(getSupportFragmentManager(), OperationActivity.class.getName());
    }


    private class FragmentMangaer {

        private OperationOtherFragment mOtherFragment = new OperationOtherFragment();

        public void init() {
            addFragment(R.id.user_activity_operation_nav_context, mOtherFragment);
            navLeft();
        }

        public void navLeft() {
            mIsLeft = true;
            initNavUiByLeft();
            showFragment(mOtherFragment);
            // Null until the right tab has been opened once, so the first navLeft from init has
            // nothing to hide.
            if (mOperationLoginFragment != null) {
                hideFragment(mOperationLoginFragment);
            }
        }

        public void initNavUiByLeft() {
            // The selected title gets the checked background and the accent text color; the other
            // gets the unchecked background and white text. initNavUiByRigth mirrors this.
            mNavTitle1.setBackgroundResource(R.drawable.user_activity_operation_button_bg_check);
            mNavTitle1.setTextColor(Color.parseColor("#ee4646"));

            mNavTitle2.setBackgroundResource(R.drawable.user_activity_operation_button_bg_un_check);
            mNavTitle2.setTextColor(Color.parseColor("#ffffff"));
        }

        private OperationLoginFragment mOperationLoginFragment;

        public void navRigth() {
            mIsLeft = false;
            initNavUiByRigth();
            // Created and added once; later visits reuse the same instance, so its state survives
            // tab switches.
            if (mOperationLoginFragment == null) {
                mOperationLoginFragment = new OperationLoginFragment();
                addFragment(R.id.user_activity_operation_nav_context, mOperationLoginFragment);
            }
            showFragment(mOperationLoginFragment);
            hideFragment(mOtherFragment);
        }

        public void initNavUiByRigth() {


            mNavTitle2.setBackgroundResource(R.drawable.user_activity_operation_button_bg_check);
            mNavTitle2.setTextColor(Color.parseColor("#ee4646"));

            mNavTitle1.setBackgroundResource(R.drawable.user_activity_operation_button_bg_un_check);
            mNavTitle1.setTextColor(Color.parseColor("#ffffff"));
        }

        public void dateSelect(String dateStart, String dateEnd) {
            // On the left tab only the left fragment gets the range, even if the right one exists.
            // On the right tab the right fragment is never null, because navRigth creates it in
            // the same call that clears mIsLeft.
            if (mIsLeft) {
                if (mOtherFragment != null) {
                    mOtherFragment.setDataByDate(dateStart, dateEnd);
                }
                return;
            }
            if (mOperationLoginFragment != null) {
                mOperationLoginFragment.setDataByDate(dateStart, dateEnd);
            }
        }


    }
}
