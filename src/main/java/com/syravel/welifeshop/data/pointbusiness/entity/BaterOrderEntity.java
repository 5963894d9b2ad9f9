/*
 * Carries one listed order as Gson parses it: order id, number, user name and phone, score,
 * commission fee, bank account details and a server message, plus a local alert flag. Only message
 * and alert have setters, so every other value is fixed once parsed.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class BaterOrderEntity {

    @SerializedName("orders_id")
    private String orderId;

    @SerializedName("number")
    private String number;

    @SerializedName("user_name")
    private String username;

    @SerializedName("score")
    private String score;

    @SerializedName("count_commission")
    private String commissionFee;

    @SerializedName("phone")
    private String phone;

    /**
     * These three keep the JSON snake_case names as field and getter names.
     */
    @SerializedName("account_name")
    private String account_name;

    @SerializedName("account_bank")
    private String account_bank;

    @SerializedName("account_card_num")
    private String account_card_num;

    @SerializedName("message")
    private String message;

    private boolean alert = false;

    public BaterOrderEntity() {

    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public String getAccount_card_num() {
        return account_card_num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNumber() {
        return number;
    }

    public String getUsername() {
        return username;
    }

    public String getScore() {
        return score;
    }

    public String getCommissionFee() {
        return commissionFee;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    @Override
    public String toString() {
        // The dump leaves out the three account fields and message, so logging this object shows
        // no bank details.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--------BaterOrderEntity--------").append("\n");
        stringBuilder.append("orderId:").append(getOrderId()).append("\n");
        stringBuilder.append("number:").append(getNumber()).append("\n");
        stringBuilder.append("username:").append(getUsername()).append("\n");
        stringBuilder.append("score:").append(getScore()).append("\n");
        stringBuilder.append("commissionFee:").append(getCommissionFee()).append("\n");
        stringBuilder.append("phone:").append(getPhone()).append("\n");
        stringBuilder.append("alert:").append(isAlert()).append("\n");
        stringBuilder.append("--------BaterOrderEntity--------").append("\n");

        return stringBuilder.toString();
    }
}
