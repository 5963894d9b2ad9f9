/*
 * Paged balance history read from "data". Each entry records an amount, its source and target, a
 * type with display text, the balance before and after, a time and a note.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的零钱明细数据
 */
public class SmallChangeLogEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Empty list by default, so a page with no "data" key reads as zero entries.
     */
    @SerializedName("data")
    public List<SmallChangeLogItem> data = new ArrayList<>();

    public static class SmallChangeLogItem
    {
        @SerializedName("amount")
        public String amount;
        @SerializedName("from")
        public String from;
        @SerializedName("to")
        public String to;
        @SerializedName("type")
        public String type;
        @SerializedName("type_str")
        public String type_str;
        @SerializedName("before_amount")
        public String before_amount;
        @SerializedName("after_amount")
        public String after_amount;
        @SerializedName("create_time")
        public String create_time;
        @SerializedName("note")
        public String note;
    }
}
