/*
 * Groups five request objects for allotment orders: creating an order, listing allotment products,
 * confirming an order, listing orders and fetching one order's details. Each nested class extends
 * BaseCommonLogic and stores the request values that its setParams call receives. Its
 * buildUseCaseObservable passes those values to the matching CommonDataRepository method and
 * returns that Observable. setParams therefore has to run before the observable is built; until
 * then the String fields are null and type is 0. Only order creation derives values of its own: a
 * request time and a signature made from it.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

public class AllotmentMgrLogic {

    /**
     * Holds the fields of an order-creation request; the plain signKey given to setParams is not
     * kept, only the sign_msg derived from it.
     */
    public static class CreateAllotmentOrderLogic extends BaseCommonLogic {
        private String goods_id;
        private String goods_amount;
        private String goods_version;
        private String goods_tag;
        /**
         * Set from DateTool when setParams runs, not when the request is built, so it stays fixed
         * until setParams is called again and matches the time used inside sign_msg.
         */
        private String req_time;
        private String password;
        private String receiver;
        private String receiver_phone;
        private String receiver_address;
        private String pay_type;
        private String note;
        private String sign_msg;
        private int type;




        public CreateAllotmentOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,  CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

//添加相关的参数
        public void setParams(String goods_id,String goods_amount,String goods_version,String goods_tag,String password,String receiver,String receiver_phone,String receiver_address,String note,String signKey, String pay_type,int type) {
            this.goods_id=goods_id;
            this.goods_amount=goods_amount;
            this.goods_version=goods_version;
            this.goods_tag=goods_tag;
            // Must stay ahead of the signing step below, which reads this field; swapped, the
            // first call would sign with null and later calls with the previous time.
            this.req_time=DateTool.getCurrentTime();
            this.password=password;
            this.receiver=receiver;
            this.receiver_phone=receiver_phone;
            this.receiver_address=receiver_address;
            // setParams takes note before signKey and pay_type, whereas the repository call takes
            // pay_type before note, so argument positions differ between the two.
            this.pay_type=pay_type;
            this.note=note;
            // The signature covers only goods_id, goods_version, goods_amount, goods_tag and
            // req_time, in that order (version before amount); password, receiver details,
            // pay_type, note and type are sent unsigned.
            String signKeyEnc = EncryptionModeTool.CreateAllotmentOrderLogicEncryption(signKey,goods_id,goods_version,goods_amount,goods_tag,req_time);
            this.sign_msg =signKeyEnc;
            this.type=type;
        }

//同类请求时这个方法是必须重新写的注意类型，
        @Override
        protected Observable buildUseCaseObservable() {
            //调用接口
            return mCommonDataRepository.createAllotmentOrder(goods_id,goods_amount,goods_version,goods_tag,req_time,sign_msg,password,receiver,receiver_phone,receiver_address,pay_type,note,type);
        }
    }


    /**
     * Fetches a page of allotment products; page and limit are kept as Strings and passed through
     * with no parsing or range check here.
     */
    public static class GetAllotmentProductListLogic extends BaseCommonLogic {
        private String keywords;
        private String order;
        private String sort;
        private String page;
        private String limit;

        private int type;




        public GetAllotmentProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,  CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

//添加相关的参数
        public void setParams(String keywords, String order, String sort, String page, String limit,int type) {
            this.keywords=keywords;
            this.order=order;
            this.sort=sort;
            this.page=page;
            this.limit=limit;
            this.type=type;

        }

//同类请求时这个方法是必须重新写的注意类型，
        @Override
        protected Observable buildUseCaseObservable() {
            //调用接口
            return mCommonDataRepository.getAllotmentProductList(keywords,order,sort,page,limit,type);
        }
    }

    public static class AllotmentConfirmOrderLogic extends  BaseCommonLogic {

        private String orders_id;
        private String goods_id;
        private int type;

        public AllotmentConfirmOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,  CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

//添加相关的参数
        public void setParams(String orders_id, String goods_id,int type) {
            this.orders_id=orders_id;
            this.goods_id=goods_id;
            this.type=type;
        }

//同类请求时这个方法是必须重新写的注意类型，
        @Override
        protected Observable buildUseCaseObservable() {
            //调用接口
            return mCommonDataRepository.allotmentConfirmOrder(orders_id,goods_id,type);
        }
    }


    /**
     * Fields are package-private, so other code in this package can set them directly; setParams
     * assigns all four.
     */
    public static class AllotmentOrderListLogic extends BaseCommonLogic {

        String  status;
        String page;
        String limit;

        int type;

        public AllotmentOrderListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,  CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

//添加相关的参数
        public void setParams(String status, String page,String limit, int type) {
            this.status=status;
            this.page=page;
            this.limit=limit;

            this.type=type;

        }

//同类请求时这个方法是必须重新写的注意类型，
        @Override
        protected Observable buildUseCaseObservable() {
            //调用接口
            return mCommonDataRepository.allotmentOrderList(status,page,limit,type);
        }
    }
    public static class AllotmentOrderInfoLogic extends BaseCommonLogic {

        private String orders_id;
        private int type;

        public AllotmentOrderInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,  CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

//添加相关的参数
        public void setParams(String orders_id,int type) {
            this.orders_id=orders_id;
            this.type=type;
        }

//同类请求时这个方法是必须重新写的注意类型，
        @Override
        protected Observable buildUseCaseObservable() {
            //调用接口
            return mCommonDataRepository.getAllotmentOrderInfo(orders_id,type);
        }
    }
}
