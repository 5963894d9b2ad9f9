/*
 * Gson-mapped set of trade counts, one string per JSON key. A field stays null when its key is
 * missing, and a caller must parse a value before doing arithmetic with it.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class GetTradeCountEntity
{
    @SerializedName("count_trade")
    public String count_trade;
    @SerializedName("count_ytb_trade")
    public String count_ytb_trade;
    @SerializedName("count_lcb_trade")
    public String count_lcb_trade;
    @SerializedName("count_chain_trade")
    public String count_chain_trade;
    @SerializedName("count_quota_trade")
    public String count_quota_trade;
    @SerializedName("count_glj_trade")
    public String count_glj_trade;
    @SerializedName("count_money_trade")
    public String count_money_trade;
}
