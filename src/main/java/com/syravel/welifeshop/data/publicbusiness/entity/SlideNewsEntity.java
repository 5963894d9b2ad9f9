/*
 * Holds one entry of the slide list parsed from JSON, mapping keys such as is_link, link_url and
 * goods_id by @SerializedName. Unlike NewsEntity it has setters for the link, belong, period and
 * goods fields, so callers can change those after parsing, while id, title and image only have
 * getters.
 */
package com.syravel.welifeshop.data.publicbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class SlideNewsEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * A primitive int, so if the key is absent from the JSON it stays 0 and is never null.
     */
    @SerializedName("is_link")
    private int isLink;

    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("image")
    private String image;

    @SerializedName("belong")
    private String belong;

    /**
     * curr_periods, goods_id and goods_type keep their snake_case spelling in both field and
     * accessor names, so callers use getCurr_periods, getGoods_id and getGoods_type.
     */
    @SerializedName("curr_periods")
    private String curr_periods;

    @SerializedName("goods_id")
    private String goods_id;

    @SerializedName("goods_type")
    private String goods_type;

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getCurr_periods() {
        return curr_periods;
    }

    public void setCurr_periods(String curr_periods) {
        this.curr_periods = curr_periods;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public int getIsLink() {
        return isLink;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImage() {
        return image;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * Prints id, title, isLink, linkUrl and image between marker lines; belong, the period and the
     * goods fields are not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("--------SlideNewsEntity--------\n");
        sb.append("id:").append(getId()).append("\n");
        sb.append("title:").append(getTitle()).append("\n");
        sb.append("isLink:").append(getIsLink()).append("\n");
        sb.append("linkUrl:").append(getLinkUrl()).append("\n");
        sb.append("image:").append(getImage()).append("\n");
        sb.append("--------SlideNewsEntity--------\n");
        return sb.toString();
    }
}
