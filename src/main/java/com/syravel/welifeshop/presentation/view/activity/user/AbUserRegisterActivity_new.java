/*
 * Base registration screen that binds the form views, builds an AbUserRegisterActivityPresenter
 * over itself, and exposes the fields through the IAbUserRegisterActivitView getters and setters.
 * Before an SMS code is sent, the phone number is checked, and the typed calculation answer is
 * compared with the presenter's expected result. The code is then sent, and the send button is
 * locked for a 60-second countdown. Confirm runs the presenter's parameter check, then the
 * agreement checkbox, before handing off to the subclass's gotoVerificationActivity.
 * RegisterSubscriber handles a registration result by logging in with the entered phone and
 * password and going to the main page.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.AbUserRegisterActivityPresenter;
import com.syravel.welifeshop.presentation.presenter.SendSmsCodePresenter;
import com.syravel.welifeshop.presentation.presenter.user.UserLoginPresenter;
import com.syravel.welifeshop.presentation.view.IAbUserRegisterActivitView;
import com.syravel.welifeshop.presentation.view.ISendSmsCodeView;
import com.syravel.welifeshop.presentation.view.UserLoginView;
import com.syravel.welifeshop.presentation.view.activity.BaseLoginAndRegisterActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.view.InternationalPhoneView;
import com.syravel.welifeshop.util.view.MyWebView;

public abstract class AbUserRegisterActivity_new extends BaseLoginAndRegisterActivity implements IAbUserRegisterActivitView, View.OnClickListener {

	private AbUserRegisterActivityPresenter mPresenter;

	/**
	 * Shown when the typed calculation answer does not match the presenter's result.
	 */
	public final static String HINT_VER_CODE_NO = "计算结果不正确";
	private final static String HINT_SMS_SEND_SUCCESS = "发送短信成功";
	private final static String HINT_NO_PROTOCOL = "请先同意协议";
	private final static String HINT_PONE_NULL = "请填写手机号";
	private EditText mReference;
	protected EditText mGive;
	protected TextView mExtension;
	private TextView mCalculationText;
	private EditText mCalculationResult;
	private EditText mPassword;
	private CheckBox mIsAgree;
	private TextView mShowAgreement;
	private Button mSure;
	private View mGiveMoudle;
	protected EditText mMyselfPhone;
	protected EditText mSmsCode;
	private RelativeLayout mInternationalPhoneCodeGroup;
	private InternationalPhoneView mInternationalPhoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_activity_register_new02);

		mPresenter=new AbUserRegisterActivityPresenter(this);

		init();


		// Called only after init has bound the views, so any view setter the presenter calls finds
		// them non-null.
		mPresenter.bandVer();
		setListener();
	}

	public void setTitltHead(String title){
		mTitle.setText(title);
	}

	private void init() {

		mReference = (EditText) findViewById(R.id.login_activity_register_new02_phone);
		mGive = (EditText) findViewById(R.id.login_activity_register_new02_give);
		mExtension = (TextView) findViewById(R.id.login_activity_register_new02_extension);
		mCalculationText = (TextView) findViewById(R.id.login_activity_register_new02_calculation_text);
		mCalculationResult = (EditText) findViewById(R.id.login_activity_register_new02_calculation_result);
		mPassword = (EditText) findViewById(R.id.login_activity_register_new02_password);
		mIsAgree = (CheckBox) findViewById(R.id.login_activity_register_new02_check);
		mShowAgreement = (TextView) findViewById(R.id.login_activity_register_new02_show_agreement);
		mSure = (Button) findViewById(R.id.login_activity_register_new02_sure);
		mGiveMoudle = findViewById(R.id.login_activity_register_new02_give_moudle);
		mMyselfPhone = (EditText) findViewById(R.id.login_activity_register_new02_myself_phone);
		mSmsCode = (EditText) findViewById(R.id.login_activity_register_new02_sms_code);
		sendCode = (Button) findViewById(R.id.login_activity_register_new02_send_code);

		// Prefills the reference field with the logged-in user's register number; otherwise the
		// field stays as the layout leaves it.
		if (UserSession.getInstance().logined()) {
			mReference.setText(UserSession.getInstance().getUserModel().getRegisterNumber());
		}

		addInternationalPhoneCodeView();


	}

	private void addInternationalPhoneCodeView() {
		mInternationalPhoneCodeGroup = (RelativeLayout) findViewById(R.id.login_activity_register_new02_international_phone_view);
		mInternationalPhoneView = new InternationalPhoneView(this);
		// The area-code picker is built in code and placed into the layout's placeholder.
		// getPhoneCountryCode reads mInternationalPhoneView, so this must run before any click.
		mInternationalPhoneCodeGroup.addView(mInternationalPhoneView.getView());
	}

	private void setListener() {
		mShowAgreement.setOnClickListener(this);
		mSure.setOnClickListener(this);
		sendCode.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_activity_register_new02_send_code:
				String phone = mMyselfPhone.getText().toString();
				//校验手机号
				if (TextUtils.isEmpty(phone) || ("86".equals(getPhoneCountryCode()) && phone.length() != 11)) {
					ErrorHandler.toastShort(this, HINT_PONE_NULL);
					return;
				}

				// break leaves the switch without sending the SMS or starting the timer.
				if (!mPresenter.getVerCalculationResult().equals(mCalculationResult.getText().toString().trim())) {
					ErrorHandler.toastShort(this, HINT_VER_CODE_NO);
					break;
				}
				sendSms(phone);

				// A new timer with 60000 ms in total and 1000 ms ticks is made on each send. Its
				// constructor disables the button at once.
				time = new TimeCount(60000, 1000, sendCode);
				time.start();
				break;
			case R.id.login_activity_register_new02_show_agreement:
				showRegisterExplain();
				break;
			case R.id.login_activity_register_new02_sure:
				// The presenter's checks run first, so an invalid form is never reported as a
				// missing agreement.
				if (mPresenter.checkParams() == false)
					return;
				if (getIsAgree() == false) {
					ErrorHandler.toastShort(this, HINT_NO_PROTOCOL);
					return;
				}
				gotoVerificationActivity();
				break;
			default:
				break;
		}

	}

	private void showRegisterExplain() {

		new DialogTool(this);

		LayoutInflater layoutInflater = LayoutInflater.from(this);

		View view_phone = layoutInflater.inflate(R.layout.login_layout_register_new02_agreement, null);
		ViewGroup DialogTextView = (ViewGroup) view_phone.findViewById(R.id.additional_activity_ad_video_play_context);
		MyWebView myWebView = new MyWebView();
		// Loads the agreement page into a web view, which is then added to the dialog's content
		// group.
		myWebView.initWebView("https://app.shop-host.example/login/protocol.html", this, true, 5);
		DialogTextView.addView(myWebView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Shows the inflated view as a dialog sized through DialogTool.DialogSize with the factors
		// 1.0 and 0.8.
		DialogTool.DialogSize(this, DialogTool.getViewDialog(this, view_phone), 1.0, 0.8);
	}

	/**
	 * Holds the latest countdown; each successful send replaces it.
	 */
	TimeCount time;
	private Button sendCode;

	private void sendSms(String number) {
		// A fresh presenter is built for each send, and it reports back through SendSmsCodeResult
		// toasts.
		SendSmsCodePresenter sendSmsCodePresenter=new SendSmsCodePresenter(ServiceComponent.sendSmsCodeLogic());
		sendSmsCodePresenter.setView(new SendSmsCodeResult());
		sendSmsCodePresenter.sendSmsByForRegister(number,getPhoneCountryCode());
	}

	@Override
	public String getReference() {
		return mReference.getText().toString().trim();
	}
	@Override
	public void setReference(String string) {
		mReference.setText(string);
	}

	@Override
	public String getGive() {
		return mGive.getText().toString().trim();
	}

	@Override
	public void setExtension(String string) {
		mExtension.setText(string);
	}

	@Override
	public void setCalculationText(String string) {
		mCalculationText.setText(string);
	}

	@Override
	public String getCalculationResult() {
		return mCalculationResult.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return mPassword.getText().toString().trim();
	}

	@Override
	public boolean getIsAgree() {
		return mIsAgree.isChecked();
	}

	@Override
	public int getReferenceSize() {
		return mReference.getText().toString().length();
	}

	@Override
	public void setSureText(String text) {
		mSure.setText(text);
	}

	@Override
	public void setReferenceIsEn(boolean b) {
		mReference.setEnabled(b);
	}


	@Override
	public String getSmsCode() {
		return mSmsCode.getText().toString().trim();
	}

	@Override
	public String getPhone() {
		return mMyselfPhone.getText().toString().trim();
	}

	/**
	 * 获取国际电话区域码
	 */
	@Override
	public String getPhoneCountryCode() {
		// Falls back to "86" when no area code is selected, which also turns on the 11-digit check
		// in onClick.
		if(mInternationalPhoneView.getSelectAreaCode() == null){
			return "86";
		}else{
			return mInternationalPhoneView.getSelectAreaCode().code;
		}
	}

	@Override
	public void setGiveMoudleIsShow(boolean b) {
		if(b){
			mGiveMoudle.setVisibility(View.VISIBLE);
		}else{
			mGiveMoudle.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns the SMS send outcome into a toast: a fixed success text, or the failure message
	 * exactly as given.
	 */
	private class SendSmsCodeResult implements ISendSmsCodeView {

		@Override
		public void sendSmsCodeSuccess() {
			ErrorHandler.toastShort(AbUserRegisterActivity_new.this, HINT_SMS_SEND_SUCCESS);
		}

		@Override
		public void failed(String message) {
			ErrorHandler.toastShort(AbUserRegisterActivity_new.this, message);
		}
	}

	private class Login implements UserLoginView {
		private final UserLoginPresenter mUserLoginPresenter = new UserLoginPresenter(UserComponent.getUserLoginLogic());

		public void login(String userName,String password){
			// The view is attached again on each login call, before loginByUserName runs.
			mUserLoginPresenter.setView(this,AbUserRegisterActivity_new.this);
			mUserLoginPresenter.loginByUserName(userName,password);
		}

		@Override
		public void hasLogined() {
			//到主页
			AbUserRegisterActivity_new.this.getNavigator().navigateToMainPage(AbUserRegisterActivity_new.this);
			// Closes the registration screen after starting the main page.
			AbUserRegisterActivity_new.this.finish();
		}

		@Override
		public void showError(String message) {
			ErrorHandler.toastShort(AbUserRegisterActivity_new.this,message);
		}

		@Override
		public void checkOutLoginSmsCode() {

		}

		@Override
		public Context context() {
			return AbUserRegisterActivity_new.this;
		}
	}


	/**
	 * Loading subscriber for a registration call. A true result logs in straight away with the
	 * entered credentials.
	 */
	protected class RegisterSubscriber extends ShowLoadingSubscriber<Boolean> {


		/**
		 * Each subscriber owns one Login helper, which is created along with it.
		 */
		private Login mLogin=new Login();

		public RegisterSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onError1(Throwable e) {
			showToastMessage(e.getMessage());
		}

		@Override
		public void onNext1(Boolean s) {
			if (s) {
				showToastMessage("注册成功，现在为你登录！");
				// Reads the phone and password untrimmed, unlike getPhone and getPassword. The
				// login uses exactly what was typed.
				String name = mMyselfPhone.getText().toString();
				String password = mPassword.getText().toString();
				mLogin.login(name,password);
			}else {
				// A false result only shows a toast, and no login is attempted.
				ErrorHandler.toastShort(AbUserRegisterActivity_new.this, "注册失败！");
			}
		}

		@Override
		public void onCompleted1() {
		}
	}


	/**
	 * 跳到验证页
	 */
	public abstract void gotoVerificationActivity();



	/**
	 * 发送验证码倒计时
	 */
	class TimeCount extends CountDownTimer {

		/**
		 * The button this timer disables, relabels on each tick and re-enables at the end.
		 */
		Button btn;

		public TimeCount(long millisInFuture, long countDownInterval, Button btn) {
			super(millisInFuture, countDownInterval);
			this.btn = btn;
			this.btn.setEnabled(false);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left; for example, 59400 ms remaining gives 59 through integer
			// division.
			btn.setText((millisUntilFinished / 1000) + "秒后重试");
		}

		@Override
		public void onFinish() {
			// Once the full time has passed, the button is usable again and its label is restored.
			btn.setEnabled(true);
			btn.setText("发送验证码");
		}
	}
}
