/*
 * Gson model joining summary strings (count, score, yetGet, yetGetScore, username, avatar) with a
 * list of entries. Each entry holds username, get_score, avatar and create_time.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RedPackageInfoEntity {
    @SerializedName("count")
    public String count;
    @SerializedName("score")
    public String score;
    @SerializedName("yetGet")
    public String yetGet;
    @SerializedName("yetGetScore")
    public String yetGetScore;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Filled from the JSON key get_list and starts as an empty list on a freshly constructed
     * object.
     */
    @SerializedName("get_list")
    public List<RedPackageInfoItem> get_list = new ArrayList<RedPackageInfoItem>();

    /**
     * One entry of get_list; every field keeps its JSON key as its Java name.
     */
    public static class RedPackageInfoItem{
        @SerializedName("username")
        public String username;
        @SerializedName("get_score")
        public String get_score;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("create_time")
        public String create_time;
    }
}
