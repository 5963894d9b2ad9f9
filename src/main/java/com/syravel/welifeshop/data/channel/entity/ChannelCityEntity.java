/*
 * Wraps the answer to a city query: the child city areas under the key city, plus the parent
 * province, which the server sends under the key areaName rather than a province-named key.
 */
package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地级行政区域实体类
 */
public class ChannelCityEntity {

    @SerializedName("city")
    private List<ChannelAreaEntity> cities;

    @SerializedName("areaName")
    private ChannelAreaEntity belongProvince;

    public List<ChannelAreaEntity> getCities() {
        return cities;
    }

    public ChannelAreaEntity getBelongProvince() {
        return belongProvince;
    }

    public void setCities(List<ChannelAreaEntity> cities) {
        this.cities = cities;
    }

    public void setBelongProvince(ChannelAreaEntity belongProvince) {
        this.belongProvince = belongProvince;
    }
}
