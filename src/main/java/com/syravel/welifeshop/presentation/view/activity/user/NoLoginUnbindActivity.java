/*
 * Lets a user who is not logged in unbind a phone number from a membership in two server steps.
 * The first button checks the member number, phone and ID card fields, then asks the server to
 * send an SMS code through one logic object from CommonComponent. The second button checks the
 * same fields and sends them with the entered code through a second logic object. Each request
 * reports back through its own subscriber: errors are toasted, and a true result either toasts
 * that the SMS was sent or shows a success dialog that closes the screen.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.NoLoginUnbindLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.constant.StringConstant;

public class NoLoginUnbindActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, NoLoginUnbindActivity.class);
    }

    private EditText mUser_activity_no_login_unbind_input_member_number;
    private EditText mUser_activity_no_login_unbind_input_member_phone;
    private EditText mUser_activity_no_login_unbind_input_member_id;
    private EditText mUser_activity_no_login_unbind_input_code;
    private Button mUser_activity_no_login_unbind_get_code;
    private Button mUser_activity_no_login_unbind_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_no_login_unbind);
        setTitleName("解绑手机");
        // initViews must run after setContentView so findViewById finds the views, and before the
        // two listener setters, which call setOnClickListener on the buttons it fills in.
        initViews();
        setSendSmsListener();
        setUnBandListener();
    }

    private void initViews() {
        mUser_activity_no_login_unbind_input_member_number = (EditText) findViewById(R.id.user_activity_no_login_unbind_input_member_number);
        mUser_activity_no_login_unbind_input_member_phone = (EditText) findViewById(R.id.user_activity_no_login_unbind_input_member_phone);
        mUser_activity_no_login_unbind_input_member_id = (EditText) findViewById(R.id.user_activity_no_login_unbind_input_member_id);
        mUser_activity_no_login_unbind_input_code = (EditText) findViewById(R.id.user_activity_no_login_unbind_input_code);
        mUser_activity_no_login_unbind_get_code = (Button) findViewById(R.id.user_activity_no_login_unbind_get_code);
        mUser_activity_no_login_unbind_sure = (Button) findViewById(R.id.user_activity_no_login_unbind_sure);
    }

    private void setSendSmsListener() {
        mUser_activity_no_login_unbind_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkInputInfo()) {
                    return;
                }
                // A fresh logic object is fetched on every tap, so repeated taps start separate
                // requests. Only the member number is trimmed; phone and ID are sent as typed.
                NoLoginUnbindLogic.BindNoLoginUnbindOneLogic mLogic = CommonComponent.BindNoLoginUnbindOneLogic();
                mLogic.setParams(mUser_activity_no_login_unbind_input_member_number.getText().toString().trim(),
                        mUser_activity_no_login_unbind_input_member_phone.getText().toString(),
                        mUser_activity_no_login_unbind_input_member_id.getText().toString());
                mLogic.execute(new SendSmsResult(NoLoginUnbindActivity.this));
            }
        });
    }

    private void setUnBandListener() {
        mUser_activity_no_login_unbind_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkInputInfo()) {
                    return;
                }
                // Sends the same three identity values as the SMS step plus the code.
                // checkInputInfo does not look at the code field, so the code is passed on exactly
                // as entered.
                NoLoginUnbindLogic.BindNoLoginUnbindTowLogic mLogic = CommonComponent.BindNoLoginUnbindTowLogic();
                mLogic.setParams(mUser_activity_no_login_unbind_input_member_number.getText().toString().trim(),
                        mUser_activity_no_login_unbind_input_member_phone.getText().toString(),
                        mUser_activity_no_login_unbind_input_member_id.getText().toString(),
                        mUser_activity_no_login_unbind_input_code.getText().toString()
                );
                mLogic.execute(new BindNoLoginUnbindTowResult(NoLoginUnbindActivity.this));
            }
        });
    }

    /**
     * Checks the three identity fields in order and stops at the first empty one, toasting its
     * message. For example, a filled member number with an empty phone shows only the phone
     * message and returns false, and the ID field is never looked at.
     */
    private boolean checkInputInfo() {
        if (TextUtils.isEmpty(mUser_activity_no_login_unbind_input_member_number.getText().toString())) {
            showToastMessage("填写会员编号才可以发送短信");
            return false;
        }
        if (TextUtils.isEmpty(mUser_activity_no_login_unbind_input_member_phone.getText().toString())) {
            showToastMessage("填写手机号码才可以发送短信");
            return false;
        }
        if (TextUtils.isEmpty(mUser_activity_no_login_unbind_input_member_id.getText().toString())) {
            showToastMessage("填写身份证才可以发送短信");
            return false;
        }
        return true;
    }

    /**
     * Handles the result of the SMS request. An error toasts its message, a true result toasts the
     * sent notice, and a false result shows nothing.
     */
    private class SendSmsResult extends ShowLoadingSubscriber<Boolean> {

        public SendSmsResult(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            if (aBoolean) {
                showToastMessage(StringConstant.发送短信成功);
            }
        }

    }

    /**
     * Handles the unbind result. On true the user must confirm a dialog, and its sure button
     * finishes the activity. On false there is no feedback and the form stays open.
     */
    private class BindNoLoginUnbindTowResult extends ShowLoadingSubscriber<Boolean> {
        public BindNoLoginUnbindTowResult(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            if (aBoolean) {
                // 弹出窗口让他点击成功。
                showDialogMessage("解绑成功", new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        finish();
                    }
                });
            }
        }
    }
}
