/*
 * Mutable holder for one carousel slide. Every field but isLink is a String that stays null until
 * set. Every field has a setter, but id has no getter, so it can be written here and not read back
 * through this class.
 */
package com.syravel.welifeshop.domain.publicbusiness.model;

/**
 * One slide of the home carousel, filled by SlideNewsMapper. isLink 1 opens linkUrl; otherwise
 * goods_type picks the target screen.
 */
public class SlideNewsModel {
    private String id;
    private String image;
    private String title;
    /**
     * A primitive int, so an unset slide reads 0; under the class's rule, that takes the
     * goods_type branch rather than opening linkUrl.
     */
    private int isLink;
    private String linkUrl;
    /**
     * goods_id, goods_type, curr_periods and belong are kept as the raw text they were given;
     * nothing here parses or checks them.
     */
    private String goods_id;
    private String goods_type;
    private String curr_periods;
    private String belong;

    /**
     * Write-only: no getId exists.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsLink() {
        return isLink;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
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

    public String getCurr_periods() {
        return curr_periods;
    }

    public void setCurr_periods(String curr_periods) {
        this.curr_periods = curr_periods;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }
}
