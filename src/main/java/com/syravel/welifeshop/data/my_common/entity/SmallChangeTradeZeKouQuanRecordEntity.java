/*
 * Paged exchange records from "data". Each record has user identifiers, the amount, the rate
 * ex_rate, the resulting score_amount and add_time, all as strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SmallChangeTradeZeKouQuanRecordEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Empty by default, so a page with no "data" key shows nothing instead of failing.
     */
    @SerializedName("data")
    public List<SmallChangeTradeZeKouQuanRecordItem> mSmallChangeTradeZeKouQuanRecordItems = new ArrayList<>();

    public static class SmallChangeTradeZeKouQuanRecordItem
    {
        @SerializedName("register_number")
        public String register_number;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("amount")
        public String amount;
        @SerializedName("ex_rate")
        public String ex_rate;
        @SerializedName("score_amount")
        public String score_amount;
        @SerializedName("add_time")
        public String add_time;
    }
}
