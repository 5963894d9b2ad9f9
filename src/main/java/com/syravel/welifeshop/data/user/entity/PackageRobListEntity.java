/*
 * Gson model for one page of a list. It holds string paging counters plus items carrying expire,
 * id, username, avatar, create_time and can_qiang strings under their JSON key names.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PackageRobListEntity {

    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;

    /**
     * Items come from the JSON key "list"; the initializer leaves an empty list on a newly
     * constructed object.
     */
    @SerializedName("list")
    public List<PackageRobListItem> list = new ArrayList<PackageRobListItem>();

    public static class PackageRobListItem{
        @SerializedName("expire")
        public String expire;
        @SerializedName("id")
        public String id;
        @SerializedName("username")
        public String username;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("create_time")
        public String create_time;
        @SerializedName("can_qiang")
        public String can_qiang;
    }
}
