/*
 * Wraps the answer to a town query: the list of child towns plus the three ancestor areas above
 * them, each a ChannelAreaEntity, so a caller can show the province, city and district path
 * without more requests. It also carries the judgeBuy string and a contact object, with every
 * field bound by Gson to a fixed JSON key.
 */
package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 乡镇行政区域实体类
 */

public class ChannelTownEntity {

    @SerializedName("judgeBuy")
    private String judgeBuy;

    @SerializedName("town")
    private List<ChannelAreaEntity> towns;

    @SerializedName("provinceName")
    private ChannelAreaEntity province;

    @SerializedName("cityName")
    private ChannelAreaEntity city;

    /**
     * The district arrives under the key areaName, the same key ChannelCityEntity uses for its
     * province, so the meaning of that key depends on which response is parsed.
     */
    @SerializedName("areaName")
    private ChannelAreaEntity district;

    @SerializedName("contactInfo")
    private ChannelContactEntity contactEntity;

    public List<ChannelAreaEntity> getTowns() {
        return towns;
    }

    public ChannelAreaEntity getProvince() {
        return province;
    }

    public ChannelAreaEntity getCity() {
        return city;
    }

    public ChannelAreaEntity getDistrict() {
        return district;
    }

    public String getJudgeBuy() {
        return judgeBuy;
    }

    public ChannelContactEntity getContactEntity() {
        return contactEntity;
    }

    public void setTowns(List<ChannelAreaEntity> towns) {
        this.towns = towns;
    }

    public void setProvince(ChannelAreaEntity province) {
        this.province = province;
    }

    public void setCity(ChannelAreaEntity city) {
        this.city = city;
    }

    public void setDistrict(ChannelAreaEntity district) {
        this.district = district;
    }

    public void setJudgeBuy(String judgeBuy) {
        this.judgeBuy = judgeBuy;
    }

    public void setContactEntity(ChannelContactEntity contactEntity) {
        this.contactEntity = contactEntity;
    }
}
