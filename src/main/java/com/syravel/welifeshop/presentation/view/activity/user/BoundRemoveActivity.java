/*
 * Screen showing the phone id already bound to the account and letting the user remove that
 * binding. The id arrives as the onlyID intent extra set by getCallingIntent and is shown masked.
 * The remove button opens a BoundRemoveDialog; its confirm callback supplies the pay and login
 * passwords, which are sent with the raw id to the remove logic. A true result toasts success and
 * closes the screen; an error toasts its message.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.BoundPhoneMgrLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.BoundRemoveDialog;
import com.syravel.welifeshop.util.ErrorHandler;

public class BoundRemoveActivity extends BaseTitleActivity {

    TextView mOnlyId;
    Button mRemoveBound;

    private String mOnlyID;

    private static final String HINT_ERROR1 = "出现异常!";//提示信息

    /**
     * The extra key onlyID must match the one read in catchError.
     */
    public static Intent getCallingIntent(Context context, String onlyID) {

        Intent intent = new Intent(context, BoundRemoveActivity.class);
        intent.putExtra("onlyID", onlyID);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_bound_phone_bound_remove);
        // Binding happens before catchError touches mOnlyId and mRemoveBound.
        ButterKnife.bind(this);
        setTitleName("绑定手机");
        mayBeError();
    }

    private void mayBeError() {
        try {
            catchError();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.toastShort(BoundRemoveActivity.this, HINT_ERROR1 + e.getMessage());
        }
    }

    private void catchError() {

        // A missing extra gives null, which encryption turns into an empty label.
        mOnlyID = getIntent().getStringExtra("onlyID");
        mOnlyId.setText("已绑定手机：" + encryption());
        mRemoveBound.setOnClickListener(new OnClick());
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Checks the id even though the listener is attached only to the remove button.
            switch (view.getId()) {
                case R.id.usermanager_bound_phone_bound_remove://解除绑定
                    removeBound();
                    break;
            }
        }

    }

    /**
     * Same masking as the bind screen: at most the first 16 characters, with indices 4 to 6
     * replaced by *, so 1234567890 shows as 1234***890.
     */
    private String encryption() {
        if (TextUtils.isEmpty(mOnlyID)) {
            return "";
        } else {
            char[] buffers = mOnlyID.toCharArray();

            StringBuffer afterEncryption = new StringBuffer();
            for (int i = 0; i < buffers.length; i++) {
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

    /**
     * 弹出解除绑定对话框
     */
    public void removeBound() {

        BoundRemoveDialog dialog = new BoundRemoveDialog();

        dialog.setClickSureListener(new DialogClickSure());

        // The activity's class name serves as the fragment tag.
        dialog.show(BoundRemoveActivity.this.getSupportFragmentManager(), BoundRemoveActivity.class.getName());

    }

    /**
     * 点 对话框的解除绑定
     */
    private class DialogClickSure implements BoundRemoveDialog.ClickSureListener {

        @Override
        public void clickSure(String payPassword, String loginPassword) {
            BoundPhoneMgrLogic.RemoveOnlyPhoneIDLogic removeOnlyPhoneIDLogic = UserComponent.removeOnlyPhoneIDLogic();
            // Passwords are passed as the dialog hands them over; this class does no trimming,
            // unlike the bind screen.
            removeOnlyPhoneIDLogic.setLoginLogParams(payPassword, loginPassword, mOnlyID);
            removeOnlyPhoneIDLogic.execute(new RemoveOnlyPhoneIDResult(BoundRemoveActivity.this));
        }

        private class RemoveOnlyPhoneIDResult extends ShowLoadingSubscriber<Boolean> {

            public RemoveOnlyPhoneIDResult(Context context) {
                super(context);
            }

            @Override
            public void onNext1(Boolean result) {

                // A false result produces no message and leaves the screen open.
                if (result) {
                    ErrorHandler.toastLong(BoundRemoveActivity.this, "解除绑定成功！");
                    BoundRemoveActivity.this.finish();
                }

            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastLong(BoundRemoveActivity.this, "解除绑定失败：" + e.getMessage());
            }

        }

    }

}
