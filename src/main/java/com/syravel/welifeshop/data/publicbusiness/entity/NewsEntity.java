/*
 * Holds one news item as parsed from JSON, with Gson's @SerializedName mapping snake_case keys
 * such as short_description or view_count onto fields. With no setters, the fields get their
 * values from deserialization, and values such as view_count and last_update_time stay Strings as
 * sent. NewsRestApiImpl uses this one type for list rows, notices, the alert notice and full
 * detail.
 */
package com.syravel.welifeshop.data.publicbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class NewsEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("title")
    private String title;

    @SerializedName("short_description")
    private String shortDesc;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("content")
    private String content;

    /**
     * The author key lands in a field and getter spelled auhtor, so code reading the author must
     * call getAuhtor.
     */
    @SerializedName("author")
    private String auhtor;

    @SerializedName("view_count")
    private String viewCount;

    @SerializedName("last_update_time")
    private String lastUpdateTime;

    @SerializedName("stri_content")
    private String striContent;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getContent() {
        return content;
    }

    public String getAuhtor() {
        return auhtor;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getStriContent() {
        return striContent;
    }

    /**
     * Prints only id, title, short description, keyword, author and view count; category, content,
     * update time and stri_content are left out, and a null field prints as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("--------NewsEntity--------\n");
        sb.append("id:").append(getId()).append("\n");
        sb.append("title:").append(getTitle()).append("\n");
        sb.append("short_description:").append(getShortDesc()).append("\n");
        sb.append("keyword:").append(getKeyword()).append("\n");
        sb.append("auhtor:").append(getAuhtor()).append("\n");
        sb.append("viewCount:").append(getViewCount()).append("\n");
        sb.append("--------NewsEntity--------\n");
        return sb.toString();
    }
}
