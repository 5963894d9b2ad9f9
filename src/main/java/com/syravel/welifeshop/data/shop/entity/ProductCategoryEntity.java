/*
 * Holds one product category with an id, name, add time, sort key and app_show value, all strings
 * read by Gson. The getters and setters only copy fields, and toString prints every field between
 * banner lines for logging.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("add_time")
    private String addTime;

    /**
     * The sort key stays a string, so ordering by it as text would place "10" before "9".
     */
    @SerializedName("sort_id")
    private String sortId;

    /**
     * The raw app_show string; no helper here turns it into a boolean.
     */
    @SerializedName("app_show")
    private String appShow;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSortId() {
        return sortId;
    }

    public String getAppShow() {
        return appShow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setAppShow(String appShow) {
        this.appShow = appShow;
    }

    @Override
    public String toString() {
        // Each part is key:value plus a newline, so the output has one field per line between the
        // two banners, and a null field prints as null.
        String idString = ("id:"+getId() + "\n");
        String nameString = ("name:"+getName() + "\n");
        String addTimeString = ("add_time:"+getAddTime() + "\n");
        String sortIdString = ("sort_id:"+getSortId() + "\n");
        String appShowString = ("app_show:"+getAppShow() + "\n");
        return "--------CompanyEntity--------\n"
                + idString
                + nameString
                + addTimeString
                + sortIdString
                + appShowString + "--------CompanyEntity--------"
                + "\n";
    }
}
