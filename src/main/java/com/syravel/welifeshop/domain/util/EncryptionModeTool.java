/*
 * Builds request signatures and password strings: each method formats its arguments into a fixed
 * key=value text joined by '&' and returns what Md5Tool gives for it, and the two barter methods
 * append the key first. The methods share only the constant key and log tag, so they can be called
 * in any order. Field names, their order and the separators are all part of the text passed on, so
 * editing a format string changes every output.
 */
package com.syravel.welifeshop.domain.util;

import android.text.TextUtils;

import moon.android.util.logging.Logger;

public class EncryptionModeTool {
	/**
	 * Appended after the reqTime value in the two barter methods, so their outputs depend on it.
	 */
	static private String key = "dshjfdskoop";
	private static final String TAG_LOG = "EncryptionModeTool";
	
	public static String encryptionPassword(String password) {

		StringBuffer stringBuffer = new StringBuffer();
		char[] checkPassChar = (Md5Tool.md5(password)).toCharArray();
		
		// The characters of the Md5Tool.md5 result are copied back to front, so "abc" would become
		// "cba", before the Base64 step.
		for(int i = checkPassChar.length - 1; i >= 0; i--) {
		   stringBuffer.append(checkPassChar[i]);
		}
		
		// The reversed text goes through BitmapFileAndBase64Conversion.StringencodeBase64, and
		// leading and trailing whitespace is trimmed from the result.
		return ((BitmapFileAndBase64Conversion.StringencodeBase64(stringBuffer.toString())).trim());
	}
	
	public static String encryptionLoginParams(String type, String versionCode, String sourceApp) {
		return Md5Tool.md5(String.format("type=%s&version_code=%s&source=%s", type, versionCode, sourceApp));
	}
	
	public static String encryptionPayPassword(String payPassword) {
		// The suffix is added before the first call, and the inner result is passed to Md5Tool.md5
		// a second time.
		return Md5Tool.md5(Md5Tool.md5(payPassword + "ymj"));
	}
	
	public static String toSignMsg(String payPassword, String Password, String uniqueCode, String appType) {
		// Calls Md5Tool.MD5 rather than the md5 used by the other methods here.
		return Md5Tool.MD5(String.format("paypw=%s&pw=%s&unique_code=%s&app_type=%s", payPassword, Password, uniqueCode, appType));
	}
	
	public static String toCreateOrderEncryption(String goodsId, String cartInfo, String receiverPhone, String password, String goodListPay, String sourceApp, String reqTime) {
		// TextUtils.isEmpty is true for null or zero length, so those five fields become empty
		// text instead of "null"; sourceApp and reqTime are not guarded, so a null there is
		// formatted as "null".
		return Md5Tool.md5(String.format("goods_id=%s&cart_info=%s&receiver_phone=%s&password=%s&good_list_pay=%s&sourceApp=%s&reqTime=%s", 
				(TextUtils.isEmpty(goodsId)    ? "" : goodsId),    (TextUtils.isEmpty(cartInfo)      ? "" : cartInfo), 
				(TextUtils.isEmpty(receiverPhone) ? "" : receiverPhone), (TextUtils.isEmpty(password) ? "" : password), 
				(TextUtils.isEmpty(goodListPay)   ? "" : goodListPay),   sourceApp,					   reqTime));
	}
	
	public static String redPackageSendEncryption(String payPassword, String score, String redPacketNum, String terminalType, String reqTime) {
		return Md5Tool.md5(String.format("paypw=%s&score=%s&red_packet_num=%s&terminalType=%s&reqTime=%s",
				payPassword, score, redPacketNum, terminalType, reqTime));
	}
	
	public static String winsBabyParamsEncryption(String payPassword, String snatchId, String currPeriods, String  buyPeopleNum, String reqTime, String terminalType) {
		return Md5Tool.md5(String.format("paypw=%s&snatch_id=%s&curr_periods=%s&buy_people_num=%s&reqTime=%s&terminalType=%s", 
				payPassword, snatchId, currPeriods, buyPeopleNum, reqTime, terminalType));
	}
	
	public static String barterMgrFillShopInfoEncryption(String t, String p, String reqTime) {
		// The key is joined onto the pattern itself, so it lands right after the reqTime value and
		// must contain no '%'.
		String allTogethertr = String.format("t=%s&p=%s&reqTime=%s" + key, t, p, reqTime);
		Logger.debug(TAG_LOG, "barterMgrFillShopInfoEncryption,md5=" + Md5Tool.md5(allTogethertr));
		return Md5Tool.md5(allTogethertr);
	}
	
	public static String ConfirmBarterOrderEncryption(String ordersId, String payPassword, String reqTime) {
		String allTogethertr = String.format("orders_id=%s&pay_password=%s&reqTime=%s", ordersId, payPassword, reqTime);
		// Appending after formatting gives the same layout as the method above: the key directly
		// after the reqTime value.
		return Md5Tool.md5(allTogethertr + key);
	}
	
	public static String CreateAllotmentOrderLogicEncryption(String user_id, String goods_id, String goods_version, String goods_amount, String goods_tag, String req_time ) {
		String allTogethertr = String.format("user_id=%s&goods_id=%s&goods_version=%s&goods_amount=%s&goods_tag=%s&req_time=%s", 
				user_id, goods_id, goods_version, goods_amount, goods_tag, req_time);
		
		return Md5Tool.md5(allTogethertr);
	}
	
	public static String BicycleCreateOrderLogicEncryption(String user_id, String bike_no, String req_time, String pay_type, String is_subscribe, String subscribe_time, String use_time) {
		String allTogethertr = String.format("user_id=%s&bike_no=%s&req_time=%s&pay_type=%s&is_subscribe=%s&subscribe_time=%s&use_time=%s", 
				user_id, bike_no, req_time, pay_type, is_subscribe, subscribe_time, use_time);
		Logger.debug(TAG_LOG,"md5前"+allTogethertr);
		Logger.debug(TAG_LOG,"md5后"+Md5Tool.md5(allTogethertr));
		return Md5Tool.md5(allTogethertr);
	}
	
	public static String BicyclePayForSubscribeLogicEncryption(String id, String req_time) {
		String allTogethertr = String.format("id=%s&req_time=%s", id, req_time);
		Logger.debug(TAG_LOG,"md5前"+allTogethertr);
		Logger.debug(TAG_LOG,"md5后"+Md5Tool.md5(allTogethertr));
		return Md5Tool.md5(allTogethertr);
	}

}
