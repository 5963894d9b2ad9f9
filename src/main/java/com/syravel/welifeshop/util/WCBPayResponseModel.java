/*
 * Encodes a payment result as pipe-separated text, parses it back and tells success from
 * cancellation by result code. toString writes six fields, each followed by "|", and createModel
 * accepts only version 1 with exactly six parts. A new instance starts with result code C0, so a
 * response that is never filled in reads as cancelled rather than successful.
 */
package com.syravel.welifeshop.util;

import moon.android.util.logging.Logger;

class WCBPayResponseModel {

    private static final String TAG_LOG = "WCBPayResponseModel";

    private static final int VERSION_COEE1 = 1;

    private static final int APP_MARK_YUN_JIA_SHU = 101;

    public static final String CODE_SUCCESS = "00";

    public static final String CODE_CANCELLED = "C0";

    public int version;

    public int appMark;// 云佳数，固定 101

    public String orderNo;

    public String amount;

    /**
     * Only "00" counts as success and only "C0" as cancelled; any other code, null included, makes
     * both checks false.
     */
    public String resultCode; // 00: 支付成功， C0: 取消支付 其它代码： 支付失败；

    public String payTrackNo; // 支付跟踪号

    public WCBPayResponseModel() {
        this.version = VERSION_COEE1;
        this.appMark = APP_MARK_YUN_JIA_SHU;
        this.resultCode = CODE_CANCELLED;
    }

    /**
     * Calls equals on the constant, so a null resultCode yields false instead of throwing.
     */
    public boolean isPaySuccess() {
        return CODE_SUCCESS.equals(resultCode);
    }

    public boolean isPayCancelled() {
        return CODE_CANCELLED.equals(resultCode);
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        append(string, version);
        append(string, appMark);
        append(string, orderNo);
        append(string, amount);
        append(string, resultCode);
        append(string, payTrackNo);
        // Version 1, mark 101, order A, amount 9.9, code 00 and track T give "1|101|A|9.9|00|T|".
        return string.toString();
    }

    private static void append(StringBuilder string, String arg) {
        string.append((arg == null ? "" : arg) + "|");
    }

    private static void append(StringBuilder string, int arg) {
        string.append(arg + "|");
    }

    public static WCBPayResponseModel createModel(String string) {

        if (string == null) {
            return null;
        }

        String[] array = string.split("\\|");

        if (array.length < 1) {
            return null;
        }

        int version = toInt(array[0]);

        if (version == VERSION_COEE1) {
            return createModelWithVersion1(array);
        }

        return null;
    }

    private static WCBPayResponseModel createModelWithVersion1(String[] array) {

        // String.split drops trailing empty strings, so a null or empty payTrackNo written by
        // toString (ending "00||") parses to five parts and is rejected here with a log line.
        if (array.length != 6) {
            Logger.debug(TAG_LOG, "array.legth:" + array.length);
            return null;
        }

        WCBPayResponseModel model = new WCBPayResponseModel();
        int index = 0;
        model.version = VERSION_COEE1;
        // appMark is parsed without checking that it equals 101; non-numeric text becomes -1.
        model.appMark = toInt(array[++index]);
        model.orderNo = array[++index];
        model.amount = array[++index];
        model.resultCode = array[++index];
        model.payTrackNo = array[++index];
        return model;
    }

    /**
     * Returns -1 for null or non-numeric text; -1 never equals version 1, so such a version field
     * makes createModel return null.
     */
    private static int toInt(String str) {

        if (str == null) {
            return -1;
        }

        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return -1;
    }
}
