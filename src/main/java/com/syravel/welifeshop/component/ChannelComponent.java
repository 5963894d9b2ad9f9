/*
 * Factory for the channel use cases: product lists, region lookups from province down to village,
 * the village manager query and registration. Each public method builds a fresh logic object from
 * ApplicationComponent's thread executor and post-execution thread plus a newly created channel
 * repository. Nothing is cached here, so every call returns independent instances.
 * ApplicationComponent.init must have run first, otherwise the executor and thread handed in are
 * null.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.channel.logic.GetChannelProductListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetCityListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetDistrictListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetProvinceListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetTownListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetVillageListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetVillageManagerLogic;
import com.syravel.welifeshop.domain.channel.logic.RegisterLogic;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepositoryImpl;

public class ChannelComponent {
    /**
     * Builds a new repository on each call. DataLayerComponent in turn constructs a new channel
     * data source with its own REST API, RestApiManager and cache API.
     */
    private static ChannelDataRepository getChannelDataRepository() {
        return new ChannelDataRepositoryImpl(DataLayerComponent.getChannelDataSource());
    }

    /**
     * 获取新加频道商品列表
     *
     * @return
     */
    public static GetChannelProductListLogic getChannelProductListLogic() {
        // Arguments go in executor, post-execution thread, repository order, which is the order
        // every factory in this class uses.
        return new GetChannelProductListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 获取城市列表
     *
     * @return
     */
    public static GetCityListLogic getCityListLogic() {
        // The city, district, province, town and village factories differ only in the logic class
        // they construct.
        return new GetCityListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 获取区县列表
     *
     * @return
     */
    public static GetDistrictListLogic getDistrictListLogic() {
        return new GetDistrictListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 获取省列表
     *
     * @return
     */
    public static GetProvinceListLogic getProvinceListLogic() {
        return new GetProvinceListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 获取镇列表
     *
     * @return
     */
    public static GetTownListLogic getTownListLogic() {
        // Each lookup gets its own repository instance. Only the disc cache behind the channel
        // cache API comes from the DiscCacheManager singleton.
        return new GetTownListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 获取村列表
     *
     * @return
     */
    public static GetVillageListLogic getVillageListLogic() {
        return new GetVillageListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 获取符合条件的村列表
     *
     * @return
     */
    public static GetVillageManagerLogic getVillageManagerLogic() {
        // Wired exactly like the village list factory; the logic class is the only difference.
        return new GetVillageManagerLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }

    /**
     * 注册
     *
     * @return
     */
    public static RegisterLogic registerLogic() {
        // Registration also goes through a channel repository, so it reaches the same kind of data
        // source, REST API and cache pairing as the lookup factories.
        return new RegisterLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), ChannelComponent.getChannelDataRepository());
    }
}
