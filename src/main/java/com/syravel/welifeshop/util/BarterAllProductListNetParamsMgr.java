/*
 * Sends one of four barter product list requests, picking which by a mode string stored in a
 * static field, and reports the outcome to one optional listener. setNetMode stores the mode and
 * selectRunMode dispatches on it to a private helper. Each helper takes a request logic object
 * from CommonComponent, sets its parameters and executes it with a new
 * GetBarterChildCategoryProductResult. That subscriber forwards success or the error message
 * through the runGet... helpers to the listener.
 */
package com.syravel.welifeshop.util;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BarterProductListEntity;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import moon.android.util.logging.Logger;

/**
 * 类描述：所有的GetBarter...Product网络请求管理的参数
 * 
 */
public class BarterAllProductListNetParamsMgr {

    private static final String LOG_TAG = null;

    /**
     * selectRunMode compares the stored mode with these constants using equals, so setNetMode must
     * be given one of them or an equal string.
     */
    public static final String NetModeMainProduct = "NetModeMainProduct";
    public static final String NetModeChildProduct = "NetModeChildProduct";
    public static final String NetModeSerchProduct = "NetModeSerchProduct";
    public static final String NetModeShopProduct = "NetModeShopProduct";

    private Context mContext;
    /**
     * Static, so the mode is shared by every instance: setNetMode on one instance changes which
     * request another instance's selectRunMode sends. The initial empty string matches no mode.
     */
    private static String NetMode = "";

    public interface BarterAllProductListResultListener {
        void getProductListDataSuccess(BarterProductListEntity entity);

        void getProductListDataFailed(String str);
    }

    /**
     * Optional; while it is null, runGetProductListDataSuccess and runGetProductListDataFailed
     * drop the result.
     */
    private BarterAllProductListResultListener mBarterAllProductListResultListener;

    public BarterAllProductListNetParamsMgr(Context context) {
        mContext = context;
    }

    public void setBarterAllProductListResultListener(BarterAllProductListResultListener listener) {
        mBarterAllProductListResultListener = listener;
    }

    /**
     * listener回调的方法，请求成功
     * 
     * @param entity
     */
    private void runGetProductListDataSuccess(BarterProductListEntity entity) {
        if (mBarterAllProductListResultListener != null) {
            mBarterAllProductListResultListener.getProductListDataSuccess(entity);
        }
    }

    /**
     * listener回调的方法，请求失败
     * 
     * @param str
     */
    private void runGetProductListDataFailed(String str) {
        if (mBarterAllProductListResultListener != null) {
            mBarterAllProductListResultListener.getProductListDataFailed(str);
        }
    }

    /**
     * 设置不同的网络请求模式,用于调用不同的网络请求
     * 
     * @param netMode
     */
    public void setNetMode(String netMode) {
        // Writes the shared static field rather than per-instance state, and takes effect at the
        // next selectRunMode call.
        NetMode = netMode;
    }

    /**
     * 方法描述：根据当前的网络请求模式调用对应的商品列表请求
     */
    public void selectRunMode(String cateMain, String cateChild, String seachKey, String shopId, String cityId,
            String accessToken, String page) {

        // Each branch passes on only the arguments its request uses; for example in
        // NetModeShopProduct mode cateMain, cateChild, seachKey and page are ignored, so the shop
        // request carries no page.
        if (NetMode.equals(NetModeMainProduct)) {
            getMainCategoryProduct(cateMain, cityId, accessToken, page);
        }

        else if (NetMode.equals(NetModeChildProduct)) {
            getChildCategoryProduct(cateChild, cityId, accessToken, page);
        }

        else if (NetMode.equals(NetModeSerchProduct)) {
            getSerchProduct(cateMain, cateChild, seachKey, cityId, accessToken, page);
        }

        else if (NetMode.equals(NetModeShopProduct)) {
            getShopProduct(shopId, cityId, accessToken);
        }

        else {
            // With no matching mode, no request is sent and the listener is never called, so a
            // caller waiting for a callback gets none.
            Logger.debug(LOG_TAG, "NetMode Error");
        }
    }

    /**
     * 方法描述：获取主类别下的商品
     */
    private void getMainCategoryProduct(String cate, String selectCityId, String accessToken, String page) {
        BarterProductMgrLogic.GetBarterMainCategoryProductLogic mainCategoryProductLogic = CommonComponent
                .getBarterMainCategoryProduct();
        mainCategoryProductLogic.setParams(cate, selectCityId, accessToken, page);
        // The main-category request reuses the child-category result class, so all four requests
        // report through the same two listener methods.
        mainCategoryProductLogic.execute(new GetBarterChildCategoryProductResult(mContext));
    }

    /**
     * 方法描述：获取子类别下的商品
     */
    private void getChildCategoryProduct(String cateChild, String cityId, String accessToken, String page) {
        BarterProductMgrLogic.GetBarterChildCategoryProductLogic getBarterChildCategoryProductLogic = CommonComponent
                .getBarterChildCategoryProduct();
        getBarterChildCategoryProductLogic.setParams(cateChild, cityId, accessToken, page);
        getBarterChildCategoryProductLogic.execute(new GetBarterChildCategoryProductResult(mContext));
    }

    /**
     * 方法描述：搜索商品
     */
    private void getSerchProduct(String cateMain, String cateChild, String seachKey, String cityId,
            String accessToken, String page) {
        BarterProductMgrLogic.GetBarterSearchProductLogic productLogic = CommonComponent.getBarterSearchProduct();
        productLogic.setParams(cateMain, cateChild, seachKey, cityId, accessToken, page);
        productLogic.execute(new GetBarterChildCategoryProductResult(mContext));
    }

    /**
     * 方法描述：获取货架的商品
     */
    private void getShopProduct(String shopId, String cityId, String accessToken) {
        BarterProductMgrLogic.GetBarterShopProductLogic angGetBarterShopProductLogic = CommonComponent
                .getBarterShopProduct();
        angGetBarterShopProductLogic.setParams(shopId, cityId, accessToken);
        angGetBarterShopProductLogic.execute(new GetBarterChildCategoryProductResult(mContext));
    }

    /**
     * 所有商品列表请求共用的结果回调
     */
    private class GetBarterChildCategoryProductResult extends ShowLoadingSubscriber<BarterProductListEntity> {
        public GetBarterChildCategoryProductResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Throwable.getMessage can be null, so the listener may receive null as the failure
            // text.
            runGetProductListDataFailed(e.getMessage());
        }

        @Override
        public void onNext1(BarterProductListEntity data) {
            // The entity is passed on to the listener as received.
            runGetProductListDataSuccess(data);
        }
    }
}
