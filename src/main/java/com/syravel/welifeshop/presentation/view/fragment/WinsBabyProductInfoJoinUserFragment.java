/*
 * Shows a row that opens the participant list for this product's current period, passing the
 * entity's id and curr_periods. The row field is filled by the generated ViewBinder during
 * ButterKnife.bind, so the listener is attached after that call.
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

public class WinsBabyProductInfoJoinUserFragment extends BaseFragment {

    /**
     * Package-private so the generated ViewBinder can assign it.
     */
    RelativeLayout mGotoJoinUserListActivity;
    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;


    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity mWinsBabyProductInfoEntity) {
        this.mWinsBabyProductInfoEntity = mWinsBabyProductInfoEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        View                     view = inflater.inflate(R.layout.product_layout_wins_baby_product_info_join_user, container, false);
        ButterKnife.bind(this, view);

        // Has to follow bind, since mGotoJoinUserListActivity is null before it.
        mGotoJoinUserListActivity.setOnClickListener(new JoinUserClickListener());
        return view;
    }

    public class JoinUserClickListener implements  View.OnClickListener{
        @Override
        public void onClick(View v) {

            // The listener is attached only to the row with this id; any other id falls through
            // and does nothing.
            switch (v.getId()){
                case R.id.product_layout_wins_baby_product_info_join_user_go_join_user_activity:
                    gotoJoinUserListActivity();
                    break;
            }

        }
    }






    /**
     * Reads the entity at tap time, so the setter must have run before the row is tapped.
     */
    public  void  gotoJoinUserListActivity(){
        Navigator mNavigator  = new Navigator();
        mNavigator.navigateToWinsBabyProductJoinRecordActivity(getActivity(),mWinsBabyProductInfoEntity.id ,mWinsBabyProductInfoEntity.curr_periods );
    }



}
