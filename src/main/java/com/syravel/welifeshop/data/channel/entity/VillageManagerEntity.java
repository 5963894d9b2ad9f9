/*
 * Wraps the answer to a village manager query: the full chain from one village up to its province,
 * plus a contact object and the judgeBuy string. The JSON keys are ranked rather than named,
 * oneName through fiveName, and the fields map them from the lowest level upward, so oneName is
 * the village and fiveName the province.
 */
package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 村级管理者实体类
 */
public class VillageManagerEntity {

    /**
     * Reordering these mappings would silently swap levels, since all five fields share one type
     * and Gson cannot tell them apart.
     */
    @SerializedName("oneName")
    private ChannelAreaEntity village;

    @SerializedName("twoName")
    private ChannelAreaEntity town;

    @SerializedName("threeName")
    private ChannelAreaEntity district;

    @SerializedName("fourName")
    private ChannelAreaEntity city;

    @SerializedName("fiveName")
    private ChannelAreaEntity province;

    @SerializedName("contactInfo")
    private ChannelContactEntity contactEntity;

    @SerializedName("judgeBuy")
    private String judgeBuy;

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

    public ChannelAreaEntity getVillage() {
        return village;
    }

    public String getJudgeBuy() {
        return judgeBuy;
    }

    public ChannelContactEntity getContactEntity() {
        return contactEntity;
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

    public void setVillage(ChannelAreaEntity village) {
        this.village = village;
    }

    public void setJudgeBuy(String judgeBuy) {
        this.judgeBuy = judgeBuy;
    }

    public void setContactEntity(ChannelContactEntity contactEntity) {
        this.contactEntity = contactEntity;
    }
}
