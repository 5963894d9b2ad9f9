/*
 * Exchange parameters, read as four nested JSON objects: rates, units, input limits and display
 * flags. Rate, Unit and Show share the keys chain, score and money, so one exchange kind is read
 * by using the same key in each object. InputLimit instead puts the kind at the front of each key
 * name. Every value is a string, including the rates and show flags, so callers parse them before
 * computing or testing.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class JingQuanDuiHuangParamsEntity
{
    /**
     * Each nested object stays null if the response leaves it out, so check it before reading its
     * fields.
     */
    @SerializedName("rate")
    public Rate mRate;
    @SerializedName("unit")
    public Unit mUnit;
    @SerializedName("input_limit")
    public InputLimit mInputLimit;
    @SerializedName("show")
    public Show mShow;

    public static class Rate
    {
        @SerializedName("chain") // 链特兑换比例
        public String chain;
        @SerializedName("score") // 金券
        public String score;
        @SerializedName("money") // 还款兑换比例
        public String money;
    }

    public static class InputLimit
    {
        @SerializedName("chain_max_coupons") // 最高可兑换链券
        public String chain_max_coupons;
        @SerializedName("chain_max_need") // 最高需要链特数量
        public String chain_max_need;
        @SerializedName("score_max_coupons") // 最高可兑换金券
        public String score_max_coupons;
        @SerializedName("money_max_coupons") // 最高可兑券
        public String money_max_coupons;
    }

    public static class Unit
    {
        @SerializedName("chain") // 链特
        public String chain;
        @SerializedName("score") // 金券
        public String score;
        @SerializedName("money") // 可兑券
        public String money;
    }

    public static class Show
    {
        @SerializedName("chain") // 是否显示链特换链券
        public String chain;
        @SerializedName("score") // 是否显示金券换金券券
        public String score;
        @SerializedName("money") // 是否显示还款兑换
        public String money;
        @SerializedName("show_num") // 当前兑券显示多少
        public String show_num;
    }
}
