/*
 * Fetches the detail of one allotment order and exposes its fields as display-ready strings
 * through IOrderAllotmentDecLogic. A caller builds OrderAllotmentDecPresenter with an order id, a
 * type and an IOrderAllotmentDecNetResult, then calls execute. The AllotmentOrderInfoResult
 * subscriber either stores the response in mResult and calls onSuccess, or passes the error
 * message to onFailed. The caller may read the getters only after onSuccess, because each one
 * dereferences mResult, which stays null until then.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AllotmentOrderInfoEntioty;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.constant.StringConstant;

public class OrderAllotmentDecLogicMgr {
    /**
     * Read-side contract for the order screen: execute starts loading, and the other methods read
     * fields of the loaded order. Methods taking a position index into its goods list, so position
     * is valid from 0 to getProductListSize() minus one.
     */
    public interface IOrderAllotmentDecLogic{
        public void execute();
        public String getOrderNumber();//订单编号
        public String getPayTime();//付款时间
        public String getPayMode();//付款方式
        public String getAddressPeopleName();//收货人
        public String getAddressPeoplePhone();//收货人电话
        public String getAddress();//收货地址
        public String getNote();//买家留言

        public String getCompanyName();//公司名称
        public String getProductAllNumber();//共1件商品
        public String getOrderAllPrice();//实付款
        public String getAllPriceDanWei();//钻石or积分

        public String getProductImage(int position);//获得商品图片
        public String getProductName(int position);//获得商品名称
        public String getProductNumber(int position);//获得商品数量

        public String getProductStaus();//获得商品订单状态

        public int getProductListSize();

        public String getIsShowConfirmBtn(int position);

        public String getOrderID();

        public String getGoodsID(int position);

        public String getWaybillId(int position);

        public String getWaybillName(int position);
    }

    public static class OrderAllotmentDecPresenter implements IOrderAllotmentDecLogic{
        private Context context;
        /**
         * Holds the last response and is replaced on every successful execute, so after a second
         * execute the getters reflect the newer order.
         */
        private AllotmentOrderInfoEntioty mResult;
        private String order_id;
        private int type;
        private IOrderAllotmentDecNetResult mOrderAllotmentDecNetResult;

        public OrderAllotmentDecPresenter(String order_id,int type,Context context,IOrderAllotmentDecNetResult mOrderAllotmentDecNetResult){
            this.order_id = order_id;
            this.type = type;
            this.context = context;
            this.mOrderAllotmentDecNetResult = mOrderAllotmentDecNetResult;
        }

        @Override
        public void execute() {
            // A logic object is fetched from CommonComponent on each call, and its params are set
            // just before execute so the request carries this presenter's order_id and type.
            AllotmentMgrLogic.AllotmentOrderInfoLogic AllotmentOrderInfoLogic = CommonComponent.AllotmentOrderInfoLogic();
            AllotmentOrderInfoLogic.setParams(order_id,type);
            AllotmentOrderInfoLogic.execute(new AllotmentOrderInfoResult(context));
        }

        @Override
        public String getOrderNumber() {
            return mResult.id;
        }

        @Override
        public String getPayTime() {
            return mResult.pay_time;
        }

        @Override
        public String getPayMode() {
            return mResult.pay_type;
        }

        @Override
        public String getAddressPeopleName() {
            return mResult.receiver;
        }

        @Override
        public String getAddressPeoplePhone() {
            return mResult.receiver_phone;
        }

        @Override
        public String getAddress() {
            return mResult.receiver_address;
        }

        @Override
        public String getNote() {
            // Uses plain string concatenation, so a null note appears as the text "null" after the
            // prefix.
            return StringConstant.留言+mResult.note;
        }

        @Override
        public String getCompanyName() {
            return mResult.storeName;
        }

        @Override
        public String getProductAllNumber() {
            // The goods count sits between two constants: with total_goods_amount "3" the result
            // is StringConstant.共 + "3" + StringConstant.件商品.
            return StringConstant.共+mResult.total_goods_amount+StringConstant.件商品;
        }

        @Override
        public String getOrderAllPrice() {
            return mResult.total_score;
        }

        @Override
        public String getProductImage(int position) {
            return mResult.goods.get(position).goods_image;
        }

        @Override
        public String getProductName(int position) {
            return mResult.goods.get(position).goods_name;
        }

        @Override
        public String getProductNumber(int position) {
            // The quantity is prefixed with StringConstant.x, so an amount of "2" yields
            // StringConstant.x + "2".
            return StringConstant.x+mResult.goods.get(position).goods_amount;
        }

        @Override
        public String getProductStaus() {
            return mResult.status;
        }

        @Override
        public int getProductListSize() {
            // Upper bound for every position argument. Reading it before a result arrives fails,
            // because mResult is still null.
            return mResult.goods.size();
        }

        @Override
        public String getIsShowConfirmBtn(int position) {
            return mResult.goods.get(position).confirm_btn;
        }

        @Override
        public String getOrderID() {
            // Returns the same field as getOrderNumber.
            return mResult.id;
        }

        @Override
        public String getGoodsID(int position) {
            return mResult.goods.get(position).id;
        }

        @Override
        public String getAllPriceDanWei() {
            return mResult.unit;
        }

        @Override
        public String getWaybillId(int position) {
            return mResult.goods.get(position).waybill_id;
        }

        @Override
        public String getWaybillName(int position) {
            return mResult.goods.get(position).delivery_company;
        }

        private class AllotmentOrderInfoResult extends ShowLoadingSubscriber<AllotmentOrderInfoEntioty>{

            public AllotmentOrderInfoResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                mOrderAllotmentDecNetResult.onFailed(e.getMessage());
            }

            @Override
            public void onNext1(AllotmentOrderInfoEntioty list) {
                // Stored before onSuccess is called, so the listener can read the getters inside
                // its callback.
                mResult = list;
                mOrderAllotmentDecNetResult.onSuccess();
            }
        }
    }

    /**
     * Callback contract: onSuccess means mResult is filled, and onFailed receives the throwable's
     * message, which may be null.
     */
    public interface IOrderAllotmentDecNetResult{
        public void onSuccess();
        public void onFailed(String failedInfo);
    }
}
