/*
 * Holds one delivery record for an order as parsed from JSON, with read-only getters and a
 * banner-framed toString. Two fields are renamed from their keys: waybill_id becomes expressNumber
 * and delivery_company becomes expressCompany, so code looking for the JSON names must use these
 * getters.
 */
package com.syravel.welifeshop.data.order.entity;

import com.google.gson.annotations.SerializedName;

public class ProductOrderDeliveryEntity {

    /**
     * Bound to the waybill_id key; only the annotation string ties the two, so it must match the
     * server's key exactly.
     */
    @SerializedName("waybill_id")
    private String expressNumber;
    @SerializedName("orders_id")
    private String orderId;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("receiver_phone")
    private String receiverPhone;
    @SerializedName("receiver_address")
    private String receiverAddress;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("status")
    private String status;
    @SerializedName("note")
    private String note;
    /**
     * Bound to delivery_company; the field name expressCompany is only the Java side of that
     * mapping.
     */
    @SerializedName("delivery_company")
    private String expressCompany;

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    @Override
    public String toString() {
        // Any field whose key was absent prints as "label:null" because concatenation turns null
        // into "null".
        String expressNumber = "expressNumber:" + getExpressNumber() + "\n";
        String orderId = "orderId:" + getOrderId() + "\n";
        String receiver = "receiver:" + getReceiver() + "\n";
        String receiverPhone = "receiverPhone:" + getReceiverPhone() + "\n";
        String receiverAddress = "receiverAddress:" + getReceiverAddress() + "\n";
        String status = "status:" + getStatus() + "\n";
        String note = "note:" + getNote() + "\n";
        String expressCompany = "expressCompany:" + getExpressCompany() + "\n";
        // Eight of the nine fields go into the output, in this order; createTime is not included.
        String everyThing = expressNumber + orderId + receiver + receiverPhone + receiverAddress + status + note + expressCompany;
        return "--------ProductOrderDeliveryEntity--------\n" + everyThing + "--------ProductOrderDeliveryEntity--------\n";
    }
}
