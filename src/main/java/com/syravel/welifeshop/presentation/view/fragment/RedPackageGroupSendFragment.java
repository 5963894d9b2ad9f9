/*
 * Group red-package form. The binder fills the four widget fields, and a tap on the send button
 * reads score, count and password. It hands them to the shared send logic with empty recipient
 * arguments and reports the Boolean result through RedPackageSendResult, which toasts success or
 * failure. On success it closes the hosting activity.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.user.entity.RedPackageParamsEntity;
import com.syravel.welifeshop.domain.common.logic.RedPackageLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageSendMainActivity;

public class RedPackageGroupSendFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The intent targets RedPackageSendMainActivity, the screen that hosts the send forms, not
     * this fragment directly.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, RedPackageSendMainActivity.class);
        return intent;
    }

    // Views are bound by RedPackageGroupSendFragment$$ViewBinder
    EditText mScore;

    EditText mRedPackageCount;

    EditText mPassword;

    TextView mGetScore;

    private RedPackageParamsEntity mPackageParamsEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usermanager_activity_red_package_group_send, container, false);
        // Must run before any click can reach onClick, which dereferences these fields.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onClick(View v) {
        // Values go through trimmed but otherwise unchecked, so any rejection comes back from the
        // logic layer via onError1 or a false result.
        String mString1 = mScore.getText().toString().trim();
        String mString2 = mRedPackageCount.getText().toString().trim();
        String mString3 = mPassword.getText().toString().trim();
        RedPackageLogic.RedPackageSendLogic redPackageSendLogic = CommonComponent.RedPackageSendLogic();

        // Argument order is password, score, count, then two empty strings. The single-send form
        // passes "1" as the count and fills the last two with the receiver's ID and name.
        redPackageSendLogic.setParams(mString3, mString1, mString2, "", "");
        redPackageSendLogic.execute(new RedPackageSendResult(getActivity()));
    }


    private class RedPackageSendResult extends ShowLoadingSubscriber<Boolean> {

        public RedPackageSendResult(Context context) {
            super(context);
        }

        /**
         * The exception's message is shown as-is.
         */
        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());

        }

        @Override
        public void onNext1(Boolean b) {
            // Only true finishes the activity; false keeps the form open with its input so the
            // user can retry.
            if (b) {
                showToastMessage(RedPackageSendResult_Success);
                getActivity().finish();
            } else {
                showToastMessage(RedPackageSendResult_Failed);
            }
        }
    }

    private static final String RedPackageSendResult_Success = "红包已发送成功！";
    private static final String RedPackageSendResult_Failed = "红包发送失败！";
}
