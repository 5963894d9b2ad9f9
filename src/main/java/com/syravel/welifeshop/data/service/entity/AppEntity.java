/*
 * Carries the version-check reply that Gson builds from JSON, keyed by the @SerializedName values,
 * with every field kept as a String. The two link fields have setters and can be changed after
 * parsing, while the five version fields are read-only once filled.
 */
package com.syravel.welifeshop.data.service.entity;

import com.google.gson.annotations.SerializedName;

public class AppEntity {
    @SerializedName("qrcode_link")
    private String qrcode_link;

    @SerializedName("normal_link")
    private String normal_link;

    public String getQrcode_link() {
        return qrcode_link;
    }

    public void setQrcode_link(String qrcode_link) {
        this.qrcode_link = qrcode_link;
    }

    public String getNormal_link() {
        return normal_link;
    }

    public void setNormal_link(String normal_link) {
        this.normal_link = normal_link;
    }

    /**
     * Kept as a String, so no numeric conversion or comparison with an installed version happens
     * in this class.
     */
    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("version_note")
    private String versionNote;
    /**
     * Kept as the raw text the server sends; nothing here turns it into a boolean.
     */
    @SerializedName("version_force")
    private String versionForce;
    @SerializedName("pack_link")
    private String packLink;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNote() {
        return versionNote;
    }

    public String getVersionForce() {
        return versionForce;
    }

    public String getPackLink() {
        return packLink;
    }

    /**
     * Prints only the five version fields between two banner lines; qrcode_link and normal_link do
     * not appear, and any missing field shows as "null".
     */
    @Override
    public String toString() {
        String versionCode = "versionCode:" + getVersionCode() + "\n";
        String versionName = "versionName:" + getVersionName() + "\n";
        String versionNote = "versionNote:" + getVersionNote() + "\n";
        String versionForce = "versionForce:" + getVersionForce() + "\n";
        String packLink = "packLink:" + getPackLink() + "\n";

        return"--------AppEntity--------\n"
                + versionCode
                + versionName
                + versionNote
                + versionForce
                + packLink
                + "--------AppEntity--------\n";
    }
}
