/*
 * Declares the shop's product-side remote operations as RxJava Observables, and in the nested url
 * class keeps one static builder per endpoint. Each builder passes a dotted endpoint name or a
 * slash path to a RestApiUrl factory. Because those builders have package access, only an
 * implementation in this package can turn an operation into its address by calling the matching
 * url method. The factory used by each endpoint is fixed here: makeUrl, makeUrlNeedToken,
 * makePublicUrl, makePublicUrlNeedToken, or one of the two bank-pay query builders. Moving an
 * endpoint to another factory changes how its address is built.
 */
package com.syravel.welifeshop.data.shop.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.shop.entity.AdvertiseProductEntity;
import com.syravel.welifeshop.data.shop.entity.BestNewsProductsEntity;
import com.syravel.welifeshop.data.shop.entity.BuyProductIsCanBankPayEntity;
import com.syravel.welifeshop.data.shop.entity.CategoryRecommendEntity;
import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;
import com.syravel.welifeshop.data.shop.entity.CollectionShopEntity;
import com.syravel.welifeshop.data.shop.entity.CommentCountEntity;
import com.syravel.welifeshop.data.shop.entity.CompanyEntity;
import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;
import com.syravel.welifeshop.data.shop.entity.ProductAndCompanyEntity;
import com.syravel.welifeshop.data.shop.entity.ProductBondEntity;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.data.shop.entity.ProductOrderParamsEntity;
import com.syravel.welifeshop.data.shop.entity.ProductRecommendEntity;
import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyJoinEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductListEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyUserBuyNumberEntity;
import com.syravel.welifeshop.data.shop.entity.WinsParamsEntity;

import java.util.List;

import rx.Observable;

/**
 * Most list queries page with an int begin and offset. getBestNewsProducts passes begin and offset
 * as strings, and the snatch-backed list calls take current and curNum strings, so callers must
 * convert paging values before calling them.
 */
public interface ProductRestApi {

    /**
     * A class declared inside an interface is implicitly public and static, but these methods have
     * package access. Each method builds its address again on every call rather than caching it,
     * unlike the constants in ShoppingCartRestApi.
     */
    public class url {

        static String kApiUrlGetProductCategory() {
            return RestApiUrl.makeUrl((String) "goods.category");
        }

        static String kApiUrlGetProductSubCategory() {
            return RestApiUrl.makeUrl((String) "goods.categorySub");
        }

        static String kApiUrlGetProductByCategory() {
            return RestApiUrl.makeUrl((String) "goods.getWithCategory");
        }

        static String kApiUrlGetMainPageProduct() {
            return RestApiUrl.makeUrl((String) "goods.index");
        }

        /**
         * Product detail is the only goods endpoint built with makePublicUrlNeedToken. The other
         * goods endpoints use makeUrl or makeUrlNeedToken, except goods.debtorGoods, which uses
         * makePublicUrl.
         */
        static String kApiUrlGetProductDetail() {
            return RestApiUrl.makePublicUrlNeedToken("goods.detail");
        }

        static String kApiUrlSearchProduct() {
            return RestApiUrl.makeUrl((String) "goods.search");
        }

        static String kApiUrlGetCompanyList() {
            return RestApiUrl.makeUrl((String) "company.list");
        }

        static String kApiUrlGetCompanyProductList() {
            return RestApiUrl.makeUrl((String) "company.product");
        }

        static String kApiUrlGetHotProductList() {
            return RestApiUrl.makeUrl((String) "goods.hot");
        }

        static String kApiUrlGetMainPageAdvertisement() {
            return RestApiUrl.makeUrl((String) "goods.ad");
        }

        static String kApiUrlGetGoodsBelongCompany() {
            return RestApiUrl.makeUrl((String) "goods.goodsBelong");
        }

        static String kApiUrlGetRecommendProduct() {
            return RestApiUrl.makeUrl((String) "goods.recommend");
        }

        static String kApiUrlGetProductOrderParams() {
            return RestApiUrl.makeUrl((String) "orders.params");
        }

        static String kApiUrlGetCategoryRecommend() {
            return RestApiUrl.makeUrl((String) "goods.selectionCategory");
        }

        static String kApiUrlGetProductRecommend() {
            return RestApiUrl.makeUrl((String) "goods.hotBestGoods");
        }

        /**
         * Collection listing, the store collection operation and deletion all use
         * makeUrlNeedToken, as does the goods collection operation further down.
         */
        static String kApiUrlGetCollection() {
            return RestApiUrl.makeUrlNeedToken((String) "my.collections");
        }

        static String kApiUrlCollection() {
            return RestApiUrl.makeUrlNeedToken((String) "company.storeCollectionOp");
        }

        static String kApiUrlRemoveCollection() {
            return RestApiUrl.makeUrlNeedToken((String) "my.collectionDel");
        }

        static String kApiUrlGoodsCollection() {
            return RestApiUrl.makeUrlNeedToken((String) "goods.goodsCollectionOp");
        }

        /**
         * Comments are posted through a token builder, but they are listed and counted through
         * makeUrl, so writing and reading comments use different address forms.
         */
        static String kApiUrlGoodsComment() {
            return RestApiUrl.makeUrlNeedToken((String) "goods.goodsComment");
        }

        static String kApiUrlGetGoodsComment() {
            return RestApiUrl.makeUrl((String) "goods.goodsCommentList");
        }

        static String kApiUrlGetGoodsCommentCount() {
            return RestApiUrl.makeUrl((String) "goods.getGoodsCommentCount");
        }

        static String kApiUrlGetShopInfo() {
            return RestApiUrl.makeUrlNeedToken((String) "company.companyInfo");
        }

        static String kApiUrlGetBestNewsProducts() {
            return RestApiUrl.makeUrlNeedToken((String) "goods.latestGoods");
        }

        /**
         * Bank-pay availability is checked on a makePublicUrl address. The two success queries
         * below use a separate builder that takes a slash-prefixed path instead of a dotted
         * endpoint name.
         */
        static String kApiUrlBuyProductIsCanBankPay(){
            return RestApiUrl.makePublicUrl((String) "orders.isShowUnionPay");
        }

        static String kApiUrlSelectBankPayIsSuccess(){
            return RestApiUrl.makeUrlByBankPaySelectNeedToken((String) "/pay/query/app");
        }

        /**
         * Shares the builder of kApiUrlSelectBankPayIsSuccess and differs only in the query path.
         */
        static String kApiUrlSelectBankPayIsSuccessByWeiDian(){
            return RestApiUrl.makeUrlByBankPaySelectNeedToken((String) "/pay/query/consigneeOrdersQuery");
        }

        /**
         * Passes no endpoint name, so the whole address comes from the RestApiUrl factory.
         */
        static String kApiUrlSelectKuaiQianPayIsSuccess(){
            return RestApiUrl.makeUrlByKuaiQianPaySelectNeedToken();
        }

        static String kApiUrlWeiChuangBaoOrderBinding(){
            return RestApiUrl.makeUrlNeedToken((String) "wcbNotify.index");
        }

        static String kApiUrlBondProduct(){
            return RestApiUrl.makePublicUrl((String) "goods.debtorGoods");
        }

        /**
         * The snatch endpoints split between two factories. makePublicUrl serves index, beforeWin
         * and params, and makePublicUrlNeedToken serves create, detail, number, participate and
         * luckRecord.
         */
        static String kApiUrlWinsBabyProductList(){
            return RestApiUrl.makePublicUrl((String) "snatch.index");
        }

        static String kApiUrlWinsBabyCreateOrder(){
            return RestApiUrl.makePublicUrlNeedToken((String) "snatch.create");
        }

        static String kApiUrlWinsBabyProductInfo(){
            return RestApiUrl.makePublicUrlNeedToken((String) "snatch.detail");
        }

        static String kApiUrlWinsBabyUserBuyNumber(){
            return RestApiUrl.makePublicUrlNeedToken((String) "snatch.number");
        }

        static String kApiUrlWinsBabyRecord(){
            return RestApiUrl.makePublicUrl((String) "snatch.beforeWin");
        }

        static String kApiUrlWinsBabyMyJoin(){
            return RestApiUrl.makePublicUrlNeedToken((String) "snatch.participate");
        }

        static String kApiUrlWinsBabyMyWinsInfo(){
            return RestApiUrl.makePublicUrlNeedToken((String) "snatch.luckRecord");
        }

        static String kApiUrlWinsParams(){
            return RestApiUrl.makePublicUrl((String) "snatch.params");
        }

    }

    /**
     * Combines the begin and offset paging pair with the string criteria cid, scid, orderBy, order
     * and price. The interface fixes only their types, not their formats.
     */
    Observable<List<ProductEntity>> getProductByCategory(final String cid, final String scid, final int begin, final int offset, final String orderBy, final String order, final String price);
    Observable<List<ProductCategoryEntity>> getProductCategoryList();
    Observable<List<ProductCategoryEntity>> getProductSubCategoryList( final String categoryId);
    Observable<List<ProductEntity>> getHotProductList(final int begin , final int offset);
    Observable<List<ProductEntity>> searchProduct(final String goodsName, final int begin , final int offset);
    Observable<List<ProductEntity>> getRecommendProduct(final int begin , final int offset);
    Observable<List<AdvertiseProductEntity>> getAdvProductList(final int begin , final int offset);
    /**
     * Returns a single entity rather than a list. tag travels with goodsId here, as it does in
     * getProductRecommend and in the cart's add operation.
     */
    Observable<ProductEntity> getProductDetails(final String goodsId, final String tag);
    Observable<List<ProductEntity>> getProductByCompany(final String itemId, final int begin, final int offset);
    Observable<List<CompanyEntity>> getCompanyList(final String region_id);
    Observable<ProductOrderParamsEntity> getProductOrderParams();
    Observable<List<CategoryRecommendEntity>> getCategoryRecommend();
    /**
     * Unlike the other lookups, this takes many goods ids at once as a List.
     */
    Observable<List<ProductAndCompanyEntity>> getCompanyListByProduct(final List<String> goodsIds);
    Observable<ProductRecommendEntity> getProductRecommend(String tag, String goodsId);

    Observable<List<CollectionShopEntity>> getCollectionShop(final int begin , final int offset);
    Observable<List<CollectionProductEntity>> getCollectionProduct(final int begin , final int offset);
    /**
     * Collection and comment writes are typed as Boolean Observables, so no entity comes back from
     * them.
     */
    Observable<Boolean> collectionOperation(final String cid, final String operation);
    Observable<Boolean> collectionRemove(final String collectionId);
    Observable<Boolean> goodsCollection(final String cid, final String operation);
    /**
     * Every comment field is passed as a string, including the three point values, the image list
     * and the two tags.
     */
    Observable<Boolean> goodsComment(final String goods_id, final String content, final String comment_imgs, final String point_describe,
                                     final String point_service, final String point_speed, final String tag1, final String tag2);
    Observable<List<GoodsCommentEntity>> getGoodsComment(final String goods_id, final String comment_type_id, final int begin , final int offset);
    Observable<CommentCountEntity> getGoodsCommentCount(final String goods_id);
    Observable<ShopInfoEntity> getShopInfo(final String companyId);

    /**
     * The paging values are strings here, unlike the int begin and offset of the other list
     * queries.
     */
    Observable<List<BestNewsProductsEntity>> getBestNewsProducts(final String begin , final String offset);

    /**
     * The only method whose name starts with a capital letter. It sends the total price and goods
     * id as strings and answers with an entity rather than a plain flag.
     */
    Observable<BuyProductIsCanBankPayEntity> BuyProductIsCanBankPay(final String totalPrice, final String goodsId);

    /**
     * The token is an explicit argument here, as it is in three of the winsBaby methods, and
     * travels with the order id to query.
     */
    Observable<Boolean> selectBankPayIsSuccess(final String token, final String merOrderId);

    /**
     * Queries by merOrderId alone and takes no token argument.
     */
    Observable<Boolean> selectKuaiQianPayIsSuccess(String merOrderId);

    /**
     * Sends the order number together with four binding fields, all as strings.
     */
    Observable<Boolean> weiChuangBaoOrderBinding(final String orderSn, final String bindingPay, final String bindingRealName, final String bindingCertType, final String bindingCertNo);

    Observable<ProductBondEntity> getBondProductList(final String id , final String step);

    Observable<WinsBabyProductListEntity> getWinsBabyProductList(final String current , final String curNum);

    /**
     * Carries a separate pay-way string for each payment option plus userPayWay. Only a Boolean
     * comes back, so this call returns no order data.
     */
    Observable<Boolean> winsBabyCreateOrder(final String periodId, final String userToken, final String userOrderNum, final String userKQPayWay,
                                            final String userWXPayWay, final String userPayWay, final String userWCBPayWay);

    /**
     * timestamp is passed as a string along with the period id, the token and the goods id.
     */
    Observable<WinsBabyProductInfoEntity> winsBabyProductInfo(final String periodId, final String userToken, final String goodsId, final String timestamp);

    Observable<WinsBabyUserBuyNumberEntity> winsBabyUserBuyNumber(final String periodId, final String userToken);

    Observable<WinsBabyRecordEntity> winsBabyRecord(final String current, final String curNum);

    Observable<WinsBabyMyJoinEntity> winsBabyMyJoin(final String current, final String curNum);

    Observable<WinsBabyMyWinsInfoEntity> winsBabyMyWinsInfo(final String current, final String curNum);

    Observable<WinsParamsEntity> winsParams();

}
