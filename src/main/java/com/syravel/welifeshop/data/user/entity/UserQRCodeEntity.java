/*
 * Carries the single shareUrl value that Gson reads from the QR code response and prints it
 * between two frame lines in toString; the URL stays null when the key is absent.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class UserQRCodeEntity {

    @SerializedName("shareUrl")
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String url = "shareUrl:" + getShareUrl() + "\n";
        builder.append("--------UserQRCodeEntity--------").append("\n").append(url)
               .append("--------UserQRCodeEntity--------").append("\n");
        return builder.toString();
    }
}
