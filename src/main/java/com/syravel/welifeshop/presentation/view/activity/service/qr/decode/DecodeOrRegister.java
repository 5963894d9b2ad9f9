/*
 * Decodes the QR content with QrCombinedTool into JSON, reads the "num" value and routes by login
 * state: to the settlement screen when logged in, or to the user scan screen otherwise.
 */
package com.syravel.welifeshop.presentation.view.activity.service.qr.decode;

import android.content.Context;

import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.IDecodeQr;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.QrCombinedTool;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeOrRegister implements IDecodeQr{

	private Context mContext;
	
	private String mUserID;
	
	public DecodeOrRegister(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public void decodeQr(String qrContent) {
		// 对加密的json字串解密
		try {
			String decodeCotentStr = QrCombinedTool.getJsonStr(qrContent);
			
			JSONObject jsonObject = new JSONObject(decodeCotentStr);
			// getString throws JSONException if "num" is missing. The catch below only prints it,
			// so no screen opens.
			mUserID = jsonObject.getString("num");
			
			if(UserSession.getInstance().logined()){
				new Navigator().navigateToSaoMaNewSettlementActivity(mContext,mUserID);
			}else {
				new Navigator().navigateToUserSanQr(mContext,mUserID);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
