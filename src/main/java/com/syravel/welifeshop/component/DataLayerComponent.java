/*
 * Builds the data-layer object graph by hand. Each public getter returns a new data source
 * assembled from new REST APIs; the shop and channel sources also get a cache API backed by disc
 * storage. Every REST API gets its own RestApiManager, which combines the application context with
 * an ApiExecuteLogic made from a request-params manager and a token manager. Nothing is memoized,
 * so each call allocates the whole chain again. The disc cache comes from the DiscCacheManager
 * singleton, and the executor and context come from ApplicationComponent, which must be
 * initialized first.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.data.channel.ChannelDataSource;
import com.syravel.welifeshop.data.channel.ChannelDataSourceImpl;
import com.syravel.welifeshop.data.channel.cache.ChannelCacheApi;
import com.syravel.welifeshop.data.channel.cache.ChannelCacheApiImpl;
import com.syravel.welifeshop.data.channel.net.ChannelRestApi;
import com.syravel.welifeshop.data.channel.net.ChannelRestApiImpl;
import com.syravel.welifeshop.data.core.net.ApiExecuteLogic;
import com.syravel.welifeshop.data.core.net.ApiRequestParamsManager;
import com.syravel.welifeshop.data.core.net.ApiTokenManager;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.my_common.CommonDataSource;
import com.syravel.welifeshop.data.my_common.CommonDataSourceCloudImpl;
import com.syravel.welifeshop.data.my_common.net.CommonRestApi;
import com.syravel.welifeshop.data.my_common.net.CommonRestApiImpl;
import com.syravel.welifeshop.data.order.OrderDataSource;
import com.syravel.welifeshop.data.order.OrderDataSourceImpl;
import com.syravel.welifeshop.data.order.net.OrderRestApi;
import com.syravel.welifeshop.data.order.net.OrderRestApiImpl;
import com.syravel.welifeshop.data.pointbusiness.PointBusinessDataSource;
import com.syravel.welifeshop.data.pointbusiness.PointBusinessDataSourceImpl;
import com.syravel.welifeshop.data.pointbusiness.net.BaterRestApi;
import com.syravel.welifeshop.data.pointbusiness.net.BaterRestApiImpl;
import com.syravel.welifeshop.data.pointbusiness.net.PointBusinessRestApi;
import com.syravel.welifeshop.data.pointbusiness.net.PointBusinessRestApiImpl;
import com.syravel.welifeshop.data.publicbusiness.PublicBusinessDataSource;
import com.syravel.welifeshop.data.publicbusiness.PublicBusinessDataSourceImpl;
import com.syravel.welifeshop.data.publicbusiness.net.NewsRestApi;
import com.syravel.welifeshop.data.publicbusiness.net.NewsRestApiImpl;
import com.syravel.welifeshop.data.service.ServiceDataSource;
import com.syravel.welifeshop.data.service.ServiceDataSourceImpl;
import com.syravel.welifeshop.data.service.net.ServiceRestApi;
import com.syravel.welifeshop.data.service.net.ServiceRestApiImpl;
import com.syravel.welifeshop.data.shop.ShopDataSource;
import com.syravel.welifeshop.data.shop.ShopDataSourceImpl;
import com.syravel.welifeshop.data.shop.cache.ProductCacheApi;
import com.syravel.welifeshop.data.shop.cache.ProductCacheApiImpl;
import com.syravel.welifeshop.data.shop.net.ProductRestApi;
import com.syravel.welifeshop.data.shop.net.ProductRestApiImpl;
import com.syravel.welifeshop.data.shop.net.ShoppingCartRestApi;
import com.syravel.welifeshop.data.shop.net.ShoppingCartRestApiImpl;
import com.syravel.welifeshop.data.user.UserDataSource;
import com.syravel.welifeshop.data.user.UserDataSourceCloudImpl;
import com.syravel.welifeshop.data.user.net.UserRestApi;
import com.syravel.welifeshop.data.user.net.UserRestApiImpl;
import com.syravel.welifeshop.data.util.JsonSerializer;

import moon.android.cache.disc.DiscCacheManager;

public class DataLayerComponent {

    /**
     * 用户数据
     *
     * @return
     */
    public static UserDataSource getUserDataSource() {
        // Returns a new source on each call, built over a freshly made user REST API.
        return new UserDataSourceCloudImpl(getUserRestApi());
    }

    private static UserRestApi getUserRestApi() {
        // This REST API takes a token manager directly, besides the RestApiManager. It therefore
        // ends up with two separate ApiTokenManagerImpl objects: this one and the one inside
        // ApiExecuteLogic.
        return new UserRestApiImpl(getApiTokenManager(), getRestApiManager());
    }

    /**
     * 商品数据
     *
     * @return
     */
    public static ShopDataSource getShopDataSource() {
        // Java evaluates the arguments left to right. The product and cart REST APIs each get a
        // separate RestApiManager before the cache API is built.
        return new ShopDataSourceImpl(
                DataLayerComponent.getProductRestApi(),
                DataLayerComponent.getShoppingCartRestApi(),
                DataLayerComponent.getProductCache()
        );
    }

    private static ProductRestApi getProductRestApi() {
        return new ProductRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    private static ShoppingCartRestApi getShoppingCartRestApi() {
        return new ShoppingCartRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    private static ProductCacheApi getProductCache() {
        // Takes the disc cache from DiscCacheManager, a new JsonSerializer and the data-layer
        // executor. The executor is null unless ApplicationComponent.init has run.
        return new ProductCacheApiImpl(
                DiscCacheManager.getInstance().getDiscCache(),
                getJsonSerializer(),
                ApplicationComponent.getThreadExecutor()
        );
    }

    /**
     * 公益事业数据
     *
     * @return
     */
    public static PublicBusinessDataSource getpublicBusinessDataSource() {
        // Public-business data reads from a news REST API only, with no cache API.
        return new PublicBusinessDataSourceImpl(DataLayerComponent.getNewsRestApi());
    }

    private static NewsRestApi getNewsRestApi() {
        return new NewsRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    /**
     * 公共数据
     *
     * @return
     */
    public static CommonDataSource getCommonDataSource() {
        // Wraps a newly built common REST API; the data source has no cache layer.
        return new CommonDataSourceCloudImpl(getCommonRestApi());
    }

    private static CommonRestApi getCommonRestApi() {
        // Like the user REST API, this one takes a token manager directly as well as the one
        // inside its RestApiManager.
        return new CommonRestApiImpl(
                DataLayerComponent.getApiTokenManager(),
                DataLayerComponent.getRestApiManager());
    }

    /**
     * 频道数据
     *
     * @return
     */
    public static ChannelDataSource getChannelDataSource() {
        // Channel data pairs a REST API with a cache API.
        return new ChannelDataSourceImpl(
                DataLayerComponent.getChannelRestApi(),
                DataLayerComponent.getChannelCacheApi());
    }

    private static ChannelRestApi getChannelRestApi() {
        return new ChannelRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    private static ChannelCacheApi getChannelCacheApi() {
        // The cache API is built the same way as the product cache: DiscCacheManager disc cache, a
        // new serializer and the shared executor.
        return new ChannelCacheApiImpl(
                DiscCacheManager.getInstance().getDiscCache(),
                getJsonSerializer(),
                ApplicationComponent.getThreadExecutor());
    }

    /**
     * 服务数据
     *
     * @return
     */
    public static ServiceDataSource getServiceDataSource() {
        // Service data has a single REST API and no cache.
        return new ServiceDataSourceImpl(getServiceRestApi());
    }

    private static ServiceRestApi getServiceRestApi() {
        return new ServiceRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    /**
     * 强筹数据
     *
     * @return
     */
    public static PointBusinessDataSource getPointBusinessDataSource() {
        // Point-business data takes two REST APIs, the BaterRestApi one first. Each has its own
        // RestApiManager.
        return new PointBusinessDataSourceImpl(getBaterRestApi(), getPointBusinessRestApi());
    }

    private static BaterRestApi getBaterRestApi() {
        return new BaterRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    private static PointBusinessRestApi getPointBusinessRestApi() {
        return new PointBusinessRestApiImpl(
                DataLayerComponent.getRestApiManager());
    }

    /**
     * 订单数据
     *
     * @return
     */
    public static OrderDataSource getOrderDataSource() {
        // Order data has a single REST API and no cache.
        return new OrderDataSourceImpl(getOrderRestApi());
    }

    private static OrderRestApi getOrderRestApi() {
        return new OrderRestApiImpl(DataLayerComponent.getRestApiManager());
    }

    // 功能函数

    private static ApiTokenManager getApiTokenManager() {
        // Returns a new ApiTokenManagerImpl on every call, so no instance is shared between
        // callers by this class.
        return new ApiTokenManagerImpl();
    }

    private static ApiRequestParamsManager getApiRequestParamsManager() {
        // Returns a new ApiRequestParamsManagerImpl, which reads its device and version values at
        // call time rather than holding them.
        return new ApiRequestParamsManagerImpl();
    }

    private static ApiExecuteLogic getApiExecuteLogic() {
        // Pairs request parameters (device MAC, type, id and app version) with token handling for
        // one RestApiManager.
        return new ApiExecuteLogic(getApiRequestParamsManager(), getApiTokenManager());
    }

    private static RestApiManager getRestApiManager() {
        // Reads the context from ApplicationComponent at call time, so a manager built before init
        // gets a null context.
        return new RestApiManager(ApplicationComponent.getApplicationContext(), getApiExecuteLogic());
    }

    private static JsonSerializer getJsonSerializer() {
        // Each cache API receives its own serializer instance.
        return new JsonSerializer();
    }
}
