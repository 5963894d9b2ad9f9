/*
 * Decodes the QR content into JSON, reads "num" and "realName", and returns both to the calling
 * screen as extras under the same keys with result code 1, then finishes.
 */
package com.syravel.welifeshop.presentation.view.activity.service.qr.decode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.IDecodeQr;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.QrCombinedTool;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeOrSettlement implements IDecodeQr{

	private Context mContext;
	
	private String mUserID;
	
	private String mRealName;
	
	public DecodeOrSettlement(Context mContext) {
		this.mContext = mContext;
	}
	
	
	@Override
	public void decodeQr(String qrContent) {
		// 对加密的json字串解密
		try {
			String decodeCotentStr = QrCombinedTool.getJsonStr(qrContent);
			
			JSONObject jsonObject = new JSONObject(decodeCotentStr);
			mUserID = jsonObject.getString("num");
			// A missing key throws before setResult, so the screen stays open. A context that is
			// not an Activity fails the cast, and the general catch only prints that error.
			mRealName = jsonObject.getString("realName");
			
			// 将扫码结果返回给上一个界面
			Intent mIntent = new Intent();
			mIntent.putExtra("num", mUserID);
			mIntent.putExtra("realName", mRealName);
			((Activity)mContext).setResult(1, mIntent);
			((Activity)mContext).finish();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
