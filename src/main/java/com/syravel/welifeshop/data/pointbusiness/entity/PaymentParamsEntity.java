/*
 * Holds six rebate settings whose JSON keys equal the field names, all kept as Strings. The same
 * six names appear as parameters of payment and paymentByVip, which take them in different
 * positions, so pass each value by its getter rather than by order. There are no setters, so
 * values change only through parsing.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentParamsEntity {

    /**
     * The values stay raw text; this class does no numeric parsing and no check that
     * minScoreAccount is below maxScoreAccount.
     */
    @SerializedName("buckleTheRebates")
    private String buckleTheRebates;
    @SerializedName("shopPayment")
    private String shopPayment;
    @SerializedName("salesAsWhole")
    private String salesAsWhole;
    @SerializedName("incomeScore")
    private String incomeScore;
    @SerializedName("maxScoreAccount")
    private String maxScoreAccount;
    @SerializedName("minScoreAccount")
    private String minScoreAccount;

    public String getBuckleTheRebates() {
        return buckleTheRebates;
    }

    public String getShopPayment() {
        return shopPayment;
    }

    public String getSalesAsWhole() {
        return salesAsWhole;
    }

    public String getIncomeScore() {
        return incomeScore;
    }

    public String getMaxScoreAccount() {
        return maxScoreAccount;
    }

    public String getMinScoreAccount() {
        return minScoreAccount;
    }

    @Override
    public String toString() {
        // Same dump format as the other entities: a delimiter line, one name:value line per field,
        // then the delimiter again.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--------PaymentParamsEntity--------").append("\n");
        stringBuilder.append("buckleTheRebates:").append(getBuckleTheRebates()).append("\n");
        stringBuilder.append("shopPayment:").append(getShopPayment()).append("\n");
        stringBuilder.append("salesAsWhole:").append(getSalesAsWhole()).append("\n");
        stringBuilder.append("incomeScore:").append(getIncomeScore()).append("\n");
        stringBuilder.append("maxScoreAccount:").append(getMaxScoreAccount()).append("\n");
        stringBuilder.append("minScoreAccount:").append(getMinScoreAccount()).append("\n");
        stringBuilder.append("--------PaymentParamsEntity--------").append("\n");

        return stringBuilder.toString();
    }
}
