/*
 * Balance data: total, chain counts, withdrawal settings, recharge values and settlement fields,
 * all kept as strings from the JSON keys of the same names.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 我的零钱数据
 */
public class SmallChangeInfoEntity
{
    @SerializedName("id")
    public String id;
    /**
     * Total and the chain counts are strings, so parse them before comparing. As text, "10" sorts
     * before "9".
     */
    @SerializedName("total")
    public String total;
    @SerializedName("uid")
    public String uid;
    @SerializedName("status")
    public String status;
    @SerializedName("chain_count")
    public String chain_count;
    @SerializedName("chain_active_count")
    public String chain_active_count;
    /**
     * can_withdraw, min_withdraw and recharge_max are strings, so any limit check must first parse
     * them to numbers. withdraw_notice is free text for display.
     */
    @SerializedName("can_withdraw")
    public String can_withdraw;
    @SerializedName("min_withdraw")
    public String min_withdraw;
    @SerializedName("withdraw_notice")
    public String withdraw_notice;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("last_update_time")
    public String last_update_time;
    @SerializedName("utype")
    public String utype;
    @SerializedName("score_recharge")
    public String score_recharge;
    @SerializedName("recharge_amount")
    public String recharge_amount;
    @SerializedName("lcb")
    public String lcb;
    @SerializedName("recharge_max")
    public String recharge_max;
    @SerializedName("yin_settlement")
    public String yin_settlement;
    @SerializedName("enterprise_settlement")
    public String enterprise_settlement;
}
