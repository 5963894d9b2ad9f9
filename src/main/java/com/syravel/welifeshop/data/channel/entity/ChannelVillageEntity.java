/*
 * Wraps the answer to a village query, one level below ChannelTownEntity: the child village list
 * under key village, the four ancestor areas province, city, district and town, the judgeBuy
 * string and the contact object. Each field is bound to its JSON key by Gson, and the getters and
 * setters pass references through with no copying or checks, so a key absent from the body leaves
 * its field null.
 */
package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 村级行政区域实体类
 */
public class ChannelVillageEntity {

    @SerializedName("judgeBuy")
    private String judgeBuy;

    @SerializedName("village")
    private List<ChannelAreaEntity> villages;

    @SerializedName("provinceName")
    private ChannelAreaEntity province;

    @SerializedName("cityName")
    private ChannelAreaEntity city;

    @SerializedName("areaName")
    private ChannelAreaEntity district;

    /**
     * townName is the only ancestor key not present in ChannelTownEntity; the other ancestor keys
     * match that class, so both responses map the shared levels the same way.
     */
    @SerializedName("townName")
    private ChannelAreaEntity town;

    @SerializedName("contactInfo")
    private ChannelContactEntity contactEntity;

    public List<ChannelAreaEntity> getVillages() {
        return villages;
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

    public ChannelAreaEntity getTown() {
        return town;
    }

    public String getJudgeBuy() {
        return judgeBuy;
    }

    public ChannelContactEntity getContactEntity() {
        return contactEntity;
    }

    public void setVillages(List<ChannelAreaEntity> villages) {
        this.villages = villages;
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

    public void setTown(ChannelAreaEntity town) {
        this.town = town;
    }

    public void setJudgeBuy(String judgeBuy) {
        this.judgeBuy = judgeBuy;
    }

    public void setContactEntity(ChannelContactEntity contactEntity) {
        this.contactEntity = contactEntity;
    }
}
