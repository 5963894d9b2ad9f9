/*
 * Shows a not-logged-in panel whose login and register buttons each open the matching screen
 * through Navigator. onCreateView inflates the layout and finds both buttons before setListener
 * attaches the handlers, since the handlers need those button fields.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;

public class NoLoginFragment extends Fragment {
    private TextView mLogin, mRegister;
    private View mView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.usermanager_layout_no_login, container, false);
        mLogin = (TextView) mView.findViewById(R.id.usermanager_layout_no_login_login);
        mRegister = (TextView) mView.findViewById(R.id.usermanager_layout_no_login_register);
        setListener();
        return mView;
    }

    private void setListener() {
        mLogin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Each tap builds a new Navigator and reads getActivity at tap time; the second
                // argument is passed as null.
                new Navigator().navigateToUserLoginByNoHintDialog(getActivity(), null);

            }
        });
        mRegister.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                new Navigator().navigateToUserRegisterNor(getActivity());
            }
        });
    }
}
