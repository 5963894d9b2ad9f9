/*
 * Gathers one request class per barter-market call, covering category and product lookups, product
 * and store submission, product deletion and republishing, and shop pages. Each nested class
 * extends BaseCommonLogic and keeps the values its setter methods store. In buildUseCaseObservable
 * it hands them unchanged to one CommonDataRepository method and returns that Observable. Where a
 * class has setters, they must run before the observable is built, and any field never set is
 * passed as null. Where a class has several setters, each overwrites only its own fields, so
 * fields a setter skips keep their earlier values on a reused instance.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class BarterProductMgrLogic {

    /**
     * Takes no parameters, so it can be built right after construction.
     */
    public static class GetBarterMainCategoryLogic extends BaseCommonLogic {
        public GetBarterMainCategoryLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterMainCategory();
        }
    }

    public static class GetBarterChildCategoryLogic extends BaseCommonLogic {
        /**
         * Public, so it can also be assigned directly instead of through setParams.
         */
        public String mMainCategoryID;
        public GetBarterChildCategoryLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * Stores the main category id that getBarterChildCategory receives; calling it again
         * before the next build replaces the id.
         */
        public void setParams(String mainCategoryID){
            this.mMainCategoryID=mainCategoryID;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterChildCategory(mMainCategoryID);
        }
    }

    /**
     * Submits a barter product either as a new entry (action "save") or as an edit (action
     * "edit"); the optional give-score value comes from a separate setter.
     */
    public static class CommitBarterGoodsInfoLogic extends BaseCommonLogic {
        private String mAction;
        private String mID;
        private String mTitle;
        private String mKeywords;
        private String mSketch;
        private String mExplain;
        private String mOther_explain;
        private String mCategory_id;
        private String mSecondary_category;
        private String mGoodsImage;
        private String mGoodsPrice;
        private String mGive_score;
        public CommitBarterGoodsInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * Leaves mID and mGive_score untouched: on a fresh instance mID is sent as null, but on an
         * instance reused after setParamsBySet the earlier id is still sent with the "save"
         * action.
         */
        public void setParamsByAdd(String title,String keywords,String sketch,String explain,String other_explain,String category_id,String secondary_category, String goodsImage,String goodsPrice){
            this.mAction="save";
            this.mTitle=title;
            this.mKeywords=keywords;
            this.mSketch=sketch;
            this.mExplain=explain;
            this.mOther_explain=other_explain;
            this.mCategory_id=category_id;
            this.mSecondary_category=secondary_category;
            this.mGoodsImage=goodsImage;
            this.mGoodsPrice=goodsPrice;
        }

        //edit
        public void setParamsBySet(String title,String keywords,String sketch,String explain,String other_explain,String category_id,String secondary_category,String id,String goodsImage,String goodsPrice){
            this.mAction="edit";
            this.mTitle=title;
            this.mKeywords=keywords;
            this.mSketch=sketch;
            this.mExplain=explain;
            this.mOther_explain=other_explain;
            this.mCategory_id=category_id;
            this.mSecondary_category=secondary_category;
            // id arrives between secondary_category and goodsImage, the same position mID takes in
            // the repository call.
            this.mID=id;
            this.mGoodsImage=goodsImage;
            this.mGoodsPrice=goodsPrice;
        }
        /**
         * Can be called before or after the add or edit setter, since neither of them touches
         * mGive_score; if it is never called the score is sent as null.
         */
        public void setParamsByGiveScore(String giveScore){
            this.mGive_score=giveScore;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            // mID and mGive_score are passed in every call; for a "save" they are null unless they
            // were set earlier on this instance.
            return mCommonDataRepository.commitBarterGoodsInfo(mAction,mTitle,mKeywords,mSketch,mExplain,mOther_explain,mCategory_id,mSecondary_category,mID,mGoodsImage,mGoodsPrice, mGive_score);
        }
    }
    /**
     * setParams takes keywords before page and limit, matching the repository argument order
     * rather than the field declaration order.
     */
    public static class GetBarterSearchProductLogic extends BaseCommonLogic {
        private String mCategory_id;
        private String mSecondary_category;
        private String mPage;
        private String mLimit;
        private String mKeywords;
        private String mConsignee;
        public GetBarterSearchProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams(String category_id, String secondary_category, String keywords, String page, String limit,String consignee) {
            this.mCategory_id=category_id;
            this.mSecondary_category=secondary_category;
            this.mKeywords=keywords;
            this.mPage=page;
            this.mLimit=limit;
            this.mConsignee=consignee;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterSearchProduct(mCategory_id,mSecondary_category,mKeywords,mPage,mLimit,mConsignee);
        }
    }

    /**
     * Queries one member's shop products by page; mRegistserNumber is public, so it may also be
     * set directly without setParams.
     */
    public static class GetBarterShopProductLogic extends BaseCommonLogic {
        private String mPage;
        private String mLimit;
        public String mRegistserNumber;
        public GetBarterShopProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * The parameters mPage and mLimit share the field names, so the this. prefix is what makes
         * these assignments reach the fields.
         */
        public void setParams(String registserNumber, String mPage, String mLimit) {
            this.mRegistserNumber=registserNumber;
            this.mPage=mPage;
            this.mLimit=mLimit;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterShopProduct(mRegistserNumber,mPage,mLimit);
        }
    }

    /**
     * Has no setter and no fields, so it can run straight after construction.
     */
    public static class GetBarterAccountStoreDetailLogic extends BaseCommonLogic {
        public GetBarterAccountStoreDetailLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterAccountStoreDetail();
        }
    }

    /**
     * Registers or edits a barter store; setParamsByAdd and setParamsBySet take the same twelve
     * values and differ only in the action string, "save" or "edit".
     */
    public static class SubmitCommitStoreInfoLogic extends BaseCommonLogic {
        private String mAction;
        private String mStore_name;
        private String mContact_phone;
        private String mContact_name;
        private String mId_card;
        private String mBusiness_license_info;
        private String mPid;
        private String mCid;
        private String mAid;
        private String mAddress;
        private String mLongitude;
        private String mLatitude;
        private String mSms_code;

        public SubmitCommitStoreInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        //添加
        public void setParamsByAdd(String store_name, String contact_phone, String contact_name, String id_card, String business_license_info, String pid, String cid, String aid, String address, String longitude, String latitude, String sms_code){
            // Like setParamsBySet, this overwrites all thirteen fields, so nothing from an earlier
            // call on the same instance carries over.
            this.mAction="save";
            this.mStore_name=store_name;
            this.mContact_phone=contact_phone;
            this.mContact_name=contact_name;
            this.mId_card=id_card;
            this.mBusiness_license_info=business_license_info;
            this.mPid=pid;
            this.mCid=cid;
            this.mAid=aid;
            this.mAddress=address;
            this.mLongitude=longitude;
            this.mLatitude=latitude;
            this.mSms_code=sms_code;

        }
        //编辑
        public void setParamsBySet(String store_name, String contact_phone, String contact_name, String id_card, String business_license_info, String pid, String cid, String aid, String address, String longitude, String latitude, String sms_code){
            this.mAction="edit";
            this.mStore_name=store_name;
            this.mContact_phone=contact_phone;
            this.mContact_name=contact_name;
            this.mId_card=id_card;
            this.mBusiness_license_info=business_license_info;
            this.mPid=pid;
            this.mCid=cid;
            this.mAid=aid;
            this.mAddress=address;
            this.mLongitude=longitude;
            this.mLatitude=latitude;
            this.mSms_code=sms_code;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            // mAction goes first; a build before either setter sends null as the action along with
            // null for every other field.
            return mCommonDataRepository.submitCommitStoreInfo(mAction,mStore_name,mContact_phone,mContact_name,mId_card,mBusiness_license_info,mPid,mCid,mAid,mAddress,mLongitude,mLatitude,mSms_code);
        }
    }
    /**
     * Passes one product id to BarterMgrdeleteUploadIngProduct; setParams stores it without
     * checking for null or empty.
     */
    public static class BarterMgrdeleteUploadIngProductLogic extends BaseCommonLogic {
        private String mProductID;
        public BarterMgrdeleteUploadIngProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams(String productID) {
            this.mProductID=productID;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            //调用接口
            return mCommonDataRepository.BarterMgrdeleteUploadIngProduct(mProductID);
        }
    }
    /**
     * oper is forwarded as given; this class sets no default, so callers choose the operation
     * value.
     */
    public static class CollectionBarterShopLogic extends BaseCommonLogic {
        private String mStore_id;
        private String mOper;
        public CollectionBarterShopLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams(String store_id,String oper) {
            this.mStore_id=store_id;
            this.mOper=oper;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.collectionBarterShop(mStore_id,mOper);
        }
    }
    /**
     * Pages through main-category products: page and limit stay Strings, and consignee is
     * forwarded unchanged.
     */
    public static class GetBarterMainCategoryProductLogic extends BaseCommonLogic {
        private String mCategoryId;
        private String mPage;
        private String mLimit;
        private String mConsignee;
        public GetBarterMainCategoryProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams(String categoryId, String page, String limit,String consignee) {
            this.mCategoryId=categoryId;
            this.mPage=page;
            this.mLimit=limit;
            this.mConsignee=consignee;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterMainCategoryProduct(mCategoryId,mPage,mLimit,mConsignee);
        }
    }
    /**
     * Same paging shape as the main-category query, keyed by secondary category instead.
     */
    public static class GetBarterChildCategoryProductLogic extends BaseCommonLogic {
        private String mSecondaryCategory;
        private String mPage;
        private String mLimit;
        private String mConsignee;
        public GetBarterChildCategoryProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * The parameter mConsignee shadows the field, so the this. prefix is what stores it;
         * without it the field would stay null.
         */
        public void setParams(String secondaryCategory, String page, String limit, String mConsignee) {
            this.mSecondaryCategory=secondaryCategory;
            this.mPage=page;
            this.mLimit=limit;
            this.mConsignee=mConsignee;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterChildCategoryProduct(mSecondaryCategory,mPage,mLimit,mConsignee);
        }
    }
    /**
     * mID is public and may be set directly; setParams does the same single assignment.
     */
    public static class BarterShopProductDetailsLogic extends BaseCommonLogic {
        public String mID;
        public BarterShopProductDetailsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams(String id) {
            this.mID=id;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.barterShopProductDetails(mID);
        }
    }
    /**
     * Only paging values are sent; unlike the shop product query, no store or member number is
     * passed.
     */
    public static class BarterMyPublishLogic extends BaseCommonLogic {
        public String mPage;
        public String mLimit;
        public BarterMyPublishLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams( String page, String limit) {
            this.mPage=page;
            this.mLimit=limit;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.barterMyPublish(mPage,mLimit);
        }
    }
    public static class BarterGoodsRepublishLogic extends BaseCommonLogic {
        private String mProductID;
        public BarterGoodsRepublishLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * The parameter name matches the field, so the this. prefix is needed for the value to be
         * stored.
         */
        public void setParams(String mProductID) {
            this.mProductID=mProductID;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.barterGoodsRepublish(mProductID);
        }
    }
    /**
     * Identifies the shop either by store and user id or by register number. The two setters fill
     * disjoint fields and neither clears the other, so all three are always sent. The unused ones
     * are null on a fresh instance but keep earlier values on a reused one.
     */
    public static class BarterShopMainLogic extends BaseCommonLogic {
        private String mStoreID;
        private String mUserID;
        private String mRegisterNumber;
        public BarterShopMainLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParams(String storeID, String userID) {
            this.mStoreID=storeID;
            this.mUserID=userID;
        }
        public void setParamsByMemberNumber(String registerNumber) {
            this.mRegisterNumber=registerNumber;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.barterShopMain(mStoreID,mUserID,mRegisterNumber);
        }
    }

    /**
     * setParamsByUpLoad selects type "1" and setParamsByBuy selects type "2"; calling neither
     * sends null, and whichever was called last decides the value.
     */
    public static class BarterShopExplainLogic extends BaseCommonLogic {
        private String mType;

        public BarterShopExplainLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        public void setParamsByUpLoad(){
            this.mType="1";
        }
        public void setParamsByBuy(){
            this.mType="2";
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBarterShopExplain(mType);
        }
    }
}
