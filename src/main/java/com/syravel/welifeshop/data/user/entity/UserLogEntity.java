/*
 * Gson model for one page of operation log entries. Each entry maps snake_case keys such as
 * operator_name and op_time to string fields, and the page carries string currentPage and
 * totalPage counters.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserLogEntity {

    /**
     * Entries come from the JSON key "data", not "list"; a freshly constructed object starts with
     * an empty list.
     */
    @SerializedName("data")
    public List<UserLogEntityItem> data = new ArrayList<UserLogEntityItem>();

    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;

    public static class UserLogEntityItem{
        @SerializedName("id")
        public String id;
        /**
         * These Java fields carry an m prefix while their JSON keys do not; the annotations bridge
         * the difference.
         */
        @SerializedName("operator_name")
        public String mOperatorName;
        @SerializedName("operator_id")
        public String mOperatorId;
        @SerializedName("access_target_name")
        public String mAccessTargetName;
        @SerializedName("message")
        public String mMessage;
        @SerializedName("op_ip")
        public String opIp;
        @SerializedName("op_time")
        public String opTime;
    }
}
