/*
 * Bundles the complaint use cases as static nested subclasses of BaseUserLogic, each wrapping one
 * repository call. Three take no input. The others keep their arguments in fields through setters,
 * and buildUseCaseObservable reads those fields, so a setter must run first. The type string "1"
 * or "2" is fixed by which setter is called and is never passed in by the caller. None of them
 * validates input, so nulls reach the repository as given.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 与投诉有关的Case
 */
public class ComplaintLogic {

    /**
     * 是否在投诉名单内
     */
    public static class IsComplaintedLogic extends BaseUserLogic {

        public IsComplaintedLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Input-free query; the observable comes straight from the repository.
            return mUserDataRepository.isComplainted();
        }
    }

    /**
     * 获取投诉参数
     */
    public static class GetComplaintParamsLogic extends BaseUserLogic {

        public GetComplaintParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Input-free, like IsComplaintedLogic.
            return mUserDataRepository.getComplaintParams();
        }
    }

    /**
     * 获取投诉统计
     */
    public static class GetComplaintCountLogic extends BaseUserLogic {

        public GetComplaintCountLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Input-free, like IsComplaintedLogic.
            return mUserDataRepository.getComplaintCount();
        }
    }

    /**
     * 投诉理由
     */
    public static class GetComplaintReasonLogic extends BaseUserLogic {

        private String mType;  //用户类型  1投诉用户   2投诉商家

        public GetComplaintReasonLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        /**
         * 设置参数
         */
        public void setParamsBuMember() {
            // Each setter only fixes mType; if neither runs, buildUseCaseObservable passes null.
            mType = "1";
        }

        public void setParamsBuShop() {
            mType = "2";
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // mType is read at build time, so the latest setter call wins.
            return mUserDataRepository.getComplaintReason(mType);
        }
    }

    /**
     * 添加投诉的 Case
     */
    public static class AddComplaintLogic extends BaseUserLogic {

        private String mComplaintPhone; //被投诉人电话
        private String mBeRegisterNumber;  //被投诉人注册号
        private String mReason;   //投诉理由
        private String mType; //用户类型  1投诉用户   2投诉商家
        private String mNote; //投诉内容

        public AddComplaintLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        /**
         * 设置被投诉人是用户时需要的参数
         *
         * @param complaintPhone     被投诉人电话
         * @param beRegisterNumber   被投诉人注册号
         * @param complaintReasonStr 投诉理由
         * @param complaintNote      投诉内容
         */
        public void setParamsByMember(String complaintPhone, String beRegisterNumber, String complaintReasonStr, String complaintNote) {
            // The two setters differ only in the mType value they fix.
            this.mComplaintPhone = complaintPhone;
            this.mBeRegisterNumber = beRegisterNumber;
            this.mReason = complaintReasonStr;
            this.mType = "1";
            this.mNote = complaintNote;
        }

        /**
         * 设置被投诉人是商家时需要的参数
         *
         * @param complaintPhone     被投诉人电话
         * @param beRegisterNumber   被投诉人注册号
         * @param complaintReasonStr 投诉理由
         * @param complaintNote      投诉内容
         */
        public void setParamsByShop(String complaintPhone, String beRegisterNumber, String complaintReasonStr, String complaintNote) {
            this.mComplaintPhone = complaintPhone;
            this.mBeRegisterNumber = beRegisterNumber;
            this.mReason = complaintReasonStr;
            this.mType = "2";
            this.mNote = complaintNote;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // No checks here: empty phone, reason or note are sent as given, and mType stays null
            // if no setter ran.
            return mUserDataRepository.addComplaint(mComplaintPhone, mBeRegisterNumber, mReason, mType, mNote);
        }
    }

    /**
     * 获取投诉列表的 Case
     */
    public static class GetComplaintListLogic extends BaseUserLogic {

        private String mType;  //类型  1 投诉我的   2 我投诉的
        /**
         * Starts at 1 and only grows through pageAddOne. Nothing in this class resets it, so going
         * back to page 1 takes a new instance.
         */
        private int mPage = 1; //页码
        /**
         * Sent unchanged as the third repository argument for every page.
         */
        private String mLimit = "8"; //跳过条数

        public GetComplaintListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        /**
         * 分页页码+1 ，当用户切换页码时调用。
         */
        public void pageAddOne() {
            // Call before building the next page's observable, since the page is read only when
            // buildUseCaseObservable runs.
            mPage += 1;
        }

        /**
         * 设置需要 投诉 部分的参数
         */
        public void setParamsByComplaint() {
            // setParamsByComplaint fixes "1" and setParamsByBeComplaint fixes "2"; with neither
            // called, mType is null in the request.
            mType = "1";
        }

        /**
         * 设置需要 被投诉 部分的参数
         */
        public void setParamsByBeComplaint() {
            mType = "2";
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // The page number becomes a string through concatenation, so after two pageAddOne
            // calls it sends "3".
            return mUserDataRepository.getComplaintList(mType, "" + mPage, mLimit);
        }
    }

    /**
     * 取消投诉的用例
     */
    public static class CancelComplaintLogic extends BaseUserLogic {

        /**
         * Null until setParams runs; passed to cancelComplaint as given.
         */
        private String mID;

        public CancelComplaintLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        /**
         * @param id 投诉id
         */
        public void setParams(String id) {
            this.mID = id;
        }

        @Override
        protected Observable buildUseCaseObservable() {

            return mUserDataRepository.cancelComplaint(mID);
        }
    }
}
