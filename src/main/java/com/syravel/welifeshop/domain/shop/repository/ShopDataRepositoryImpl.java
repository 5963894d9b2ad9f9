/*
 * Passes every shop, cart, collection, comment, payment and WinsBaby call to the ShopDataSource
 * given at construction and returns its rx Observable. Most methods forward their arguments in the
 * same order and hand back the source's Observable unchanged. Three methods add a map step that
 * turns data entities into domain models: getShoppingCartData, getCategoryRecommend and
 * getProductRecommend. The class keeps no state besides the data source reference. Any mapping
 * runs per emitted value on the thread that emits it, and errors from the source reach subscribers
 * untouched.
 */
package com.syravel.welifeshop.domain.shop.repository;

import com.syravel.welifeshop.data.shop.ShopDataSource;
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
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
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
import com.syravel.welifeshop.domain.shop.model.mapper.ShopMapper;
import com.syravel.welifeshop.domain.shop.model.mapper.ShoppingCartProductModelMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Implementation of shop data repository
 */
public class ShopDataRepositoryImpl implements ShopDataRepository {

    /**
     * Sole collaborator; every method reads it and none reassigns it.
     */
    private final ShopDataSource mShopDataSource;

    /**
     * The argument is stored without a null check, so a null source only fails later, on the first
     * repository call.
     */
    public ShopDataRepositoryImpl(ShopDataSource shopDataSource) {
        mShopDataSource = shopDataSource;
    }

    @Override
    public Observable<List<ProductCategoryEntity>> getProductCategoryList() {
        return mShopDataSource.getProductCategoryList();
    }

    @Override
    public Observable<List<ProductCategoryEntity>> getProductSubCategoryList(String cId) {
        return mShopDataSource.getProductSubCategoryList(cId);
    }

    @Override
    public Observable<List<ProductEntity>> getProductByCategory(String cid, String two_cid, int page, int pageSize, String sid, String sprice, String keywords) {
        // All seven arguments go to the source in declaration order; cid, two_cid, sid, sprice and
        // keywords are all Strings, so reordering them here would compile and silently misroute
        // the filters.
        return mShopDataSource.getProductByCategory(cid,two_cid,page, pageSize,sid,sprice,keywords);
    }

    @Override
    public Observable<ProductEntity> getProductDetails(String productId, String cid) {
        return mShopDataSource.getProductDetails(productId,cid);
    }

    @Override
    public Observable<List<ProductEntity>> searchProduct(String keywords, int page, int num) {
        // page and num pass through unchecked, so a zero or negative value is left for the data
        // source to handle.
        return mShopDataSource.searchProduct(keywords,page,num);
    }

    @Override
    public Observable<List<CompanyEntity>> getCompanyList(String cityId) {
        return mShopDataSource.getCompanyList(cityId);
    }

    @Override
    public Observable<List<ProductEntity>> getProductByCompany(String cid, int page, int num) {
        return mShopDataSource.getProductByCompany(cid,page,num);
    }

    @Override
    public Observable<List<ProductEntity>> getHotProductList(int page, int num) {
        // Paging arguments are forwarded as given, the same as in the other page/num methods in
        // this class.
        return mShopDataSource.getHotProductList(page,num);
    }

    @Override
    public Observable<List<AdvertiseProductEntity>> getAdvProductList(int page, int num) {
        return mShopDataSource.getAdvProductList(page,num);
    }

    @Override
    public Observable<List<ProductAndCompanyEntity>> getCompanyListByProduct(List<String> productIds) {
        // The id list is passed by reference with no empty or null check, so an empty list reaches
        // the source as is.
        return mShopDataSource.getCompanyListByProduct(productIds);
    }

    @Override
    public Observable<List<ProductEntity>> getRecommendProduct(int page, int num) {
        return mShopDataSource.getRecommendProduct(page,num);
    }

    @Override
    public Observable<ProductOrderParamsEntity> getProductOrderParams() {
        return mShopDataSource.getProductOrderParams();
    }

    @Override
    public Observable<List<ShoppingCartProductModel>> getShoppingCartData() {
        // map converts each emitted list of ShoppingCartItem into domain models in one call to the
        // mapper; an error from the source skips the mapper and goes straight to the subscriber.
        return mShopDataSource.getShoppingCartData().map(new Func1<List<ShoppingCartItem>, List<ShoppingCartProductModel>>() {
            @Override
            public List<ShoppingCartProductModel> call(List<ShoppingCartItem> transferModels) {
                // The whole list goes to the mapper at once, unlike getCategoryRecommend, which
                // maps its entities one by one.
                return ShoppingCartProductModelMapper.transform(transferModels);
            }
        });
    }

    @Override
    public Observable<String> addProductToShoppingCartByProductInfo(String productId, int buyNumber, String cid) {
        // buyNumber is an int here, while updateShopCardProductByShopCardList takes the count as a
        // String.
        return mShopDataSource.addProductToShoppingCartByProductInfo(productId,buyNumber,cid);
    }

    @Override
    public Observable<Boolean> updateShopCardProductByShopCardList(String cartId, String buyNumber) {
        // The count is forwarded as a String with no parsing, so no numeric range is enforced at
        // this layer.
        return mShopDataSource.updateShopCardProductByShopCardList(cartId,buyNumber);
    }

    @Override
    public Observable<Boolean> removeProductByShoppingCart(List<String> carIds) {
        // The cart id list is forwarded without checks; an empty or duplicated list reaches the
        // source unchanged.
        return mShopDataSource.removeProductByShoppingCart(carIds);
    }

    @Override
    public Observable<Boolean> clearShoppingCart() {
        return mShopDataSource.clearShoppingCart();
    }

    @Override
    public Observable<List<CategoryRecommendModel>> getCategoryRecommend() {
        // Each emitted entity list is rebuilt as a new list of CategoryRecommendModel.
        return mShopDataSource.getCategoryRecommend().map(new Func1<List<CategoryRecommendEntity>, List<CategoryRecommendModel>>() {
            @Override
            public List<CategoryRecommendModel> call(List<CategoryRecommendEntity> categoryRecommendEntity) {
                // A fresh list per emission keeps the result independent of the source list; an
                // empty entity list yields an empty model list.
                List<CategoryRecommendModel> categoryRecommendModelList = new ArrayList<>();
                // The loop keeps order and size, so for three entities model i comes from entity
                // i, giving three models. A null list would throw NullPointerException at size().
                for (int i = 0; i < categoryRecommendEntity.size(); i++) {
                    categoryRecommendModelList.add(ShopMapper.CategoryRecommendTransform(categoryRecommendEntity.get(i)));
                }

                return categoryRecommendModelList;
            }
        });
    }

    @Override
    public Observable<ProductRecommendModel> getProductRecommend(String pid, String cid) {
        // One entity in gives one model out, so the Observable emits exactly as many values as the
        // source does.
        return mShopDataSource.getProductRecommend(pid,cid).map(new Func1<ProductRecommendEntity, ProductRecommendModel>() {
            @Override
            public ProductRecommendModel call(ProductRecommendEntity productRecommendEntity) {
                return ShopMapper.ProductRecommendTransform(productRecommendEntity);
            }
        });
    }


    @Override
    public Observable<List<CollectionProductEntity>> getCollectionProduct(int page, int num) {
        return mShopDataSource.getCollectionProduct(page,num);
    }

    @Override
    public Observable<List<CollectionShopEntity>> getCollectionShop(int page, int num) {
        return mShopDataSource.getCollectionShop(page,num);
    }


    @Override
    public Observable<Boolean> collectionOperation(String cid, String pid) {
        // Both ids are forwarded in the same order the caller passes them.
        return mShopDataSource.collectionOperation(cid,pid);
    }

    @Override
    public Observable<Boolean> collectionRemove(String cid) {
        return mShopDataSource.collectionRemove(cid);
    }

    @Override
    public Observable<Boolean> goodsCollection(String pid, String cid) {
        // The parameter order is pid then cid, the reverse of collectionOperation, and both are
        // passed on in that order.
        return mShopDataSource.goodsCollection(pid,cid);
    }

    @Override
    public Observable<Boolean> goodsComment(String pid, String oid, String cid, String mcontent, String sgin, String sadv, String cgin, String cadv) {
        // Eight String arguments are forwarded positionally; because they share a type, swapping
        // any two in a call compiles fine but sends the wrong field.
        return mShopDataSource.goodsComment(pid,oid,cid, mcontent,sgin,sadv,cgin,cadv);
    }

    @Override
    public Observable<List<GoodsCommentEntity>> getGoodsComment(String flyorderid, String oid, int page, int num) {
        // page and num are ints here, forwarded with the two id strings in the same order.
        return mShopDataSource.getGoodsComment(flyorderid,oid,page, num);
    }

    @Override
    public Observable<CommentCountEntity> getGoodsCommentCount(String pid) {
        return mShopDataSource.getGoodsCommentCount(pid);
    }

    @Override
    public Observable<ShopInfoEntity> getShopInfo(String cid) {
        return mShopDataSource.getShopInfo(cid);
    }

    @Override
    public Observable<List<BestNewsProductsEntity>> getBestNewsProducts(String cid, String pid) {
        // Two ids are passed through; the list type is returned unchanged from the source.
        return mShopDataSource.getBestNewsProducts(cid, pid);
    }

    @Override
    public Observable<Boolean> selectBankPayIsSuccess(String cid, String billno) {
        return mShopDataSource.selectBankPayIsSuccess(cid,billno);
    }

    @Override
    public Observable<BuyProductIsCanBankPayEntity> BuyProductIsCanBankPay(String rfid, String billno) {
        // Forwarded with the method's capitalised name as it stands in the interface.
        return mShopDataSource.BuyProductIsCanBankPay(rfid,billno);
    }

    @Override
    public Observable<Boolean> weiChuangBaoOrderBinding(String cid, String oid, String weichuang_order_num, String weichuang_signcode, String flash_billno) {
        // Five String arguments are forwarded in order; the same positional risk applies as in
        // goodsComment.
        return mShopDataSource.weiChuangBaoOrderBinding(cid,oid,weichuang_order_num,weichuang_signcode,flash_billno);
    }

    @Override
    public Observable<Boolean> selectKuaiQianPayIsSuccess(String cid) {
        return mShopDataSource.selectKuaiQianPayIsSuccess(cid);
    }

    @Override
    public Observable<ProductBondEntity> getBondProductList(String cid, String pid) {
        return mShopDataSource.getBondProductList(cid,pid);
    }

    @Override
    public Observable<WinsBabyProductListEntity> getWinsBabyProductList(String cid, String pid) {
        return mShopDataSource.getWinsBabyProductList(cid,pid);
    }

    @Override
    public Observable<Boolean> winsBabyCreateOrder(String cid, String rfflygoodsid, String address, String contact, String phone, String numbers, String paytype) {
        // Seven String arguments, including numbers and paytype, pass through as text without
        // parsing.
        return mShopDataSource.winsBabyCreateOrder(cid,rfflygoodsid,address,contact,phone,numbers,paytype);
    }

    @Override
    public Observable<WinsBabyProductInfoEntity> winsBabyProductInfo(String cid, String flygoodsId, String userFlyGoodsId, String page) {
        // In this method page is a String rather than an int, so paging values are not
        // range-checked here.
        return mShopDataSource.winsBabyProductInfo(cid, flygoodsId, userFlyGoodsId,page);
    }

    @Override
    public Observable<WinsBabyUserBuyNumberEntity> winsBabyUserBuyNumber(String cid, String userFlyGoodsId) {
        return mShopDataSource.winsBabyUserBuyNumber(cid, userFlyGoodsId);
    }

    @Override
    public Observable<WinsBabyRecordEntity> winsBabyRecord(String cid, String flygoodsid) {
        return mShopDataSource.winsBabyRecord(cid, flygoodsid);
    }

    @Override
    public Observable<WinsBabyMyJoinEntity> winsBabyMyJoin(String cid, String page) {
        // page is a String again, forwarded as is.
        return mShopDataSource.winsBabyMyJoin(cid, page);
    }

    @Override
    public Observable<WinsBabyMyWinsInfoEntity> winsBabyMyWinsInfo(String cid, String page) {
        return mShopDataSource.winsBabyMyWinsInfo(cid, page);
    }

    @Override
    public Observable<WinsParamsEntity> winsParams() {
        // Takes no arguments; the source's Observable is returned directly.
        return mShopDataSource.winsParams();
    }


}
