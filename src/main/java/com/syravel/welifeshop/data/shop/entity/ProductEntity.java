/*
 * Models one product's full detail as Gson reads it: ids, name, description, images, several
 * prices and scores, stock and sale counts, store and collection data, tags and purchase limits.
 * All of these are kept as strings or string lists. The three yes/no fields is_sale, is_hot and
 * is_best become booleans through isSale, isHot and isBest, which compare each with the text "1"
 * held in transient constants. Private fields go through getters and setters, the public ones are
 * read directly, and toString prints a small subset for logging.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductEntity {

    /**
     * A static nested class for one tag group: a key plus the values under val. The list starts
     * empty, so a tag sent without val has no entries.
     */
    public static class ProductTagItem {

        @SerializedName("key")
        public String key;

        @SerializedName("val")
        public List<String> mProductTagChildItems = new ArrayList<>();

    }

    public String unit_str;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("short_description")
    private String shortDesc;

    /**
     * Filled from the web_view key, not from a description key, and returned by getDesc.
     */
    @SerializedName("web_view")
    private String desc;

    @SerializedName("image")
    private String image;

    /**
     * Prices are strings as sent, so parse them before any arithmetic, because comparing "9.5" and
     * "10" as text puts "10" first.
     */
    @SerializedName("normal_price")
    private String normalPrice;

    @SerializedName("real_price")
    private String realPrice;

    /**
     * These two prices are public and have no accessors, unlike the normal and real prices.
     */
    @SerializedName("account_price")
    public String account_price;

    @SerializedName("score_price")
    public String score_price;

    @SerializedName("score")
    private String score;

    @SerializedName("return_score")
    private String returnScore;

    @SerializedName("last_update_time")
    private String lastUpdateTime;

    @SerializedName("stock_count")
    private String stockCount;

    @SerializedName("sale_count")
    private String saleCount;

    @SerializedName("view_count")
    private String viewCount;

    /**
     * Raw flag text; isSale, isHot and isBest below read these three as true only for the string
     * "1".
     */
    @SerializedName("is_sale")
    private String sale;

    @SerializedName("is_hot")
    private String hot;

    @SerializedName("is_best")
    private String best;

    @SerializedName("category")
    private String category;

    @SerializedName("quota")
    private String quota;

    @SerializedName("type")
    private String type;

    @SerializedName("store")
    private String store;

    @SerializedName("store_id")
    private String storeId;

    @SerializedName("store_ss_count")
    private String storesscount;

    /**
     * The collection states stay raw strings, and unlike the sale flags they have no boolean
     * helper.
     */
    @SerializedName("is_goods_collected")
    private String isGoodsCollected;

    @SerializedName("is_goods_store_collected")
    private String isGoodsStoreCollected;

    @SerializedName("goods_comment_count")
    private String goodsCommentCount;

    /**
     * Empty by default, so a product with no other_image key has zero extra images. An explicit
     * null in the JSON still sets it to null.
     */
    @SerializedName("other_image")
    public List<String> other_image = new ArrayList<>();

    @SerializedName("tag")
    public List<ProductTagItem> mProductTagItems = new ArrayList<>();

    @SerializedName("type_tag")
    public String type_tag;

    @SerializedName("company_qq")
    public String company_qq;

    @SerializedName("company_tel")
    public String company_tel;

    @SerializedName("warranty_level")
    public String warranty_level;

    @SerializedName("add_cart_msg")
    public String add_cart_msg;

    @SerializedName("day_buy_limit")
    public String day_buy_limit;

    @SerializedName("add_can_cart")
    public String add_can_cart;

    @SerializedName("show_yin")
    public String isCanBankBuy;

    @SerializedName("version")
    public String version;//版本号

    @SerializedName("yin_max_money")
    public String yin_max_money;//商品的购买的yin金额

    @SerializedName("complaint_undone_count")
    public String complaint_undone_count;


    /**
     * Transient keeps these constants out of Gson reading and writing. Each holds the only value
     * that counts as true for its flag.
     */
    private final transient String kIsSale = "1";

    private final transient String kIsHot = "1";

    private final transient String kIsBest = "1";



    /**
     * An explicit no-argument constructor that Gson calls, so the list initializers above run
     * before the fields are filled.
     */
    public ProductEntity() {
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getType() {
        return type;
    }
    public void setType(String pType) {
         type=pType;
    }
    public String getStore() {
        return store;
    }

    public void setStore(String pStore) {
        store=pStore;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String pStoreId){
        storeId=pStoreId;
    }
    public String getStoresscount() {
        return storesscount;
    }

    public void setStoresscount(String storesscount) {
        this.storesscount = storesscount;
    }

    public String getIsGoodsCollected() {
        return isGoodsCollected;
    }

    public void setIsGoodsCollected(String isGoodsCollected) {
        this.isGoodsCollected = isGoodsCollected;
    }

    public String getIsGoodsStoreCollected() {
        return isGoodsStoreCollected;
    }

    public void setIsGoodsStoreCollected(String isGoodsStoreCollected) {
        this.isGoodsStoreCollected = isGoodsStoreCollected;
    }

    public String getGoodsCommentCount() {
        return goodsCommentCount;
    }

    public void setGoodsCommentCount(String goodsCommentCount) {
        this.goodsCommentCount = goodsCommentCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getScore() {
        return score;
    }

    public String getReturnScore() {
        return returnScore;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getStockCount() {
        return stockCount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getSale() {
        return sale;
    }

    public String getHot() {
        return hot;
    }

    public String getBest() {
        return best;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Calls equals on the constant, so a null or missing is_sale gives false rather than an
     * exception. "1" gives true, while "0" or "yes" give false.
     */
    public boolean isSale(){
        return kIsSale.equals(getSale());
    }

    /**
     * Follows the same rule as isSale, applied to the is_hot text.
     */
    public boolean isHot() {
        return kIsHot.equals(getHot());
    }

    public boolean isBest(){
        return kIsBest.equals(getBest());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setReturnScore(String returnScore) {
        this.returnScore = returnScore;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setBest(String best) {
        this.best = best;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Prints only the id, the name, the two prices and the two scores. The other fields, lists
        // and tags are left out of the log text.
        String idString = ("id:"+getId() + "\n");
        String nameString = ("name:"+getName() + "\n");
        String normalPriceString = ("normal_price:"+getNormalPrice() + "\n");
        String realPriceString = ("real_price:"+getRealPrice() + "\n");
        String scoreString = ("score:"+getScore() + "\n");
        String returnScoreString = ("return_score:"+getReturnScore() + "\n");
        return "--------ProductEntity--------\n"
                + idString
                + nameString
                + normalPriceString
                + realPriceString
                + scoreString
                + returnScoreString
                + "--------ProductEntity--------\n";
    }
}
