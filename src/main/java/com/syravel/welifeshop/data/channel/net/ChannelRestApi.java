/*
 * Declares the channel module's server calls: walking the area hierarchy one level at a time from
 * provinces down to a village's manager, submitting a channel partner application, and fetching
 * the product list. Each endpoint URL is a constant built once, when the interface is initialized,
 * by RestApiUrl.makePublicUrlNeedToken from a dotted action name. Every method returns an RxJava
 * Observable, and callers chain the level queries by feeding an id from one result into the next
 * call.
 */
package com.syravel.welifeshop.data.channel.net;

import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;
import com.syravel.welifeshop.data.channel.entity.VillageManagerEntity;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;

import java.util.List;

import rx.Observable;

/**
 * Channel模块接口抽象接口
 */

public interface ChannelRestApi {
    /**
     * 获取省级信息
     */
    String kApiUrlGetProvinces = RestApiUrl.makePublicUrlNeedToken("channel.index");
    /**
     * 获取地级信息
     */
    String kApiUrlGetCities = RestApiUrl.makePublicUrlNeedToken("channel.city");
    /**
     * 获取县级信息
     */
    String kApiUrlGetDistricts = RestApiUrl.makePublicUrlNeedToken("channel.area");
    /**
     * 获取乡级信息
     */
    String kApiUrlGetTowns = RestApiUrl.makePublicUrlNeedToken("channel.town");
    /**
     * 获取村级信息
     */
    String kApiUrlGetVillages = RestApiUrl.makePublicUrlNeedToken("channel.village");
    /**
     * 获取村级管理者信息
     */
    String kApiUrlGetVillageManager = RestApiUrl.makePublicUrlNeedToken("channel.principal");
    /**
     * 申请开通渠道商
     */
    String kApiUrlRegister = RestApiUrl.makePublicUrlNeedToken("channel.register");
    /**
     * 获取商品列表
     */
    String kApiUrlGetProducts = RestApiUrl.makePublicUrlNeedToken("channel.goods");

    Observable<List<ChannelAreaEntity>> getProvinces();

    /**
     * Takes a province id as found in a getProvinces result; the reply lists that province's
     * cities.
     */
    Observable<ChannelCityEntity> getCities(String provinceId);

    Observable<ChannelDistrictEntity> getDistricts(String cityId);

    Observable<ChannelTownEntity> getTowns(String districtId);

    Observable<ChannelVillageEntity> getVillages(String townId);

    Observable<VillageManagerEntity> getVillageManager(String villageId);

    /**
     * All six values are sent as plain strings, and the result signals acceptance only, with no
     * data from the server.
     */
    Observable<Boolean> register(
            String contactPerson,
            String contactPhone,
            String serviceAddress,
            String note,
            String level,
            String areaId
    );

    Observable<List<ProductEntity>> getProducts();
}
