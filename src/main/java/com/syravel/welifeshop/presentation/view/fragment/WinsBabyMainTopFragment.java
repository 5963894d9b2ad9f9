/*
 * Inflates the top bar and routes both of its controls, quit and help, through one click listener.
 * Quit finishes the host activity; help opens the help screen through Navigator.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;

public class WinsBabyMainTopFragment extends BaseFragment {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View          view                = inflater.inflate(R.layout.product_layout_wins_baby_main_top, container, false);

        LinearLayout mMain1 = (LinearLayout) view.findViewById(R.id.product_layout_wins_baby_main_top_quit);
        ImageView  mMain2 = (ImageView) view.findViewById(R.id.product_layout_wins_baby_main_top_help);

        // One listener instance serves both views and tells them apart by view id.
        MyOnclickListener  mMyOnclickListener =new MyOnclickListener();
        mMain1. setOnClickListener(mMyOnclickListener);
        mMain2. setOnClickListener(mMyOnclickListener);


        return view;
    }


    private class  MyOnclickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // Ids that match neither case are ignored.
            switch (v.getId()){
                case  R.id.product_layout_wins_baby_main_top_quit :
                    // Ends the whole host activity, not only this fragment.
                    getActivity().finish();
                    break;

                case  R.id.product_layout_wins_baby_main_top_help: {
                    Navigator mNavigator = new Navigator();
                    mNavigator.navigateToWinsBabyHelpActivity(getActivity());
                    break;
                }

            }

        }
    }
}
