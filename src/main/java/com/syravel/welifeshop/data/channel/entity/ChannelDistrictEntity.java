/*
 * Wraps the answer to a district query: the child areas under key area, a judgeBuy value kept as
 * an unparsed string, and a contact object, each bound to its JSON key by Gson.
 */
package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 区县行政区域实体类
 */
public class ChannelDistrictEntity {

    @SerializedName("area")
    private List<ChannelAreaEntity> areas;

    @SerializedName("judgeBuy")
    private String judgeBuy;

    /**
     * ChannelContactEntity needs no import because it lives in this same package.
     */
    @SerializedName("contactInfo")
    private ChannelContactEntity contactEntity;

    public List<ChannelAreaEntity> getAreas() {
        return areas;
    }

    public String getJudgeBuy() {
        return judgeBuy;
    }

    public ChannelContactEntity getContactEntity() {
        return contactEntity;
    }

    public void setJudgeBuy(String judgeBuy) {
        this.judgeBuy = judgeBuy;
    }

    public void setAreas(List<ChannelAreaEntity> areas) {
        this.areas = areas;
    }

    public void setContactEntity(ChannelContactEntity contactEntity) {
        this.contactEntity = contactEntity;
    }
}
