/*
 * Read-only Gson holder for four Strings: a logo, two account pictures from account_first_pic and
 * account_second_pic, and memberLevel, which is kept as text rather than a number.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentPictureDescEntity {

    @SerializedName("logo")
    private String logo;
    @SerializedName("account_first_pic")
    private String accountFirstPicture;
    @SerializedName("account_second_pic")
    private String accountSecondPicture;
    @SerializedName("memberLevel")
    private String memberLevel;

    public String getLogo() {
        return logo;
    }

    public String getAccountFirstPicture() {
        return accountFirstPicture;
    }

    public String getAccountSecondPicture() {
        return accountSecondPicture;
    }

    public String getMemberLevel() {
        return memberLevel;
    }
}
