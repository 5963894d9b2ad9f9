/*
 * Collects the order complaint and reminder requests as nested BaseCommonLogic use cases: adding
 * and listing complaints, checking whether the reminder button may show, sending and cancelling a
 * reminder, and listing reminders. Each stores its inputs through a setter and forwards them to
 * the matching CommonDataRepository method when buildUseCaseObservable runs, so the setter must be
 * called first. The complaint list is the one case that chooses a value itself: its two setters
 * fix the type code sent with the page and limit.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/**
 * 类描述：订单投诉管理类
 */
public class OrderComplaintManager {
    //添加申诉
    public static class AddOrderComplaintLogic extends BaseCommonLogic {
        private String mOrders_id;
        private String mCompany_id;
        private String mContext;
        private String mPhone;
        private String mGoodsID;
        public AddOrderComplaintLogic(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * Parameter order is orders id, company id, text, phone, goods id, and the repository call
         * keeps that order; all five are strings, so the compiler will not catch a swapped
         * argument.
         */
        public void setParams(String orders_id,String company_id,String context,String phone,String goodsID) {
            this.mOrders_id = orders_id;
            this.mCompany_id = company_id;
            this.mContext = context;
            this.mPhone = phone;
            this.mGoodsID = goodsID;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.addOrderComplaint(mOrders_id,mCompany_id,mContext,mPhone,mGoodsID);
        }
    }

    //申诉列表
    public static class GetOrderComplaintListLogic extends  BaseCommonLogic {
        private String mPage;
        private String mLimit;
        private String mType;



        public GetOrderComplaintListLogic(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Sends type "2", while the sibling setter sends "1"; whichever setter ran last decides.
         * For example, setParamsComplaint("1","10") followed by setParamsBeComplaint("2","10")
         * builds a request for page 2, limit 10, type "2".
         */
        public void setParamsBeComplaint(String page,String limit){
            this.mPage = page;
            this.mLimit = limit;
            this.mType = "2";
        }

        public void setParamsComplaint(String page,String limit){
            this.mPage = page;
            this.mLimit = limit;
            this.mType = "1";
        }
        /**
         * If neither setter was called, page, limit and type are all null.
         */
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getOrderComplaintList(mPage,mLimit,mType);
        }
    }

    //是否可以显示催单功能
    public static class IsOrderShowReminderBtnLogic extends  BaseCommonLogic {
        private String mOrdersId;
        private String mCompanyId;

        public IsOrderShowReminderBtnLogic(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread,
                                          CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Both ids are passed on unchanged to the check.
         */
        public void setParams(String orders_id,String Company_id){
            this.mOrdersId = orders_id;
            this.mCompanyId = Company_id;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.isOrderShowReminderBtn(mOrdersId,mCompanyId);
        }
    }

    //催单
    public static class OrderReminderLogic extends  BaseCommonLogic {
        private String mOrdersId;
        private String mCompanyId;
        private String mNote;
        private String mGoodsId;
        public OrderReminderLogic(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * Takes the same id pair as the button check, plus a note and a goods id, forwarded in
         * this order.
         */
        public void setParams(String orders_id,String Company_id,String note,String goods_id){
            this.mOrdersId = orders_id;
            this.mCompanyId = Company_id;
            this.mNote = note;
            this.mGoodsId = goods_id;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.orderReminder(mOrdersId,mCompanyId,mNote,mGoodsId);
        }
    }

    //取消催单
    public static class CancelOrderReminderLogic extends  BaseCommonLogic {
        private String mId;

        public CancelOrderReminderLogic(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * The id is the only value sent; the order and company ids are not included.
         */
        public void setParams(String id){
            this.mId = id;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.cancelOrderReminder(mId);
        }
    }

    //查询催单列表
    public static class OrderReminderListLogic extends  BaseCommonLogic {
        private String mPage;
        private String mLimit;

        public OrderReminderListLogic(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * Paging values only; unlike the complaint list, no type is sent.
         */
        public void setParams(String page,String limit){
            this.mPage = page;
            this.mLimit = limit;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.orderReminderList(mPage,mLimit);
        }
    }

}
