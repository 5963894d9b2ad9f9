/*
 * Declares the shop data operations as RxJava Observables that callers subscribe to: product and
 * category listings, product details, search, collections, shopping cart, comments, company
 * lookups, payment checks and several winsBaby calls. Most results are data-layer entity types,
 * while the cart and recommendation calls return domain models of the shapes
 * ShoppingCartProductModelMapper and ShopMapper produce. Operations that change state answer with
 * a single Boolean or String. Paging is passed as int page and size in some methods and as strings
 * in others, so callers must match each signature.
 */
package com.syravel.welifeshop.domain.shop.repository;

import com.syravel.welifeshop.data.shop.entity.AdvertiseProductEntity;
import com.syravel.welifeshop.data.shop.entity.BestNewsProductsEntity;
import com.syravel.welifeshop.data.shop.entity.BuyProductIsCanBankPayEntity;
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
import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyJoinEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductListEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyUserBuyNumberEntity;
import com.syravel.welifeshop.data.shop.entity.WinsParamsEntity;
import com.syravel.welifeshop.domain.shop.model.CategoryRecommendModel;
import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;

import java.util.List;

import rx.Observable;

public interface ShopDataRepository {

    /**
     * Paging here is two ints, page and size; several methods further down take page or count as
     * strings instead.
     */
    Observable<List<AdvertiseProductEntity>> getAdvProductList(int page, int size);

    Observable<List<ProductEntity>> getRecommendProduct(int page, int size);

    /**
     * Takes a goodsTag beside the id; ShoppingCartProductModelMapper stores a null tag as an empty
     * string, so a tag read from a cart model is never null.
     */
    Observable<ProductEntity> getProductDetails(String productId, String goodsTag);

    Observable<List<ProductEntity>> getHotProductList(int page, int size);

    Observable<List<ProductCategoryEntity>> getProductCategoryList();

    Observable<List<ProductCategoryEntity>> getProductSubCategoryList(String categoryKey);

    /**
     * Category key, sub key, paging, the two sort strings and keyword all travel in one call, and
     * each must be supplied on every request.
     */
    Observable<List<ProductEntity>> getProductByCategory(String categoryKey, final String sub, int page,
                                                         int size, String sortBy, String orderBy,
                                                         String keyword);

    Observable<List<ProductEntity>> getProductByCompany(String companyKey, int page, int size);

    Observable<ShopInfoEntity> getShopInfo(String companyKey);

    Observable<ProductOrderParamsEntity> getProductOrderParams();

    Observable<List<ProductEntity>> searchProduct(String queryFlter, int page, int size);

    Observable<Boolean> collectionOperation(String name, String uid);

    Observable<List<CollectionProductEntity>> getCollectionProduct(int page, int size);

    Observable<List<CollectionShopEntity>> getCollectionShop(int page, int size);

    Observable<Boolean> collectionRemove(String id);

    /**
     * Emits the whole cart as one list of models, the shape
     * ShoppingCartProductModelMapper.transform yields: one entry per goods, and an empty list when
     * there is nothing to map.
     */
    Observable<List<ShoppingCartProductModel>> getShoppingCartData();

    /**
     * Takes a list of string identifiers in one call rather than one call per entry.
     */
    Observable<Boolean> removeProductByShoppingCart(List<String> productList);

    /**
     * Returns a String, unlike the Boolean results of the other cart changes; store is an int,
     * while updateShopCardProductByShopCardList takes its number as a String.
     */
    Observable<String> addProductToShoppingCartByProductInfo(String pid, int store, final String goodsTag);

    Observable<Boolean> updateShopCardProductByShopCardList(String id, String number);

    Observable<Boolean> clearShoppingCart();

    Observable<List<GoodsCommentEntity>> getGoodsComment(String id, String displayType, int page, int
            size);

    Observable<CommentCountEntity> getGoodsCommentCount(String id);

    Observable<Boolean> goodsCollection(String id, String type);

    Observable<Boolean> goodsComment(String id, String score, String desc, String displayType,
                                     String userName, String headPhoto, String userid, String images);

    Observable<ProductBondEntity> getBondProductList(String orderId, String num);

    Observable<List<BestNewsProductsEntity>> getBestNewsProducts(String type, String num);

    Observable<WinsBabyProductListEntity> getWinsBabyProductList(String orderId, String num);

    /**
     * Returns the domain model that ShopMapper.CategoryRecommendTransform builds, not an entity as
     * most methods here do.
     */
    Observable<List<CategoryRecommendModel>> getCategoryRecommend();

    /**
     * Both parameters are strings, and the returned model keeps currentPage and totalPage as
     * strings too, so comparing pages needs parsing first.
     */
    Observable<ProductRecommendModel> getProductRecommend(String type, String num);

    Observable<List<ProductAndCompanyEntity>> getCompanyListByProduct(List<String> itemList);

    Observable<List<CompanyEntity>> getCompanyList(String productID);

    Observable<BuyProductIsCanBankPayEntity> BuyProductIsCanBankPay(String s, String id);

    Observable<Boolean> selectBankPayIsSuccess(String orderId, String orderType);

    Observable<Boolean> selectKuaiQianPayIsSuccess(String transorderId);

    /**
     * The final on id has no effect on implementations, since final on an interface parameter does
     * not bind them; num, currentPage and orderBy all pass as strings.
     */
    Observable<WinsBabyProductInfoEntity> winsBabyProductInfo(final String id, String num, String
            currentPage, String orderBy);

    Observable<WinsParamsEntity> winsParams();

    Observable<WinsBabyUserBuyNumberEntity> winsBabyUserBuyNumber(String productid, String userid);

    Observable<WinsBabyRecordEntity> winsBabyRecord(String page, String id);

    Observable<WinsBabyMyJoinEntity> winsBabyMyJoin(String page, String id);

    Observable<WinsBabyMyWinsInfoEntity> winsBabyMyWinsInfo(String page, String id);

    /**
     * Seven parameters of one type in a fixed order, so swapped arguments still compile; match the
     * order carefully.
     */
    Observable<Boolean> winsBabyCreateOrder(String address, String name, String number, String userid
            , String orderNumber, String productid, String type);

    /**
     * Likewise five strings in a fixed order, with orderId last.
     */
    Observable<Boolean> weiChuangBaoOrderBinding(String username, String number, String address, String userid,
                                                 String orderId);
}
