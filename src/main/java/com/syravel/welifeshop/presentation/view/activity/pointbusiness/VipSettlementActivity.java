/*
 * Settlement entry screen where a member number, real name and score are entered before moving to
 * the completion screen. onCreate binds the views, then runs setup inside a try/catch that toasts
 * a fixed hint on any exception. Setup asks the server whether this device may settle, using its
 * device id and system type, and fills in the member number and name from the reply. It also asks
 * the presenter for settlement parameters, which are stored in mParams and shown by bandParams.
 * Each change to the score text recalculates the displayed amounts, and the button validates the
 * inputs before navigating.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.my_common.entity.IsCanVipSettlementEntity;
import com.syravel.welifeshop.domain.common.logic.ProjectionPhoneMgr;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.SettlmentGetParamsByTypePresement;
import com.syravel.welifeshop.presentation.presenter.SettlmentGetParamsByTypePresement.SettlmentShowParams;
import com.syravel.welifeshop.presentation.view.ISettlmentGetParamsByTypeView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;
import com.syravel.welifeshop.util.SystemInfoTool;
import com.syravel.welifeshop.util.constant.StringConstant;
import com.syravel.welifeshop.util.listener.EditViewNoInsertZero;

public class VipSettlementActivity extends BaseTitleActivity implements View.OnClickListener{
	
	/**
	 * Shown when setup throws or when the device permission check reports an error.
	 */
	private static final String HINT_ERROR1 = "出现异常请尝试重新打开改界面解决问题";
	/**
	 * Prefix of the toast that is followed by mParams.MinScore.
	 */
	private static final String HINT_ERROR2 = "现金结算额不能少于";
	
	/**
	 * Assigned by the generated ViewBinder during ButterKnife.bind and set to null by its unbind.
	 */
	EditText mVipNumber;
	EditText mScore;
	TextView mTotalPayment;
	TextView mHaveGoldBasin;
	EditText mRealName;
	TextView mPromotionalGifts;
	TextView mHaveSilverBasin;
	TextView mAllHave;
	Button mNext;
	
	/**
	 * Static, so one value is shared by all instances; mayHaveError resets it and onRestart reads
	 * it.
	 */
	public static boolean IsCloseThisActivityWhileOnReStart = false;
	private SettlmentGetParamsByTypePresement mSettlmentGetParamsByTypePresement;
	/**
	 * Set only by a successful parameter fetch; while it is null, NextStep refuses to continue.
	 */
	private SettlmentShowParams mParams;
	
	
	
	public static Intent getCallingIntent(Context context){
		return new Intent(context, VipSettlementActivity.class);
	}
	
	public VipSettlementActivity(){
		super();
		// The presenter is built before onCreate; its view and listener are attached later in
		// mayHaveError.
		mSettlmentGetParamsByTypePresement = new
													SettlmentGetParamsByTypePresement(PointbusinessComponent.getPaymentParamsLogic());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity_settlement_vip);
		// Binding must come before setup because initViews and the callbacks use the bound fields.
		ButterKnife.bind(this);
		isHaveErrorCatch();
		
	}
	
	/**
	 * 程序异常处理
	 */
	private void isHaveErrorCatch(){
		// Only exceptions thrown synchronously during setup are caught here; later failures arrive
		// through the subscriber and listener callbacks.
		try {
			mayHaveError();
		} catch (Exception e) {
			e.printStackTrace();
			ErrorHandler.toastLong(this, HINT_ERROR1);
		}
	}
	
	
	private void mayHaveError(){
		// Reset so that a value left by an earlier instance does not make this one finish on its
		// first restart.
		IsCloseThisActivityWhileOnReStart = false;
		setTitleName("渠道建设-服务");
		initViews();
		isProjectionPhone();
		// The listener is attached before get3Params so that its result has somewhere to go.
		mSettlmentGetParamsByTypePresement.setView(new getParamsListener(), this);
		mSettlmentGetParamsByTypePresement.get3Params();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the settlement button id is handled; any other id does nothing.
		switch (id) {
		case R.id.menu_activity_settlement_button:
			NextStep();
			break;
		}
	}
	
	private void initViews() {
		// Every edit of the score calls RatioConversion, which recalculates and redraws the
		// amounts.
		mScore.addTextChangedListener(new editViewNoInsertZero());
		mScore.setFocusable(true);
	}
	
	/**
	 * 查询本机是否可以进行VIP结算
	 */
	private void isProjectionPhone(){
		ProjectionPhoneMgr.IsCanVipSettlementLogic logic = CommonComponent.IsCanVipSettlementLogic();
		// The device identifiers must be set on the logic before execute sends the query.
		logic.setParams(new SystemInfoTool().getIMID(), new SystemInfoTool().getPhoneSystemType());
		logic.execute(new IsCanVipSettlementResult(this)); 
	}
	
	
	private class IsCanVipSettlementResult extends ShowLoadingSubscriber<IsCanVipSettlementEntity>{

		public IsCanVipSettlementResult(Context context) {
			super(context);
		}

		@Override
		public void onError1(Throwable e) {
			e.printStackTrace();
			ErrorHandler.toastLong(VipSettlementActivity.this, HINT_ERROR1);
		}

		@Override
		public void onNext1(IsCanVipSettlementEntity entity) {
			// "1" means this device may settle: the server's registered number and nickname fill
			// the fields, which are then made non-focusable. Any other value leaves the fields
			// enabled for manual entry.
			if (entity.isCanSettlement.equals("1")) {
				mNext.setVisibility(View.VISIBLE);
				mVipNumber.setText(entity.register_number);
				mRealName.setText(entity.nickname);
				mVipNumber.setFocusable(false);
				mRealName.setFocusable(false);
			}else {
				mNext.setVisibility(View.VISIBLE);
				mVipNumber.setEnabled(true);
				mRealName.setEnabled(true);
			}
		}
		
	}
	
	/**
	 * 监听器
	 * 监听score变化;
	 *
	 */
	private class editViewNoInsertZero extends EditViewNoInsertZero{
		
		@Override
		public void RatioConversion() {
			// The raw score text goes to the presenter; a null result is ignored by bandParams.
			SettlmentShowParams params
					= mSettlmentGetParamsByTypePresement.calculation(mScore.getText().toString());
			bandParams(params);
		}
	}
	
	/**
	 * 显示页面数据
	 * @param params
	 */
	private void bandParams(SettlmentShowParams params) {
		// For example, a MinScore of "100" gives the hint "至少100起步".
		if (params == null) return;
			mScore.setHint("至少" + params.MinScore + "起步");
			mTotalPayment.setText("服务费用 : " + params.mTotalPayment + " ");
			mHaveGoldBasin.setText("客户支付 : " + params.mHaveGoldBasin + " ");
			mPromotionalGifts.setText("赠送折扣券 : " + params.mPromotionalGifts);
			// Whether the voucher and total views are shown is decided separately on each call.
			new NetCheckIsShowVoucherModeView().isShowVoucherView(mPromotionalGifts);
			new NetCheckIsShowVoucherModeView().isShowVoucherView(mAllHave);
			mHaveSilverBasin.setText("推广额度 : " + params.mHaveSilverBasin + " ");
			mAllHave.setText("合计收获 : " + params.mAllHave + " ");  
	}
	
	
	
	private class getParamsListener implements ISettlmentGetParamsByTypeView{

		@Override
		public void getParamsSuccess(SettlmentShowParams params) {
			// Kept for NextStep, which reads MinScore from it.
			mParams = params;
			bandParams(params);
		}

		@Override
		public void getParamsFailed(String failMsg) {
			// On failure only a toast appears and mParams stays null, so the button then reports
			// the data failure.
			showToastMessage(failMsg + ":无法进行结算");
		}
		
	}
	
	/**
	 * 按钮的点击事件
	 * 响应下一步
	 */
	private void NextStep() {
		if (mParams == null) {
			showToastMessage(StringConstant.获取数据失败);
			return ;
		}
		String score = mScore.getText().toString();
		String friendPhone = mVipNumber.getText().toString();
		// If the multiple is empty, checkParams rejects the input without a message.
		String currectMultiple = mSettlmentGetParamsByTypePresement.getCurrectMultiple();
		String realName = mRealName.getText().toString();
		// Trimming means a name made only of spaces counts as empty and is rejected.
		realName = realName.trim();
		if (checkParams(currectMultiple,score,friendPhone,realName,mParams.MinScore)) {
			new Navigator().navigateToVipSettlementComplete(this,score,friendPhone,currectMultiple,realName);
		}
	}
	
	/**
	 *  检查数据防止 非法数据问题;
	 * @param score
	 * @param friendPhone
	 * @return
	 */
	private boolean checkParams(String currectMultiple,String score,String friendPhone,String realName,String minScore){
		// The four empty checks fail silently; only the minimum check below shows a toast.
		if (TextUtils.isEmpty(currectMultiple)) return false;
		
		if (TextUtils.isEmpty(score)) return false;
		
		if (TextUtils.isEmpty(friendPhone)) return false;
		
		if (TextUtils.isEmpty(realName)) return false;
		
		try {
			// For example, score "50" with minimum "100" fails and toasts with 100, while "150"
			// passes. Text that is not an integer, or is outside int range, goes to the catch
			// block and gets the same toast.
			if (Integer.valueOf(score) < Integer.valueOf(minScore)) {
				ErrorHandler.toastShort(this, HINT_ERROR2+mParams.MinScore);
				return false;
			}
		} catch (NumberFormatException e) {
			ErrorHandler.toastShort(this, HINT_ERROR2+mParams.MinScore);
			return false;
		}
		return true;
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// When the shared flag is true as this screen comes back from stopped, it closes instead
		// of showing again.
		if (IsCloseThisActivityWhileOnReStart) this.finish();
	}
	
}
