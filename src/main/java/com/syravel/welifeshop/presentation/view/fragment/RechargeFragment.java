/*
 * Lets the user top up with a recharge card: the form is built and the phone field prefilled from
 * the current session, then a confirm tap runs submit(). submit() checks the three fields in
 * order, asks CallToken for a token asynchronously, and only inside that callback builds and posts
 * the recharge request. The loading dialog is created once on first submit, kept in a field and
 * reused. It is shown before the post and dismissed in onSuccess and onError.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.RechargeBeans;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.LoadingDialogManager;
import com.syravel.welifeshop.util.constant.CallToken;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RechargeFragment extends Fragment implements View.OnClickListener{

    /**
     * Phone number for the recharge; prefilled by initData() when the session has one.
     */
    private EditText mPhone;
    private EditText mCardNum;
    private EditText mPass;
    private Button mBtConfirm;
    /**
     * Created lazily on the first submit and then reused, so repeated submits never stack dialogs.
     */
    LoadingDialogManager manager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        // initView must run before initData, because initData writes into mPhone, which is only
        // assigned in initView.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // Only a non-empty session phone is copied in, so an empty or null value leaves the field
        // as the layout defines it.
        String phone = UserSession.getInstance().getUserModel().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mPhone.setText(phone);
        }
    }

    private void initView(View view) {
        mPhone = (EditText) view.findViewById(R.id.phone);
        mCardNum = (EditText) view.findViewById(R.id.card_num);
        mPass = (EditText) view.findViewById(R.id.pass);
        mBtConfirm = (Button) view.findViewById(R.id.bt_confirm);

        mBtConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so any other id falls through
        // doing nothing.
        switch (v.getId()){
            case R.id.bt_confirm:
                submit();
                break;
        }
    }

    private void submit() {
        // Values are trimmed first, so input of only spaces counts as empty and is rejected like a
        // blank field.
        final String phoneString = mPhone.getText().toString().trim();
        // Checks stop at the first empty field, in the order phone, card number, card password,
        // and each has its own toast. With only the phone filled, just the card-number prompt
        // appears.
        if (TextUtils.isEmpty(phoneString)) {
            Toast.makeText(getActivity(), "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }

        final String cardNum = mCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            Toast.makeText(getActivity(), "请输入充值卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        final String passString = mPass.getText().toString().trim();
        if (TextUtils.isEmpty(passString)) {
            Toast.makeText(getActivity(), "请输入充值卡密", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request is built only after the token arrives, because the token goes into the
        // authorization header. The locals are final so this anonymous callback can capture them.
        CallToken.getCallToken(new CallToken.onCallToken() {
            @Override
            public void onCallToken(String token) {
                RequestParams params = new RequestParams("http://voip.example:2018/Voip/recharge/payinfo");
                // The three form values travel as query-string parameters on the POST rather than
                // in a form body.
                params.addQueryStringParameter("Mobile", phoneString);
                params.addQueryStringParameter("Cardno", cardNum);
                params.addQueryStringParameter("Pwd", passString);
                params.addHeader("SDB-Authorization", token);
                if(manager == null){
                    manager = new LoadingDialogManager(getActivity());
                }
                manager.show();
                x.http().post(params, new Callback.CommonCallback<RechargeBeans>() {
                    @Override
                    public void onSuccess(RechargeBeans beans) {
                        manager.dismiss();
                        // Only error code 2000 counts as success.
                        if (beans.getErrorCode() == 2000) {
                            Toast.makeText(getActivity(), "充值成功", Toast.LENGTH_SHORT).show();
                            // Card number and password are cleared but the phone is kept, so
                            // another card can be charged to the same number straight away.
                            mCardNum.setText("");
                            mPass.setText("");
                        } else {
                            // On any other code the response's data string is shown as the
                            // message.
                            Toast.makeText(getActivity(), beans.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        manager.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }
}
