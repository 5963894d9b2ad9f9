package com.syravel.welifeshop.domain.channel.repository;

import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;
import com.syravel.welifeshop.data.channel.entity.VillageManagerEntity;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;

import java.util.List;

import rx.Observable;

/**
 * 渠道商号数据仓库接口
 */

public interface ChannelDataRepository {

    /**
     * 获取省中心列表
     *
     * @return 省中心列表
     */
    Observable<List<ChannelAreaEntity>> getProvinces();

    /**
     * 获取市代列表
     *
     * @param provinceId 省中心ID
     * @return 市代数据
     */
    Observable<ChannelCityEntity> getCities(String provinceId);

    /**
     * 获取县代列表
     *
     * @param cityId 市代ID
     * @return 县代数据
     */
    Observable<ChannelDistrictEntity> getDistricts(String cityId);

    /**
     * 获取镇代列表
     *
     * @param districtId 县代ID
     * @return 镇代数据
     */
    Observable<ChannelTownEntity> getTowns(String districtId);

    /**
     * 获取村代列表
     *
     * @param townId 镇代ID
     * @return 村代数据
     */
    Observable<ChannelVillageEntity> getVillages(String townId);

    /**
     * 获取村级管理人员
     *
     * @param villageId 村代ID
     * @return 村级管理人员数据
     */
    Observable<VillageManagerEntity> getVillageManager(String villageId);

    /**
     * 渠道商号注册功能
     *
     * @param contactPerson 联系人信息
     * @param contactPhone  电话
     * @param serviceAddress 联系人地址
     * @param note  备注
     * @param level 注册申请级别（1,2,3,4）
     * @param areaId 注册区域ID
     * @return 注册申请结果
     */
    Observable<Boolean> register(String contactPerson, String contactPhone, String serviceAddress,
                          String note, String level, String areaId);

    /**
     * 获取商品列表
     * @return 商品列表
     */
    Observable<List<ProductEntity>> getProducts();
}
