/*
 * Holds an order-level summary read from JSON: id, status, money and score totals, creation,
 * payment and update times, payment type, merchant number and user id. Each field is read-only
 * through its getter, and toString prints a subset of them between banner lines.
 */
package com.syravel.welifeshop.data.order.entity;

import com.google.gson.annotations.SerializedName;

public class ProductOrderInfoEntity {

    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("total_fee_money")
    private String totalFeeMoney;
    @SerializedName("total_fee_score")
    private String totalFeeScore;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("last_update_time")
    private String lastUpdateTime;
    @SerializedName("note")
    private String note;
    /**
     * This reads the merchan_num key, while ProductOrderDetailEntity.OrderInfo reads merchant_num,
     * so the two classes fill from different keys.
     */
    @SerializedName("merchan_num")
    private String merchantNo;
    @SerializedName("user_id")
    private String userId;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalFeeMoney() {
        return totalFeeMoney;
    }

    public String getTotalFeeScore() {
        return totalFeeScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getNote() {
        return note;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // A missing value prints as "label:null" because concatenation turns null into "null".
        String id = "id:" + getId() + "\n";
        String status = "status:" + getStatus() + "\n";
        String totalFeeMoney = "totalFeeMoney:" + getTotalFeeMoney() + "\n";
        String totalFeeScore = "totalFeeScore:" + getTotalFeeScore() + "\n";
        String payTime = "payTime:" + getPayTime() + "\n";
        String payType = "payType:" + getPayType() + "\n";
        String merchantNo = "merchantNo:" + getMerchantNo() + "\n";
        String userId = "userId:" + getUserId() + "\n";
        // Eight fields are printed in this order; createTime, lastUpdateTime and note are not
        // included.
        String everyThing = id + status + totalFeeMoney + totalFeeScore + payTime + payType + merchantNo + userId;
        return "--------ProductOrderInfoEntity--------\n" + everyThing + "--------ProductOrderInfoEntity--------\n";
    }
}
