/*
 * Represents one order in an order list: its status, id, money, a unit_str value and one goods
 * group carrying a store and its items. Gson fills the private fields by reflection, and each
 * field is exposed through a getter and a setter. Several setters keep an m prefix
 * (setmOrderGoods, setmId, setmGoodsItems, setmName) while the matching getters do not, so the
 * names do not pair up. Here goods is a single ProductOrderGoods object, whereas
 * ProductOrderDetailEntity reads its goods as a list.
 */
package com.syravel.welifeshop.data.order.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductOrderEntity {

    @SerializedName("unit_str")
    private String unit_str;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("id")
    private String mId;
    @SerializedName("money")
    private String mMoney;
    /**
     * Package-private, unlike the other fields, so classes in this package can also read it
     * directly instead of through getOrderGoods.
     */
    @SerializedName("goods")
    ProductOrderGoods mOrderGoods;

    public String getUnit_str() {
        return unit_str;
    }

    public void setUnit_str(String unit_str) {
        this.unit_str = unit_str;
    }

    public ProductOrderGoods getOrderGoods() {
        return mOrderGoods;
    }

    public void setmOrderGoods(ProductOrderGoods mOrderGoods) {
        this.mOrderGoods = mOrderGoods;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String mMoney) {
        this.mMoney = mMoney;
    }

    /**
     * One store's goods in the order: store name, store id, the item list and the total goods
     * amount.
     */
    public static class ProductOrderGoods {
        @SerializedName("storeName")
        private String mStoreName;

        public String getStoreName() {
            return mStoreName;
        }

        public void setStoreName(String mStoreName) {
            this.mStoreName = mStoreName;
        }

        /**
         * Declared between methods; Gson binds by the annotation regardless of where the field
         * sits in the class.
         */
        @SerializedName("goods")
        private List<ProductOrderGoodsItem> mGoodsItems;

        /**
         * May return null when the JSON has no goods key.
         */
        public List<ProductOrderGoodsItem> getGoodsItems() {
            return mGoodsItems;
        }

        public void setmGoodsItems(List<ProductOrderGoodsItem> mGoodsItems) {
            this.mGoodsItems = mGoodsItems;
        }

        @SerializedName("totalGoodsAmount")
        private String mTotalGoodsAmount;

        public String getTotalGoodsAmount() {
            return mTotalGoodsAmount;
        }

        public void setTotalGoodsAmount(String mTotalGoodsAmount) {
            this.mTotalGoodsAmount = mTotalGoodsAmount;
        }

        @SerializedName("storeId")
        private String storeId;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }

    /**
     * One line item, with image, name and quantity.
     */
    public static class ProductOrderGoodsItem {
        @SerializedName("image")
        private String mImage;

        public String getImage() {
            return mImage;
        }

        public void setImage(String mImage) {
            this.mImage = mImage;
        }

        /**
         * The goods_amount key is stored as productNums, read through getProductNums.
         */
        @SerializedName("goods_amount")
        private String productNums;

        @SerializedName("name")
        private String mName;

        public String getName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getProductNums() {
            return productNums;
        }

        public void setProductNums(String productNums) {
            this.productNums = productNums;
        }
    }
}
