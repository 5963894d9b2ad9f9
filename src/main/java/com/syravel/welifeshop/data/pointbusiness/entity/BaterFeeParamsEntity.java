/*
 * Holds fee and limit settings for listed orders as Gson reads them: a commission, its maximum, a
 * revocation hour, a trade minimum and maximum, and a maximum hour. Every value stays a String, so
 * callers must parse before comparing amounts, and a missing JSON key leaves its field null. Apart
 * from the getters the only behaviour is a multi-line toString for logs.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class BaterFeeParamsEntity {

    @SerializedName("commission")
    private String commission;

    @SerializedName("commission_max")
    private String maxCommission;

    @SerializedName("revocation_hour")
    private String revocationHour;

    @SerializedName("trade_max")
    private String maxTradeLimit;

    @SerializedName("trade_min")
    private String minTradeLimit;

    /**
     * The Java field is named timeout but the JSON key is max_hour; renaming the field is
     * harmless, while changing the key would stop it being filled.
     */
    @SerializedName("max_hour")
    private String timeout;

    public String getCommission() {
        return commission;
    }

    public String getMaxCommission() {
        return maxCommission;
    }

    public String getRevocationHour() {
        return revocationHour;
    }

    public String getMaxTradeLimit() {
        return maxTradeLimit;
    }

    public String getMinTradeLimit() {
        return minTradeLimit;
    }

    public String getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, since StringBuilder.append(String) writes it that
        // way.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--------BaterFeeParamsEntity--------").append("\n");
        stringBuilder.append("commission:").append(getCommission()).append("\n");
        stringBuilder.append("maxCommission:").append(getMaxCommission()).append("\n");
        stringBuilder.append("revocationHour:").append(getRevocationHour()).append("\n");
        stringBuilder.append("maxTradeLimit:").append(getMaxTradeLimit()).append("\n");
        stringBuilder.append("minTradeLimit:").append(getMinTradeLimit()).append("\n");
        stringBuilder.append("timeout:").append(getTimeout()).append("\n");
        stringBuilder.append("--------BaterFeeParamsEntity--------").append("\n");

        return stringBuilder.toString();
    }
}
