/*
 * Gson model of one page of complaint records. It holds paging counters as strings and a list of
 * complaint items, and each item maps snake_case JSON keys to same-named string fields.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComplaintContextEntity {
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Read from the JSON key "list"; the initializer gives a freshly constructed object an empty
     * list rather than null.
     */
    @SerializedName("list")
    public List<ComplaintEntity> complaintEntities = new ArrayList<ComplaintEntity>();

    public static class ComplaintEntity{
        @SerializedName("complaint_user")
        public String complaint_user;
        @SerializedName("be_complaint_user")
        public String be_complaint_user;
        @SerializedName("complaint_phone")
        public String complaint_phone;
        @SerializedName("id")
        public String id;
        @SerializedName("reason")
        public String reason;
        @SerializedName("status")
        public String status;
    }
}
