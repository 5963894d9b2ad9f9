/*
 * Paged operation log from "data". Each entry gives an amount, a type code with display text
 * type_str, the balance before and after, a time and a note, all as strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 云包码操作记录 Entity
 */
public class YunBaoMaOperationLogEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Empty list by default, so a response without "data" yields no entries instead of null.
     */
    @SerializedName("data")
    public List<YunBaoMaOperationLogItem> mYunBaoMaOperationLogItems = new ArrayList<>();

    public static class YunBaoMaOperationLogItem
    {
        @SerializedName("amount")
        public String amount;
        @SerializedName("type")
        public String type;
        @SerializedName("type_str") // 操作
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
