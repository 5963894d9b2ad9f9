/*
 * Carries one product review: when it was added, the writer's id, name and avatar, a list of
 * content tags, a list of picture URLs and a nested Rate with four satisfaction values. Gson fills
 * the private fields by reflection, and they are reached through m-prefixed getters and setters.
 * The two lists are public and read directly.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentEntity {

    /**
     * A static nested class, so Gson can create it without an outer instance. It holds four
     * service-satisfaction ratings, each kept as the raw string.
     */
    public static class Rate {

        @SerializedName("baby_and_description_match")
        private String mBabyAndDescriptionMatch;        //与描述相符

        @SerializedName("seller_shipping_speed")
        private String mSellerShippingSpeed;            //卖家发货速度

        @SerializedName("logistics_company_service")
        private String mLogisticsCompanyService;        //物流公司服务满意

        @SerializedName("logistics_person_service")
        private String mLogisticsPersonService;         //物流配送人员服务满意


        public String getmBabyAndDescriptionMatch() {
            return mBabyAndDescriptionMatch;
        }

        public void setmBabyAndDescriptionMatch(String mBabyAndDescriptionMatch) {
            this.mBabyAndDescriptionMatch = mBabyAndDescriptionMatch;
        }

        public String getmSellerShippingSpeed() {
            return mSellerShippingSpeed;
        }

        public void setmSellerShippingSpeed(String mSellerShippingSpeed) {
            this.mSellerShippingSpeed = mSellerShippingSpeed;
        }

        public String getmLogisticsCompanyService() {
            return mLogisticsCompanyService;
        }

        public void setmLogisticsCompanyService(String mLogisticsCompanyService) {
            this.mLogisticsCompanyService = mLogisticsCompanyService;
        }

        public String getmLogisticsPersonService() {
            return mLogisticsPersonService;
        }

        public void setmLogisticsPersonService(String mLogisticsPersonService) {
            this.mLogisticsPersonService = mLogisticsPersonService;
        }

    }

    /**
     * Kept as the raw string from the JSON; it is not parsed into a date here.
     */
    @SerializedName("add_time")
    private String mAddTime;    //评价添加时间

    @SerializedName("user_id")
    private String mUserID;    //评论用户ID

    @SerializedName("username")
    private String mUserName;    //评论用户名

    @SerializedName("user_image")
    private String mUserImage;    //评论用户头像

    /**
     * Starts as an empty list, so when the key is absent callers can iterate without a null check.
     * An explicit JSON null still replaces it with null.
     */
    @SerializedName("content_tag")
    public List<String> mContenTag = new ArrayList<>();    //评价内容标签

    /**
     * Has the same default as the tag list: a review sent without a pic key has a list of size 0.
     */
    @SerializedName("pic")
    public List<String> mPic = new ArrayList<>();    //评价图片

    /**
     * Left null when the review has no rate object, so check it before calling the Rate getters.
     */
    @SerializedName("rate")
    private Rate mRate;        //评论服务满意度

    public String getmAddTime() {
        return mAddTime;
    }

    public void setmAddTime(String mAddTime) {
        this.mAddTime = mAddTime;
    }

    public String getmUserID() {
        return mUserID;
    }

    public void setmUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmUserImage() {
        return mUserImage;
    }

    public void setmUserImage(String mUserImage) {
        this.mUserImage = mUserImage;
    }

    public Rate getmRate() {
        return mRate;
    }

    public void setmRate(Rate mRate) {
        this.mRate = mRate;
    }

}
