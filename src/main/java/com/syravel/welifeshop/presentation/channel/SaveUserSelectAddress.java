/*
 * Process-wide static store for the address text picked on each screen of the area chain.
 * getmAddress3 to getmAddress5 join the earlier levels with ">" to build the path shown on the
 * next screen.
 */
package com.syravel.welifeshop.presentation.channel;

public class SaveUserSelectAddress {
    private static String mAddress1;
    private static String mAddress2;
    private static String mAddress3;
    private static String mAddress4;
    private static String mAddress5;

    public static String getmAddress1() {
        return mAddress1;
    }

    public static void setmAddress1(String mAddress1) {
        SaveUserSelectAddress.mAddress1 = mAddress1;
    }

    public static String getmAddress2() {
        return mAddress1;
    }

    public static void setmAddress2(String mAddress2) {
        SaveUserSelectAddress.mAddress2 = mAddress2;
    }

    public static String getmAddress3() {
        return mAddress1 + ">" + mAddress2;
    }

    public static void setmAddress3(String mAddress3) {
        SaveUserSelectAddress.mAddress3 = mAddress3;
    }

    public static String getmAddress4() {
        // With mAddress1 to mAddress3 set to "A", "B" and "C", this returns "A>B>C"; a field that
        // was never set is concatenated as the text "null".
        return mAddress1 + ">" + mAddress2 + ">" + mAddress3;
    }

    public static void setmAddress4(String mAddress4) {
        SaveUserSelectAddress.mAddress4 = mAddress4;
    }

    public static String getmAddress5() {
        return mAddress1 + ">" + mAddress2 + ">" + mAddress3 + ">" + mAddress4;
    }

    public static void setmAddress5(String mAddress5) {
        SaveUserSelectAddress.mAddress5 = mAddress5;
    }
}
