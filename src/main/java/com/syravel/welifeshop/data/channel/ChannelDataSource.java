/*
 * Declares the channel data operations: walking the administrative area tree from provinces down
 * to villages, with each level fetched by its parent's id, plus a village manager lookup,
 * registration and a product listing, all delivered as RxJava Observables.
 */
package com.syravel.welifeshop.data.channel;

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
 * {@link ChannelDataSource} methods definition.
 */

public interface ChannelDataSource {
    /**
     * Provinces are the root level and take no parent id; each lower level returns a single entity
     * per parent id rather than a list.
     */
    Observable<List<ChannelAreaEntity>> getProvinces();
    Observable<ChannelCityEntity> getCities(String provinceId);
    Observable<ChannelDistrictEntity> getDistricts(String cityId);
    Observable<ChannelTownEntity> getTowns(String districtId);
    Observable<ChannelVillageEntity> getVillages(String townId);
    Observable<VillageManagerEntity> getVillageManager(String id);
    /**
     * Emits one Boolean result; the implementation forwards the six arguments in this exact order,
     * so callers must keep that order.
     */
    Observable<Boolean> register(String name, String mobilePhone, String identityNumber, String areaId, String vc, String mobilePhoneCode);
    Observable<List<ProductEntity>> getProducts();
}
