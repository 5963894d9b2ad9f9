/*
 * Paged complaint records: currentPage and totalPage, plus items from the JSON "list" key. Each
 * item links a complaint to an order (order_id, goods name, amount, order creation time) and to
 * the company involved. It also carries the complaint's type, note and status. Every value is a
 * string, so status and type are compared as text unless parsed.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderComplaintListEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Empty by default, so iteration works when the "list" key is absent.
     */
    @SerializedName("list")
    public List<OrderComplaintListItem> mComplaintList = new ArrayList<>();

    public static class OrderComplaintListItem
    {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("goods_name")
        public String goods_name;
        @SerializedName("goods_amounts")
        public String goods_amounts;
        @SerializedName("order_create_time")
        public String order_create_time;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("be_complaint_user")
        public String be_complaint_user;
        @SerializedName("company_name")
        public String company_name;
        @SerializedName("company_no")
        public String company_no;
        @SerializedName("complaint_user")
        public String complaint_user;
        @SerializedName("complaint_phone") // 投诉人手机号
        public String complaint_phone;
        @SerializedName("note")
        public String note;
        @SerializedName("status")
        public String status;
    }
}
