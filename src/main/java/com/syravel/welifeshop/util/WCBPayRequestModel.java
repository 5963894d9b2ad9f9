/*
 * Encodes a payment request as pipe-separated text and parses it back. toString writes version,
 * app mark, order number and amount, each followed by "|", and createModel splits on "|", reads
 * the version first and accepts only version 1 with exactly four parts.
 */
package com.syravel.welifeshop.util;

class WCBPayRequestModel {

    private static final int VERSION_COEE1 = 1;
    private static final int APP_MARK_YUN_JIA_SHU = 101;

    public int version;
    public int appMark;//云佳数，固定 101

    public String orderNo;
    public String amount;

    public WCBPayRequestModel() {
        this.version = VERSION_COEE1;
        this.appMark = APP_MARK_YUN_JIA_SHU;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        append(string, version);
        append(string, appMark);
        append(string, orderNo);
        append(string, amount);
        return string.toString();
    }

    private static void append(StringBuilder string, String arg) {
        // A null field is written as empty text, but String.split drops trailing empty strings, so
        // a null amount gives "1|101|A||", which splits to three parts and fails to parse.
        string.append((arg == null ? "" : arg) + "|");
    }

    private static void append(StringBuilder string, int arg) {
        string.append(arg + "|");
    }

    public static WCBPayRequestModel createModel(String string) {

        if (string == null) {
            return null;
        }

        String[] array = string.split("\\|");
        // Input made only of separators, such as "||", splits to an empty array; empty input
        // splits to one empty string, which toInt turns into -1.
        if (array.length < 1) {
            return null;
        }

        int version = toInt(array[0]);

        if (version == VERSION_COEE1) {
            return createModelWithVersion1(array);
        }

        return null;
    }

    private static WCBPayRequestModel createModelWithVersion1(String[] array) {

        if (array.length != 4) {
            return null;
        }

        WCBPayRequestModel model = new WCBPayRequestModel();
        int index = 0;
        model.version = VERSION_COEE1;
        // The app mark is parsed but not compared with 101; a non-number becomes -1.
        model.appMark = toInt(array[++index]);
        model.orderNo = array[++index];
        model.amount = array[++index];

        return model;
    }

    /**
     * Returns -1 for null or non-numeric text, and -1 never matches version 1.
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
