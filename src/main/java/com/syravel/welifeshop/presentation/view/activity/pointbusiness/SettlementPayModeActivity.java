/*
 * Menu of settlement payment modes: it shows two HTML hint texts, a button that opens a
 * description dialog with two pictures, and four entries that each open a different screen through
 * Navigator. The activity is its own presenter view, so SettlementPayModePresenter reaches the
 * dialog through getDialogView and fills its images through setDecImage1 and setDecImage2. The
 * helpers DecDialog and GoToActivityM only wire buttons; they are created and initialised at the
 * end of onCreate, after the presenter has been attached.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.SettlementPayModePresenter;
import com.syravel.welifeshop.presentation.view.ISettlementPayModeView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.GetAppTextMgr;
import com.syravel.welifeshop.util.ViewSettingTool;

public class SettlementPayModeActivity extends BaseTitleActivity implements ISettlementPayModeView {

	/**
	 * Created with the activity, from the payment picture logic.
	 */
	private SettlementPayModePresenter mPresenter = new SettlementPayModePresenter(
			PointbusinessComponent.getPaymentPictureLogic());
	private TextView mTopHint;
	private TextView mBottomHint;

	private DecDialog mDecDialog;
	private GoToActivityM mGoToActivityM;

	public static Intent getCallingIntent(Context context) {
		Intent i = new Intent(context, SettlementPayModeActivity.class);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity_settlement_payment_mode);
		mTopHint = (TextView) findViewById(R.id.menu_activity_settlement_payment_mode_top_dec);
		mBottomHint = (TextView) findViewById(R.id.menu_activity_settlement_payment_mode_bottom_text);
		// The top hint comes from a string resource rendered as HTML; the bottom hint is loaded
		// separately.
		ViewSettingTool.TextViewSetting.bandHtmlText(getResources().getString(R.string.settlement_payment_mode_top), mTopHint);
		setTitleName("结算支付");	
		bandBottomHint();
		// The activity serves as both the view and the context for the presenter.
		mPresenter.setView(this,this);
		mDecDialog = new DecDialog();
		mGoToActivityM = new GoToActivityM();
		mDecDialog.init();
		mGoToActivityM.initView();
	}
	
	private void bandBottomHint() {
		GetAppTextMgr getAppTextMgr = new GetAppTextMgr(this);
		// Requests the app text for key "2" and renders it as HTML into the bottom hint once the
		// callback delivers it.
		getAppTextMgr.getAppText("2", new GetAppTextMgr.GetAppTextMgrListener() {
			
			@Override
			public void getText(String text) {
				ViewSettingTool.TextViewSetting.bandHtmlText(text, mBottomHint);
			}
		});
	}

	@Override
	public void setDecImage1(String url) {
		// Loads the picture at url into the first image of the most recently inflated dialog view;
		// that image exists only after the show button has been tapped.
		ImageLoaderManager.loaderFromUrl(url, mDecDialog.mDecimage1);		
	}

	@Override
	public void setDecImage2(String url) {
		ImageLoaderManager.loaderFromUrl(url, mDecDialog.mDecimage2);		
	}

	@Override
	public View getDialogView() {
		// Null until the show button is tapped; each tap replaces it with a new inflation.
		return mDecDialog.mDialogView;
	}
	
	private class DecDialog{
		private ImageView mDecimage1;
		private ImageView mDecimage2;
		private View mDialogView;
		private Button mShowDec;
		
		public void init(){
			mShowDec = (Button) findViewById(R.id.menu_activity_settlement_payment_mode_show_dec);
			mShowDec.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A fresh dialog layout is inflated on every tap, and its image views are
					// bound before showDecDialog runs, so image loads made during that call target
					// the new layout.
					mDialogView = LayoutInflater.from(SettlementPayModeActivity.this).inflate(R.layout.menu_layout_settlement_payment_dec_dialog,
							null);
					mDecimage1 = (ImageView)mDialogView.findViewById(R.id.asdasdff1);
					mDecimage2 = (ImageView)mDialogView.findViewById(R.id.asdasdff2);
					mPresenter.showDecDialog();
				}
			});
		}
	}
	
	/**
	 * One click listener serves the four entries and dispatches on the clicked view's id.
	 */
	private class GoToActivityM implements View.OnClickListener{
		private View mTransfer;
		private View mSettlement;
		private View mVipSettlement;
		private View mBarter;
		public void initView(){
			mTransfer = findViewById(R.id.menu_activity_settlement_payment_mode_transfer);
			mSettlement = findViewById(R.id.menu_activity_settlement_payment_mode_settlement);
			mVipSettlement = findViewById(R.id.menu_activity_settlement_payment_mode_vip_settlement);
			mBarter = findViewById(R.id.menu_activity_settlement_payment_mode_barter_product_list);
			mTransfer.setOnClickListener(this);
			mSettlement.setOnClickListener(this);
			mVipSettlement.setOnClickListener(this);
			mBarter.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			// Each entry opens its own screen and ids not listed are ignored; the transfer entry
			// goes through navigateToSettlementTowDiscountActivity.
			switch (v.getId()) {
            case R.id.menu_activity_settlement_payment_mode_barter_product_list:
                new Navigator().navigateToBarterAllProductListActivity(SettlementPayModeActivity.this);
                break;
			case R.id.menu_activity_settlement_payment_mode_settlement:
                new Navigator().navigateToSettlement(SettlementPayModeActivity.this);
				break;
			case R.id.menu_activity_settlement_payment_mode_transfer:
                new Navigator().navigateToSettlementTowDiscountActivity(SettlementPayModeActivity.this);
				break;
			case R.id.menu_activity_settlement_payment_mode_vip_settlement:
				new Navigator().navigateToVipSettlement(SettlementPayModeActivity.this);
				break;
			default:
				break;
			}
		}
		
	}
	
}
