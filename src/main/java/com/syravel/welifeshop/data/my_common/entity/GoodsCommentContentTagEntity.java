/*
 * Holds the list of comment content tags found under the JSON "data" key; each tag is a name and
 * value pair of strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentContentTagEntity
{
    /**
     * Set to an empty list at construction, so it is not null when "data" is missing.
     */
    @SerializedName("data") public List<GoodsCommentContentTagItem> mCommentContentTagItems = new ArrayList<>();

    public static class GoodsCommentContentTagItem
    {
        @SerializedName("name") public String name;
        @SerializedName("value") public String value;
    }
}
