/*
 * Holds the app download link and QR-code link that Gson fills from the "download_url" and
 * "qrcode_url" JSON keys; with no setters, only that reflection sets the fields.
 */
package com.syravel.welifeshop.data.service.entity;

import com.google.gson.annotations.SerializedName;

public class AppDownloadEntity {

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("qrcode_url")
    private String qrCodeUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    /**
     * A missing key leaves a field null, which string concatenation prints as "null".
     */
    @Override
    public String toString() {
        String downloadUrl = "download_url:" + getDownloadUrl() + "\n";
        String qrCodeUrl = "qrcode_url:" + getQrCodeUrl() + "\n";

        return"--------UserDownloadAppEntity--------\n"
                + downloadUrl
                + qrCodeUrl
                + "--------UserDownloadAppEntity--------\n";
    }
}
