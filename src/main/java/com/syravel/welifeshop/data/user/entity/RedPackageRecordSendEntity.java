/*
 * Gson model for one page of sent records. It holds summary strings (getGiftScore, sendCountNum,
 * sendCountScore), string paging counters and a list of items, each with count, yetGet, score,
 * create_time, id and type.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RedPackageRecordSendEntity {
    @SerializedName("getGiftScore")
    public String getGiftScore;
    @SerializedName("sendCountNum")
    public String sendCountNum;
    @SerializedName("sendCountScore")
    public String sendCountScore;
    /**
     * Read from the JSON key sendList; the initializer gives a new object an empty list.
     */
    @SerializedName("sendList")
    public List<PackageRecordSendItem> sendList = new ArrayList<PackageRecordSendItem>();
    @SerializedName("totalPage")
    public String totalPage;
    @SerializedName("currentPage")
    public String currentPage;

    /**
     * Each field takes the JSON key of the same name.
     */
    public static class PackageRecordSendItem{
        @SerializedName("count")
        public String count;
        @SerializedName("yetGet")
        public String yetGet;
        @SerializedName("score")
        public String score;
        @SerializedName("create_time")
        public String create_time;
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
    }
}
