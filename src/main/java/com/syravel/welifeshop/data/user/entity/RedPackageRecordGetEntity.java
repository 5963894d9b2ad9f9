/*
 * Gson model for one page of received records. It holds totals (getCountScore, getCountNum), the
 * owner's username and avatar, string paging counters and a list of items, each with username, id,
 * get_score, avatar and create_time.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RedPackageRecordGetEntity {
    @SerializedName("getCountScore")
    public String getCountScore;
    @SerializedName("getCountNum")
    public String getCountNum;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Filled from the JSON key get_list and starts empty rather than null on a freshly constructed
     * object.
     */
    @SerializedName("get_list")
    public List<PackageRecordGetItemEntity> get_list = new ArrayList<PackageRecordGetItemEntity>();
    @SerializedName("totalPage")
    public String totalPage;
    @SerializedName("currentPage")
    public String currentPage;

    /**
     * Field names match their JSON keys exactly.
     */
    public static class PackageRecordGetItemEntity{
        @SerializedName("username")
        public String username;
        @SerializedName("id")
        public String id;
        @SerializedName("get_score")
        public String get_score;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("create_time")
        public String create_time;
    }
}
