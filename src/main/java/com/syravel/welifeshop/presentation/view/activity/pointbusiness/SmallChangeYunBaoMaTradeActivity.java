/*
 * Form for starting a guaranteed trade of type "3" with another member. Pressing submit opens a
 * pay-password dialog. On OK the fields are read, the password is encrypted and three required
 * values are checked. A confirmation dialog then appears, and confirming sends the order through
 * the bartering order logic. On success a shared refresh flag is raised, the trade screen opens
 * and this one closes. TradeMoudle owns the order logic and the confirmation dialog so that both
 * the dialog buttons and the result subscriber can reach them.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.Verification;

public class SmallChangeYunBaoMaTradeActivity extends BaseTitleActivity {

    private EditText mPeopleID;
    private EditText mInteglar;//编辑交易积分
    private EditText mPeoplePhone;//编辑对方电话
    private TextView mCalculationCodeText;//验证码
    private EditText mMessage;
    private EditText mCalculationCodeEdit;//编辑验证码

    private Button mSbmit;//提交请求
    private EditText mNameEdit;//对方姓名
    private EditText mMemberNumber;//对方会员编号的编辑框;

    private TradeMoudle mTradeMoudle;

    private class TradeMoudle {

        /**
         * Obtained once per TradeMoudle, so repeated submits reuse the same logic instance.
         * setParams overwrites the previous values before each execute.
         */
        BarterTransferLogicMgr.SubmitBaterOrderLogic mSubmitOrderLogic = CommonComponent.SubmitBaterOrderLogic();
        /**
         * Confirmation dialog from the latest submit. It is kept as a field so both its cancel
         * button and the success callback can dismiss it.
         */
        private Dialog mHint;

        public void init() {
            mSbmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is created per click, and the password is read only after the
                    // user confirms it.
                    final PayPassWordDialog passWordDialog = new PayPassWordDialog(SmallChangeYunBaoMaTradeActivity.this);
                    passWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {

                        @Override
                        public void onClick() {
                            String password = passWordDialog.getPassword();
                            submit(password);
                        }
                    });
                }

                private void submit(String payPassword) {
                    //提交的点击事件
                    String commission_score = mInteglar.getText().toString().trim();
                    // toUserPhone comes from the member-number box, not the phone box. It is one
                    // of the three values check() requires, whereas the phone read next may be
                    // empty.
                    String toUserPhone = mMemberNumber.getText().toString().trim();
                    String buy_trade_phone = mPeoplePhone.getText().toString().trim();
                    String password = PasswordEncryptionTool.encryption(payPassword);
                    String userName = mNameEdit.getText().toString().trim();
                    String message = mMessage.getText().toString();
                    // On a failed check a long toast names the first missing value, and no
                    // confirmation dialog opens.
                    if (!check(commission_score, toUserPhone, password))
                        return;
                    // Nothing is sent until the user confirms this dialog. The locals are captured
                    // as they were at OK time, so edits made while the dialog is open are not
                    // picked up, except for the ID field, which is read at confirm time.
                    mHint = DialogTool.getNorDialog(TradeMoudle.this.getOuter(), "确认提交",
                            "系统将扣除您的匀宝码\n自动转入系统账号，\n确认继续？", new DialogTool.onMyClickListener() {
                                @Override
                                public void onClickSure() {
                                    // Positional arguments: points, member number, phone,
                                    // encrypted password, name, message, three empty strings, the
                                    // order type "3" that the trade list also filters on, then the
                                    // ID field.
                                    mSubmitOrderLogic.setParams(commission_score, toUserPhone, buy_trade_phone, password, userName, message, "", "", "", "3",mPeopleID.getText().toString());
                                    mSubmitOrderLogic.execute(new SubmitOrderSubscriber(SmallChangeYunBaoMaTradeActivity.this));
                                }

                                @Override
                                public void onClickQuit() {
                                    // Cancel only dismisses the dialog; the entered data stays on
                                    // the form.
                                    mHint.dismiss();
                                }
                            });

                }

                /**
                 * 验证材料的完整性
                 */
                private boolean check(String commission_score2, String toUserPhone, String password) {
                    if (TextUtils.isEmpty(commission_score2)) {
                        ErrorHandler.toastLong(SmallChangeYunBaoMaTradeActivity.this, "以物交易积分不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(toUserPhone)) {
                        ErrorHandler.toastLong(SmallChangeYunBaoMaTradeActivity.this, "对方手机号或对方会员编号不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ErrorHandler.toastLong(SmallChangeYunBaoMaTradeActivity.this, "支付密码不能为空");
                        return false;
                    }
                    return true;
                }
            });

        }

        /**
         * Lets the nested anonymous listeners pass the activity as the dialog's context.
         */
        final SmallChangeYunBaoMaTradeActivity getOuter() {
            return SmallChangeYunBaoMaTradeActivity.this;
        }

        /**
         * Shows loading while the order is sent. On error it only toasts the message and the form
         * stays open.
         */
        private class SubmitOrderSubscriber extends ShowLoadingSubscriber<Boolean> {

            public SubmitOrderSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(SmallChangeYunBaoMaTradeActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                if (aBoolean) {
                    // Dismissing before finish keeps the dialog window from outliving the
                    // activity.
                    TradeMoudle.this.mHint.dismiss();
                    ErrorHandler.toastShort(SmallChangeYunBaoMaTradeActivity.this, "提交订单成功");
                    // Raises a shared flag so the trade screen opened next reloads its data.
                    NeedRefData.setTradeActivityIsRefData(true);
                    new Navigator().navigateToTrade(SmallChangeYunBaoMaTradeActivity.this);
                    SmallChangeYunBaoMaTradeActivity.this.finish();
                }
            }

            @Override
            public void onCompleted1() {

            }
        }
    }




    /**
     * 验证码的业务逻辑
     */
    private class CalculationCode {
        /**
         * Holds the generated code. checkVer compares against its value(), so init must run before
         * checkVer.
         */
        private Verification mVerification;
        private TextView mCalculationCodeText;
        private EditText mCalculationCodeEdit;

        /**
         * Stores both views, then immediately generates and displays a fresh code.
         */
        public void init(TextView calculationCodeText, EditText calculationCodeEdit) {
            mCalculationCodeEdit = calculationCodeEdit;
            mCalculationCodeText = calculationCodeText;
            bandVer();

        }

        private void bandVer() {
            mVerification = new Verification();
            mVerification.gen();
            mCalculationCodeText.setText(mVerification.toString());
        }

        /**
         * Returns true only when the trimmed input equals the code's value turned into a string.
         * For example, a value of 4821 matches "4821" and " 4821 " but not "04821".
         */
        protected boolean checkVer() {
            String one = mCalculationCodeEdit.getText().toString().trim();
            String two = String.valueOf(mVerification.value());
            if (two.equals(one)) {
                return true;
            } else {
                return false;
            }
        }


    }


    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SmallChangeYunBaoMaTradeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_yun_bao_trade);
        setTitleName("发起匀宝码担保交易");
        initview();

        // Built after initview because init reads mSbmit, and its listeners later read the other
        // fields.
        mTradeMoudle = new TradeMoudle();
        mTradeMoudle.init();

    }


    private void initview() {
        mPeopleID= (EditText) findViewById(R.id.user_activity_small_change_trade_people_id);
        mInteglar = (EditText) findViewById(R.id.usermanager_activity_trade_people_integral);
        mPeoplePhone = (EditText) findViewById(R.id.usermanager_activity_trade_people_phone);
        mCalculationCodeText = (TextView) findViewById(R.id.usermanager_activity_trade_code_text);
        mMessage = (EditText) findViewById(R.id.usermanager_activity_trade__message);
        mCalculationCodeEdit = (EditText) findViewById(R.id.usermanager_activity_trade_code_edit);
        mSbmit = (Button) findViewById(R.id.usermanager_activity_trade_submit);
        mNameEdit = (EditText) findViewById(R.id.usermanager_activity_trade_people_name_ed);
        mMemberNumber = (EditText) findViewById(R.id.usermanager_activity_trade_number);
    }
}
