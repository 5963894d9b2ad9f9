/*
 * Decodes a product-purchase QR string into an order id and opens the product-buy info screen
 * through Navigator. One info object is created per decoder and reused across calls.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

import android.content.Context;

import com.syravel.welifeshop.presentation.Navigator;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeOrByProductBuy implements IDecodeQr {
	public static class DecodeOrByProductBuyInfo {
		public String mProductOrder;
	}

	private Context mContext;
	private DecodeOrByProductBuyInfo info = new DecodeOrByProductBuyInfo();

	public DecodeOrByProductBuy(Context context) {
		mContext = context;
	}

	@Override
	public void decodeQr(String qrString) {

		try {			
			JSONObject originalJson = new JSONObject(QrCombinedTool.getJsonStr(qrString));
			// A missing "order_id" key throws JSONException, which ends decodeQr without
			// navigating.
			info.mProductOrder = originalJson.getString("order_id");

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		execute();

	}
	private void execute()
	{
		
		Navigator nav = new Navigator();
		nav.navigateToQrInfoProductBuy(mContext, info);
	}

}
