/*
 * Reads the phone's call log once when the view is created and shows it in a RecyclerView through
 * CallLogAdapter. The adapter hands a tapped entry back through call. call requests a call token
 * from CallToken and, once the callback runs, opens CallingActivity with that entry's number.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.CallInfo;
import com.syravel.welifeshop.presentation.view.activity.phone.CallingActivity;
import com.syravel.welifeshop.presentation.view.adapter.CallLogAdapter;
import com.syravel.welifeshop.util.ContactsUtils;
import com.syravel.welifeshop.util.constant.CallToken;

/**
 * 通话记录：手机的通话记录，点一条用网络电话回拨。
 */
public class ContactsFragment extends BaseFragment implements CallLogAdapter.OnCall {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_call_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The log is read here during view creation and not reloaded, so new calls appear only
        // when the view is created again.
        CallLogAdapter adapter = new CallLogAdapter(ContactsUtils.getCallLog(getActivity()), getActivity());
        adapter.setOnCall(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void call(final CallInfo info) {
        // The call starts only after CallToken has a token, as on the dial pad.
        CallToken.getCallToken(new CallToken.onCallToken() {
            @Override
            public void onCallToken(String access_token) {
                // Only the entry's number is passed on; the token string is not used here.
                CallingActivity.startCalling(getContext(), info.getNum());
            }
        });
    }
}
