/*
 * Form for sending one red package to a named receiver. A tap on the send button runs
 * sendRedPack(), which reads and trims the four fields and rejects the send with one shared hint
 * if any is empty. Otherwise it calls the shared send logic with a count of "1". A true result
 * shows a confirmation dialog whose confirm button closes the activity, while false or an error is
 * toasted.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.RedPackageLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;

public class RedPackageSingleSendFragment extends BaseFragment {

    /**
     * Also passed as the dialog tag when the success message is shown.
     */
    private static final String TAG_LOG = "RedPackageSingleSendFragment";

    //usermanager_activity_red_package_single_send_score
    private EditText mScore;
    //usermanager_activity_red_package_single_send_ID
    private EditText mSendID;
    //usermanager_activity_red_package_single_send_name
    private EditText mSendName;
    //usermanager_activity_red_package_single_send_password
    private EditText mPassword;
    //usermanager_activity_red_package_single_send_btn
    private Button mSend;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usermanager_activity_red_package_single_send, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        mScore = (EditText) view.findViewById(R.id.usermanager_activity_red_package_single_send_score);
        mSendID = (EditText) view.findViewById(R.id.usermanager_activity_red_package_single_send_ID);
        mSendName = (EditText) view.findViewById(R.id.usermanager_activity_red_package_single_send_name);
        mPassword = (EditText) view.findViewById(R.id.usermanager_activity_red_package_single_send_password);
        mSend = (Button) view.findViewById(R.id.usermanager_activity_red_package_single_send_btn);

        // The listener is attached only after every field is assigned, since a click reads all
        // four inputs.
        mSend.setOnClickListener(new MyClcikListener());
    }

    private class MyClcikListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            sendRedPack();
        }
    }

    private void sendRedPack() {
        String mPasswordText = mPassword.getText().toString().trim();
        String scoreText = mScore.getText().toString().trim();
        String sendID = mSendID.getText().toString().trim();
        String sendName = mSendName.getText().toString().trim();
        // One hint covers every missing field, so the user is not told which one is empty.
        if (!check(mPasswordText, scoreText, sendID, sendName)) {
            ErrorHandler.toastShort(getActivity(), HINT1);
            return;
        } else {
            RedPackageLogic.RedPackageSendLogic redPackageSendLogic = CommonComponent.RedPackageSendLogic();
            // Argument order is password, score, count, receiver ID, receiver name; the count is
            // fixed at "1" here, while the group form passes the user's count and empty receiver
            // values.
            redPackageSendLogic.setParams(mPasswordText, scoreText, "1", sendID, sendName);

            redPackageSendLogic.execute(new RedPackageSendResult(getActivity()));
        }
    }

    /**
     * Returns false as soon as any value is empty. Values arrive trimmed, so a field of only
     * spaces also fails.
     */
    private boolean check(String password, String score, String sendID, String sendName) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (TextUtils.isEmpty(score)) {
            return false;
        }
        if (TextUtils.isEmpty(sendID)) {
            return false;
        }

        if (TextUtils.isEmpty(sendName)) {
            return false;
        }
        return true;
    }

    private class RedPackageSendResult extends ShowLoadingSubscriber<Boolean> {

        public RedPackageSendResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The exception's message is shown unchanged.
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean b) {
            if (b) {
                // On success the activity closes only when the user confirms the dialog, not
                // immediately.
                showDialogMessage(HINT2, TAG_LOG, new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        getActivity().finish();
                    }
                });
            } else {
                // A false result keeps the form and its input so the send can be retried.
                showToastMessage(HINT_ERROR1);
            }
        }
    }

    private static final String HINT1 = "请填写完整信息";
    private static final String HINT2 = "发送红包成功";
    private static final String HINT_ERROR1 = "发送红包失败";
}
