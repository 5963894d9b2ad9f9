/*
 * Wraps an inflated pay mode layout that holds a radio group, and remembers whether its score
 * option is selected. The hosting screen adds getView() to its own layout and polls
 * getCurrentIsCheckScore().
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.jalsalor.shop.R;

import moon.android.util.logging.Logger;

public class SettlementAddressPayModeView {

	private Context mContext;
	private RadioGroup mRadioGroup;
	public View mView;
	

	protected static final String TAG_LOG = null;
	/**
	 * False until the radio group reports a change, even if the layout checks an option at start.
	 */
	private boolean mCurrentCheck;
	

	public SettlementAddressPayModeView(Context context) {
		this.mContext = context;
		initView();
	}

	private void initView() {
		// Inflated with a null parent, so the caller supplies layout params when adding the view.
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.menu_layout_settlement_pay_mode, null);
		mRadioGroup = (RadioGroup) mView
				.findViewById(R.id.menu_layout_settlement_pay_mode);
		mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.menu_layout_settlement_pay_mode_score:
							Logger.debug(TAG_LOG, "check score pay");
							mCurrentCheck = true;
							break;

						// Any other id, including -1 when the group is cleared, counts as not
						// paying by score.
						default:
							Logger.debug(TAG_LOG, "check weixin pay");
							mCurrentCheck = false;
							break;
						}
					}
				});
	}

	public View getView() {
		return mView;
	}

	public boolean getCurrentIsCheckScore() {
		return mCurrentCheck;
	}


}
