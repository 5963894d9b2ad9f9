/*
 * Repository implementation that forwards each call, with its arguments unchanged, to the
 * ChannelDataSource given in the constructor. It returns that source's Observable as is, with no
 * caching, mapping or fallback. Any validation must already have happened in the caller.
 */
package com.syravel.welifeshop.domain.channel.repository;

import com.syravel.welifeshop.data.channel.ChannelDataSource;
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
 * 渠道商号数据仓库实现类
 */

public class ChannelDataRepositoryImpl implements ChannelDataRepository {

    /**
     * Final and set once. Every method reads it, so a null source fails on the first call rather
     * than at construction.
     */
    private final ChannelDataSource mChannelDataSource;

    public ChannelDataRepositoryImpl(ChannelDataSource channelDataSource) {
        mChannelDataSource = channelDataSource;
    }

    @Override
    public Observable<List<ChannelAreaEntity>> getProvinces() {
        return mChannelDataSource.getProvinces();
    }

    @Override
    public Observable<ChannelCityEntity> getCities(String provinceId) {
        // provinceId is passed on unchecked. GetCityListLogic rejects null or empty values before
        // it calls this method, but the method itself does not.
        return mChannelDataSource.getCities(provinceId);
    }

    @Override
    public Observable<ChannelDistrictEntity> getDistricts(String cityId) {
        return mChannelDataSource.getDistricts(cityId);
    }

    @Override
    public Observable<ChannelTownEntity> getTowns(String districtId) {
        return mChannelDataSource.getTowns(districtId);
    }

    @Override
    public Observable<ChannelVillageEntity> getVillages(String townId) {
        return mChannelDataSource.getVillages(townId);
    }

    @Override
    public Observable<VillageManagerEntity> getVillageManager(String villageId) {
        return mChannelDataSource.getVillageManager(villageId);
    }

    @Override
    public Observable<Boolean> register(String contactPerson, String contactPhone, String serviceAddress, String note, String level, String areaId) {
        // All six registration fields reach the data source unvalidated here.
        // RegisterLogic.checkParams is where the required fields, the 11-character phone and the 1
        // to 4 level are checked.
        return mChannelDataSource.register(contactPerson, contactPhone, serviceAddress, note, level, areaId);
    }

    @Override
    public Observable<List<ProductEntity>> getProducts() {
        return mChannelDataSource.getProducts();
    }
}
