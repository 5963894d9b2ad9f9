/*
 * Handles meeting sign-in QR codes by opening the meeting web address from ConstantUrl in a
 * browser. When no user session is logged in, the user goes through the login screen first. The
 * scanned string itself is not read.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

import android.content.Context;

import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.user.UserLoginActivity;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.constant.ConstantUrl;

public class DecodeOrMeeting implements IDecodeQr {

	private Context mContext;

	public DecodeOrMeeting(Context context) {
		mContext = context;

	}

	@Override
	public void decodeQr(String qrString) {
		UserSession session = UserSession.getInstance();
		if (!session.logined()) {
			Navigator nav = new Navigator();
			nav.navigateToUserLoginByNoHintDialog(mContext,
					new UserLoginActivity.LoginSucessListener() {
						@Override
						public void onLoginSuccess() {
							goToMeetingByNet();
						}
					});
			// This return stops the browser from opening twice; for a logged-out user the page
			// opens only from the login-success callback.
			return;
		}
		goToMeetingByNet();

	}

	private void goToMeetingByNet() {
		
		String url = ConstantUrl.getURLByMeeting();
		SystemIntentTool.gotoInternet(url, mContext);
	}

}
