/*
 * Paged list of terminals read from the JSON "list" key, with the current and total page as
 * strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyAroundTerminalListEntity
{
    @SerializedName("currentPage") public String currentPage;
    @SerializedName("totalPage") public String totalPage;
    /**
     * Empty by default, so a response without "list" reads as zero terminals.
     */
    @SerializedName("list") public List<MyAroundTerminalListItem> list = new ArrayList<>();

    /**
     * Implements Serializable so a single item can pass through Java serialization. All of its
     * fields are Strings, which are serializable too.
     */
    public static class MyAroundTerminalListItem implements Serializable
    {
        /**
         * Fixed version id. Changing it makes items serialized before the change fail to
         * deserialize.
         */
        private static final long serialVersionUID = 1L;

        @SerializedName("id") public String id;
        @SerializedName("title") public String title;
        @SerializedName("address") public String address;
        @SerializedName("company_id") public String company_id;
        @SerializedName("phone") public String phone;
        /**
         * Longitude, latitude and distance are strings and need parsing before any map or distance
         * math.
         */
        @SerializedName("longitude") public String longitude;
        @SerializedName("latitude") public String latitude;
        @SerializedName("image") public String image;
        @SerializedName("type") public String type;
        @SerializedName("no") public String no;
        @SerializedName("distance") public String distance;
        @SerializedName("bind_register_number") public String bind_register_number;
    }
}
