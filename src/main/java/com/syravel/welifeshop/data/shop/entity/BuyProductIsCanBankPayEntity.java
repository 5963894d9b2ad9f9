/*
 * Holds ten payment-option values, one public string per JSON key from tlpay through phonecostpay,
 * which Gson fills directly. The class has no logic, so it never interprets any of them.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class BuyProductIsCanBankPayEntity {
    @SerializedName("tlpay")
    public String tlpay;

    @SerializedName("jfpay")
    public String jfpay;

    @SerializedName("wxpay")
    public String wxpay;

    @SerializedName("chainpay")
    public String chainpay;

    @SerializedName("gljpay")
    public String gljpay;

    @SerializedName("wcbpay")
    public String wcbpay;

    @SerializedName("ytbpay")
    public String ytbpay;

    @SerializedName("xqbpay")
    public String xqbpay;

    @SerializedName("kqpay")
    public String kqpay;

    @SerializedName("phonecostpay")
    public String phonecostpay;

}
