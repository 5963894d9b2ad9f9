/*
 * Maps the nested JSON of a single order's detail into three parts: a list of per-store goods
 * groups, one order summary block and one waybill block. Every nested class is static, has only
 * public fields and no methods, so Gson fills the fields directly and callers read them without
 * accessors. Any block, list or value absent from the JSON stays null, and the list-valued parts
 * may be null rather than empty. Goods sit two levels deep: mOrderGoods holds one OrderGoods per
 * store, and each of those holds its OrderGoodsItem list.
 */
package com.syravel.welifeshop.data.order.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductOrderDetailEntity {

    /**
     * To reach one item, a caller goes mOrderGoods.get(i).mGoodsItems.get(j); either list may be
     * null, so both need checks before indexing.
     */
    @SerializedName("orderGoods")
    public List<OrderGoods> mOrderGoods;
    @SerializedName("orderInfo")
    public OrderInfo mOrderInfo;
    /**
     * Order-level shipping data; each OrderGoodsItem also carries its own waybillId and
     * deliveryCompany, so the two places can be read separately.
     */
    @SerializedName("orderWaybill")
    public OrderWaybill mOrderWaybill;


    /**
     * Declared static so it can be created without an enclosing ProductOrderDetailEntity instance.
     */
    public static class OrderWaybill {
        @SerializedName("waybill_id")
        public String waybillId;
        @SerializedName("orders_id")
        public String ordersId;
        @SerializedName("receiver")
        public String receiver;
        @SerializedName("receiver_phone")
        public String receiverPhone;
        @SerializedName("receiver_address")
        public String receiverAddress;
        @SerializedName("delivery_company")
        public String deliveryCompany;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("note")
        public String note;
    }

    /**
     * One purchased product in a store group, including its delivery status and the confirmBtn,
     * commentBtn and delayBtn values, all kept as Strings.
     */
    public static class OrderGoodsItem {
        @SerializedName("comment_status")
        public String commentStatus;
        @SerializedName("goods_id")
        public String goodsId;
        @SerializedName("goods_amount")
        public String goodsAmount;
        @SerializedName("present_price")
        public String presentPrice;
        @SerializedName("goods_tag")
        public String goods_tag;
        @SerializedName("goods_image")
        public String goodsImage;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("confirm_time")
        public String confirmTime;
        /**
         * The annotation string must match the server's key character for character; any other
         * spelling would leave this field null.
         */
        @SerializedName("autoConfrimTime")
        public String autoConfrimTime;
        @SerializedName("present_return_score")
        public String presentReturnScore;
        @SerializedName("orders_id")
        public String ordersId;
        @SerializedName("waybill_status_name")
        public String waybillStatusName;
        @SerializedName("waybill_status")
        public String waybillStatus;
        @SerializedName("belong")
        public String belong;
        @SerializedName("rebate_multiple")
        public String rebateMultiple;
        @SerializedName("surprise_multiple")
        public String surpriseMultiple;
        /**
         * The keys cd and ts are bound to fields of the same names.
         */
        @SerializedName("cd")
        public String cd;
        @SerializedName("delay_delivery")
        public String delayDelivery;
        @SerializedName("delay_time")
        public String delayTime;
        @SerializedName("delivery_time")
        public String deliveryTime;
        @SerializedName("waybill_id")
        public String waybillId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("delivery_company")
        public String deliveryCompany;
        @SerializedName("ts")
        public String ts;
        @SerializedName("confirmBtn")
        public String confirmBtn;
        @SerializedName("commentBtn")
        public String commentBtn;
        @SerializedName("delayBtn")
        public String delayBtn;
    }

    /**
     * One store's name together with the items bought from it.
     */
    public static class OrderGoods {

        @SerializedName("storeName")
        public String storeName;
        @SerializedName("goods")
        public List<OrderGoodsItem> mGoodsItems;
    }

    /**
     * Order-wide summary; PAYC, JLEDC, TGEDC and TGZSC are bound to JSON keys of exactly those
     * names.
     */
    public static class OrderInfo {
        @SerializedName("id")
        public String id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("pay_time")
        public String payTime;
        @SerializedName("merchant_num")
        public String merchantNum;
        @SerializedName("delay_delivery")
        public String delayDelivery;
        @SerializedName("note")
        public String note;
        @SerializedName("PAYC")
        public String PAYC;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("unit_str")
        public String unit_str;
        @SerializedName("JLEDC")
        public String JLEDC;
        @SerializedName("TGEDC")
        public String TGEDC;
        @SerializedName("TGZSC")
        public String TGZSC;
        @SerializedName("totalGoodsAmount")
        public String totalGoodsAmount;
        @SerializedName("pay_type")
        public String payType;
        @SerializedName("status")
        public String status;
        /**
         * Money totals such as totalFeeMoney and totalGoodsAmount are Strings and need parsing
         * before arithmetic.
         */
        @SerializedName("total_fee_money")
        public String totalFeeMoney;
    }

}
