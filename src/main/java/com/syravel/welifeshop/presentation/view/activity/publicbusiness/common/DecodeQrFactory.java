package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.presentation.view.activity.service.qr.decode.DecodeOrGoWeb;
import com.syravel.welifeshop.presentation.view.activity.service.qr.decode.DecodeOrRegister;
import com.syravel.welifeshop.presentation.view.activity.service.qr.decode.DecodeOrSettlement;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeQrFactory {
	public static final String TypeScoreBuy = "ScoreBuy";
	public static final String TypeProduct = "ProductBuy";
	public static final String TypeTransfer = "Transfer";
	public static final String TypeSettlement = "Settlement";
	public static final String TypeRegister = "Register";
	public static final String TypeGotoWeb = "Web";
	static final private String LOG_TAG = "DecodeQrFactory";
	static final private String Domain = "http://";

	public static IDecodeQr createQrInfoByType(String qrstr, Context context) {
		try {
			// A null qrstr throws here, and the catch below turns that into a null return.
			if (checkIsMerting(qrstr)) {
				return new DecodeOrMeeting(context);
			}
			if (checkIsGotoWeb(qrstr)) {

				return new DecodeOrGoWeb(context);
			}

			JSONObject originalJson;

			Logger.debug(LOG_TAG, "Original qrString:" + qrstr);
			originalJson = new JSONObject(QrCombinedTool.getJsonStr(qrstr));
			Logger.debug(LOG_TAG, "Original json:"
					+ originalJson.toString());

			// getString throws JSONException when "type" is absent, which also ends in null.
			String type = originalJson.getString("type");

			if (type.equals(TypeProduct)) {
				return new DecodeOrByProductBuy(context);
			}

			else if (type.equals(TypeTransfer)) {
				return null;
			} else if (type.equals(TypeSettlement)) {
				return null;
			} else if (type.equals(TypeScoreBuy)) {
				return null;
			} else if (type.equals(TypeRegister)) {
				return new DecodeOrRegister(context);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return null;

	}

	/**
	 * Settlement is the only type mapped here. A null type throws NullPointerException, because
	 * nothing here catches it.
	 */
	public static IDecodeQr createQrInfoByAppType(String type, Context context) {
		if (type.equals(TypeSettlement)) {
			return new DecodeOrSettlement(context);
		}

        return null ;
	}

	private static boolean checkIsGotoWeb(String qr) {
		if (TextUtils.isEmpty(qr)) {
			return false;
		}
		boolean httpFlag = false;
		boolean jsonFlag = false;
		if (qr.indexOf(Domain) != -1) {
			httpFlag = true;
		}
		if (qr.indexOf("json") != -1) {
			jsonFlag = true;
		}
		if (httpFlag && (!jsonFlag)) {
			return true;
		}
		return false;
	}

	private static boolean checkIsMerting(String qr) {
		if (qr.contains("meeting.example/signin/detail")) {
			return true;
		}
		return false;
	}
	
}
