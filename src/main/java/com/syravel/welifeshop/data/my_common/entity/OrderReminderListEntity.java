/*
 * Paged reminder records read from the JSON "list" key, with string page counters. Each item links
 * a reminder to an order and its goods, and to a company given by number, name and email. Status
 * comes both as a raw value and as display text in status_str. Time fields are strings in whatever
 * form the response provides.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderReminderListEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Despite its name, this list holds OrderReminderListItem entries. It is empty rather than
     * null when the key is missing.
     */
    @SerializedName("list")
    public List<OrderReminderListItem> mComplaintList = new ArrayList<>();

    public static class OrderReminderListItem
    {
        @SerializedName("id")
        public String id;

        @SerializedName("type")
        public String type;

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("goods_id")
        public String goods_id;

        @SerializedName("goods_name")
        public String goods_name;

        @SerializedName("goods_amounts")
        public String goods_amounts;

        @SerializedName("order_create_time")
        public String order_create_time;

        @SerializedName("order_id")
        public String order_id;

        @SerializedName("company_no")
        public String company_no;

        @SerializedName("company_name")
        public String company_name;

        @SerializedName("company_email")
        public String company_email;

        @SerializedName("note")
        public String note;

        @SerializedName("complaint_phone") // 催单人手机号
        public String complaint_phone;

        @SerializedName("last_update_time") // 最近的催单时间
        public String last_update_time;

        @SerializedName("status")
        public String status;

        @SerializedName("status_str")
        public String status_str;

        @SerializedName("add_time") // 催单的创建时间
        public String add_time;
    }

}
