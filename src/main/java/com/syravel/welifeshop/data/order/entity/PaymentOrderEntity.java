/*
 * Holds one payment record read from JSON, binding each key to a String field through its Gson
 * @SerializedName annotation, and prints the record as framed text with one line per field. Gson
 * fills the private fields by reflection, so the getters return whatever parsing left there, and a
 * key absent from the JSON leaves its field null. Only orderId, createTime and status have
 * setters, so the other values can be changed only by parsing again.
 */
package com.syravel.welifeshop.data.order.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentOrderEntity {
    /**
     * account_string is the only public field and has no getter or setter; toString also leaves it
     * out.
     */
    @SerializedName("account_string")
    public String account_string;
    /**
     * The JSON key orders_id is bound by the annotation string, not by the field name, so renaming
     * the field keeps parsing working but editing the string would leave orderId null.
     */
    @SerializedName("orders_id")
    private String orderId;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("status")
    private String status;

    @SerializedName("message_first")
    private String messageFirst;

    @SerializedName("message_second")
    private String messageSecond;

    /**
     * Numeric-looking values such as score stay Strings, so callers must parse them and handle
     * null themselves.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("income_score")
    private String incomeScore;

    @SerializedName("shop_payment")
    private String shopPayment;

    @SerializedName("gold_basin")
    private String goldBasin;

    @SerializedName("silver_basin")
    private String silverBasin;

    @SerializedName("count_basin")
    private String countBasin;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getMessageFirst() {
        return messageFirst;
    }

    public String getMessageSecond() {
        return messageSecond;
    }

    public String getScore() {
        return score;
    }

    public String getIncomeScore() {
        return incomeScore;
    }

    public String getShopPayment() {
        return shopPayment;
    }

    public String getGoldBasin() {
        return goldBasin;
    }

    public String getSilverBasin() {
        return silverBasin;
    }

    public String getCountBasin() {
        return countBasin;
    }

    @Override
    public String toString() {

        // A null field prints as "null" because Java string concatenation converts null that way,
        // e.g. a missing score yields "score:null".
        String orderId = "orderId:" + getOrderId() + "\n";
        String createTime = "createTime:" + getCreateTime() + "\n";
        String status = "status:" + getStatus() + "\n";
        String messageFirst = "message_first:" + getMessageFirst() + "\n";
        String messageSecond = "message_second:" + getMessageSecond() + "\n";
        String score = "score:" + getScore() + "\n";
        String incomeScore = "income_score:" + getIncomeScore() + "\n";
        String shopPayment = "shop_payment:" + getShopPayment() + "\n";
        String goldBasin = "gold_basin:" + getGoldBasin() + "\n";
        String silverBasin = "silver_basin:" + getSilverBasin() + "\n";
        String countBasin = "count_basin:" + getCountBasin() + "\n";
        // The order of this concatenation fixes the output order, starting with orderId and ending
        // with count_basin.
        String everyThing = orderId + createTime + status + messageFirst + messageSecond + score + incomeScore + shopPayment + goldBasin + silverBasin + countBasin;
        return "--------OrderPaymentEntity--------\n" + everyThing + "--------OrderPaymentEntity--------\n";
    }
}
