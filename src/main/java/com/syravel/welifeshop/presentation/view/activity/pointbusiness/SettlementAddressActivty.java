/*
 * Screen for settling by transfer: it shows the amount due, the delivery address and a message,
 * and lets the user tick one of two check boxes before paying. The amount data arrives as string
 * extras written by getCallingIntent. SettlementAddressPresenter fills and reads the address
 * fields through the inner PresenterListener. onCreate binds the views first and only then hands
 * the listener to the presenter and asks it to load the address, so the views the presenter
 * touches already exist. The address is fetched again on each restart, so changes made after
 * leaving this screen show up on return.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.SettlementAddressPresenter;
import com.syravel.welifeshop.presentation.view.ISettlementAddressView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;

/**
 * 结算方式 转账 view
 */
public class SettlementAddressActivty extends BaseTitleActivity {


	/**
	 * 结算方式:转账
	 */

	private Button mBuy ;
	/**
	 * Container for the pay mode choice; it is filled only by addPayModeView.
	 */
	private ViewGroup mPayMode;
	private SettlementAddressPayModeView mPayModeView;

	private TextView mAddressName;
	private TextView mPhone;
	private TextView mAddressContext;
	private TextView mMessage;
	private TextView mScore;
	private View mAddressMoudle;
	private CheckBox mCheck1;
	private CheckBox mCheck2;

	/**
	 * Built when the activity object is constructed, from the user address logic and the payment
	 * logic; it has no view until setView runs in userAddressHandle.
	 */
	private SettlementAddressPresenter mPresenter = new SettlementAddressPresenter(
			UserComponent.getUserAddressListLogic(), PointbusinessComponent.paymentLogic());
	
	private View mGoAddressMgr;


	/**
	 * Builds the start intent. The four extra keys must match the keys PresenterListener reads
	 * back, and every value travels as a string.
	 */
	public static Intent getCallingIntent(Context context, String multiple, String score, String peoplePhone, String realName) {
		Intent i = new Intent(context, SettlementAddressActivty.class);
		i.putExtra("multiple", multiple);
		i.putExtra("score", score);
		i.putExtra("peoplePhone", peoplePhone);
		i.putExtra("realName", realName);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity_transfer_address_mode);
		setTitleName("选择支付方式");
		init();
		userAddressHandle();
	}

	/**
	 * The address, score, check box and buy views that PresenterListener reads and writes are all
	 * found here, before the presenter is attached.
	 */
	private void init() {
		initAddressMoudle();
		initAndBandScore();
		ininAddressView();
		initAddressModeAndSetAddressModeListener();
		initBuyBtnAndsetOnClickBuyListener();
        setOnClickAddressListener();

	}

	private void initAddressMoudle() {
		mAddressMoudle = findViewById(R.id.menu_activity_settlement_address_mode_moudle_address);
	}

	private void initBuyBtnAndsetOnClickBuyListener() {
		mBuy = (Button) findViewById(R.id.menu_activity_settlement_address_mode_transfer);
		mBuy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Paying starts with the presenter's pay password dialog rather than a direct
				// transfer call; successTransfer and failedTransfer are the callbacks this screen
				// offers for the outcome.
				mPresenter.showPayPassswordDialog();
			}
		});
	}

	private void ininAddressView() {
		mAddressName = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_addresss_name);
		mPhone = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_address_phone);
		mAddressContext = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_address_context);
		mMessage = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_message);		
	}

	private void initAndBandScore() {
		mScore = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_score);
		// The shown total is score times multiple, each parsed as an int from the intent extras;
		// for score "100" and multiple "3" the text is "300". A null or non-numeric extra makes
		// Integer.valueOf throw NumberFormatException, and a product beyond int range wraps
		// around.
		mScore.setText(""+Integer.valueOf(new PresenterListener().getSettlementScore()) * Integer.valueOf(new PresenterListener().getMultiple()));
	}

	private void initAddressModeAndSetAddressModeListener() {
		mCheck1 = (CheckBox) findViewById(R.id.menu_activity_settlement_address_mode_radio_group1);
		mCheck2 = (CheckBox) findViewById(R.id.menu_activity_settlement_address_mode_radio_group2);
		mCheck1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The presenter is told which box was tapped, true for the first and false for the
				// second; it can read and set both boxes through getCheck1/setCheck1 and
				// getCheck2/setCheck2.
				mPresenter.setCheckStatus(true);
			}
		});
		mCheck2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPresenter.setCheckStatus(false);
			}
		});
	}

    private void setOnClickAddressListener() {
        mGoAddressMgr = findViewById(R.id.menu_activity_settlement_address_mode_go_address_mgr);
        mGoAddressMgr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens address management; when this screen comes back, onRestart reloads the
                // address.
                new Navigator().navigateToAddreess(SettlementAddressActivty.this);
            }
        });
    }

    /**
     * Inflates SettlementAddressPayModeView and appends its view to the pay container at full
     * width and wrapped height; mPayModeView is the object getPayModeIsScoreBuy reads.
     */
    private void addPayModeView() {
		mPayModeView = new SettlementAddressPayModeView(this);
		mPayMode = (ViewGroup) findViewById(R.id.menu_activity_settlement_address_mode_pay);
		mPayMode.addView(mPayModeView.getView(), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void userAddressHandle() {
		// setView has to come first so the two presenter calls after it have a view to update;
		// isShowTransferAddressInfo can hide the address block through setSettlemenAddressIsShow.
		mPresenter.setView(new PresenterListener(), this);
		mPresenter.isShowTransferAddressInfo();
		mPresenter.bandAddressInfoByNet();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refetches the address whenever the activity returns from being stopped, for example
		// after the address manager opened from this screen.
		mPresenter.bandAddressInfoByNet();
	}

	// ------------------------------------------------------------------------
	// View Listener
	// ------------------------------------------------------------------------


	private class PresenterListener implements ISettlementAddressView{

		/**
		 * Intent-backed getters return the raw extras, or null when the activity was started
		 * without the matching key.
		 */
		@Override
		public String getMultiple() {
			 return getIntent().getStringExtra("multiple");
		}

		@Override
		public String getSettlementPaymentPhone() {
			return getIntent().getStringExtra("peoplePhone");
		}
		
		@Override
		public String getSettlementScore() {
			return getIntent().getStringExtra("score");
		}

		@Override
		public String getSettlemenAddressName() {
			// Address getters return the trimmed text currently on screen, so the presenter works
			// with whatever was last displayed.
			return mAddressName.getText().toString().trim();
		}

		@Override
		public String getSettlemenAddressPhone() {
			return mPhone.getText().toString().trim();
		}

		@Override
		public String getSettlemenAddressText() {
			return mAddressContext.getText().toString().trim();
		}

		@Override
		public String getSettlemenAddressMessage() {
			return mMessage.getText().toString().trim();
		}

		@Override
		public void setSettlemenAddressIsShow(boolean flag) {
			if(flag){
				// GONE rather than INVISIBLE, so the hidden address block takes no layout space.
				mAddressMoudle.setVisibility(View.VISIBLE);
			}else{
				mAddressMoudle.setVisibility(View.GONE);
			}
		}

		@Override
		public void setSettlemenAddressName(String name) {
			mAddressName.setText(name);
		}

		@Override
		public void setSettlemenAddressPhone(String phone) {
			mPhone.setText(phone);
		}

		@Override
		public void setSettlemenAddressText(String text) {
			mAddressContext.setText(text);
		}

		@Override
		public void setSettlemenAddressMessage(String message) {
			mMessage.setText(message);
		}
		
		@Override
		public void failedTransfer(String text) {
			// The failure text is shown as a short toast and the screen stays open.
			ErrorHandler.toastShort(SettlementAddressActivty.this,text);
		}

		@Override
		public boolean getCheck1() {
			return mCheck1.isChecked();
		}

		@Override
		public void setCheck1(boolean flag) {
			mCheck1.setChecked(flag);
		}

		@Override
		public boolean getCheck2() {
			return mCheck2.isChecked();
		}

		@Override
		public void setCheck2(boolean flag) {
			mCheck2.setChecked(flag);
		}

		@Override
		public void successTransfer() {			
			// On success a confirmation dialog is shown with VipSettlementCompleteActivity's class
			// name and false as its last argument; only tapping sure closes this screen.
			showDialogMessage("支付成功",VipSettlementCompleteActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
				
				@Override
				public void clickSure() {
					// The static flag on SettlementActivty is raised before finish, so it is
					// already set by the time the screen beneath this one restarts.
					SettlementActivty.IsCloseThisActivityWhileOnReStart = true;
					SettlementAddressActivty.this.finish();
				}
			}, false);
		}

        @Override
        public boolean getPayModeIsScoreBuy() {
            // Reads the radio choice of the pay mode view, true only when the score option is
            // checked.
            return mPayModeView.getCurrentIsCheckScore();
        }

        @Override
        public String getSettlementRealName() {
            return getIntent().getStringExtra("realName");
        }
    }

}
