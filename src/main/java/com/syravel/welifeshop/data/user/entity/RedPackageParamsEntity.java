/*
 * Gson model holding a single string read from the JSON key getGiftScoreParams.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class RedPackageParamsEntity {
    @SerializedName("getGiftScoreParams")
    public String getGiftScoreParams;
}
