/*
 * Holds one video record parsed from JSON through @SerializedName and read through getters only,
 * with add_time mapped to addTime and kept as a String.
 */
package com.syravel.welifeshop.data.publicbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class VideoEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    @SerializedName("add_time")
    private String addTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * Prints all five fields, each on its own line, between two marker lines.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("--------VideoEntity--------\n");
        sb.append("id:").append(getId()).append("\n");
        sb.append("name:").append(getName()).append("\n");
        sb.append("image:").append(getImage()).append("\n");
        sb.append("link:").append(getLink()).append("\n");
        sb.append("addTime:").append(getAddTime()).append("\n");
        sb.append("--------VideoEntity--------\n");
        return sb.toString();
    }
}
