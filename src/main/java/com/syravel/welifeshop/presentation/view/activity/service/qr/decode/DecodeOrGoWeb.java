/*
 * Treats scanned QR content as a web address and opens it through SystemIntentTool; any exception
 * is printed and not rethrown.
 */
package com.syravel.welifeshop.presentation.view.activity.service.qr.decode;

import android.content.Context;

import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.IDecodeQr;
import com.syravel.welifeshop.util.SystemIntentTool;

public class DecodeOrGoWeb implements IDecodeQr{

	private Context mContext;
	
	public DecodeOrGoWeb(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public void decodeQr(String qrContent) {
		// url 类型 直接跳转到 web
		try {
			SystemIntentTool.gotoInternet(qrContent, mContext);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

}
