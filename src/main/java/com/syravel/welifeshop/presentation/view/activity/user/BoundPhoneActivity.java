/*
 * Screen that binds the device's unique phone id to the user account after the user enters a pay
 * password and a login password. onCreate inflates the layout and binds views, then runs setup
 * inside a try/catch that toasts any exception. Setup reads the id, shows a masked copy, and
 * attaches the watchers and the click listener. A tap passes both trimmed passwords and the raw id
 * to the bind logic; a true result closes the screen and a false one or an error toasts a failure.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.BoundPhoneMgrLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.GetPhoneOnlyIDTool;

public class BoundPhoneActivity extends BaseTitleActivity {

    TextView mOnlyID;
    EditText mPayPassword;
    EditText mLoginPassword;
    Button mBound;

    /**
     * Raw id from GetPhoneOnlyIDTool; the full value is what gets sent for binding, while only the
     * masked form is shown.
     */
    private String mOnlyPhoneId;


    private static final String Hint_OK = "绑定成功!";//提示信息
    private static final String Hint_ERROR1 = "绑定失败！";//提示信息
    private static final String HINT_ERROR2 = "出现异常！";//提示信息

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, BoundPhoneActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_bound_phone);
        setTitleName("绑定手机");
        // Must follow setContentView, since views are looked up in the inflated layout, and
        // precede mayBeError, which dereferences the bound fields.
        ButterKnife.bind(this);
        mayBeError();
    }

    /**
     * Wraps setup so any exception, including one from reading the id, ends in a toast with its
     * message instead of escaping onCreate.
     */
    private void mayBeError() {
        try {
            catchError();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.toastShort(BoundPhoneActivity.this, HINT_ERROR2 + e.getMessage());
        }
    }

    private void catchError() {
        mOnlyPhoneId = GetPhoneOnlyIDTool.getPhoneOnlyID();
        mOnlyID.setText("当前手机唯一码:" + encryption());

        mPayPassword.addTextChangedListener(new MyTextWatcher());
        mLoginPassword.addTextChangedListener(new MyTextWatcher());
        mBound.setOnClickListener(new OnClick());
    }

    /**
     * 将生成的唯一标识部分加密显示：最多取前16位，第5至7位以*代替
     */
    private String encryption() {
        // A null or empty id shows nothing after the label.
        if (TextUtils.isEmpty(mOnlyPhoneId)) {
            return "";
        } else {
            char[] buffers = mOnlyPhoneId.toCharArray();

            StringBuffer afterEncryption = new StringBuffer();
            for (int i = 0; i < buffers.length; i++) {
                // Caps output at 16 characters and masks indices 4 to 6; for example the
                // 20-character id ABCDEFGHIJKLMNOPQRST becomes ABCD***HIJKLMNOP, and the
                // 5-character id ABCDE becomes ABCD*.
                if (i == 16)
                    break;
                if (i == 4 || i == 5 || i == 6) {
                    afterEncryption.append("*");
                } else {
                    afterEncryption.append(buffers[i]);
                }
            }
            return afterEncryption.toString();
        }
    }


    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            bound();

        }

        private void bound() {
            // The logic object is fetched on each tap and given its parameters right before
            // execute.
            BoundPhoneMgrLogic.BandOnlyPhoneIDLogic bandOnlyPhoneIDLogic = UserComponent.bandOnlyPhoneIDLogic();

            // Passwords are trimmed before sending; the id is sent unmasked.
            bandOnlyPhoneIDLogic.setLoginLogParams(mPayPassword.getText().toString().trim(),
                    mLoginPassword.getText().toString().trim(), mOnlyPhoneId);

            bandOnlyPhoneIDLogic.execute(new bandOnlyPhoneIDResult(BoundPhoneActivity.this));

        }

        private class bandOnlyPhoneIDResult extends ShowLoadingSubscriber<Boolean> {

            public bandOnlyPhoneIDResult(Context context) {
                super(context);
            }


            @Override
            public void onNext1(Boolean result) {

                if (result) {
                    ErrorHandler.toastShort(BoundPhoneActivity.this, Hint_OK);
                    BoundPhoneActivity.this.finish();
                } else {
                    ErrorHandler.toastShort(BoundPhoneActivity.this, Hint_ERROR1);
                }
            }


            @Override
            public void onError1(Throwable e) {
                // Errors show the failure hint followed by the exception message.
                ErrorHandler.toastShort(BoundPhoneActivity.this, Hint_ERROR1 + e.getMessage());
            }

        }

    }


    private class MyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields rather than s, so the check also covers the field that did not
            // change.
            String payPassword = mPayPassword.getText().toString();
            String loginPassword = mLoginPassword.getText().toString();
            // The button is enabled, with the active background, only when both passwords are
            // non-empty; whitespace counts as content here even though bound trims it.
            if (TextUtils.isEmpty(payPassword) || TextUtils.isEmpty(loginPassword)) {
                mBound.setEnabled(false);
                mBound.setBackgroundResource(R.drawable.usermanager_bound_phone_bound_un);
            } else {
                mBound.setEnabled(true);
                mBound.setBackgroundResource(R.drawable.usermanager_bound_phone_bound);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}
