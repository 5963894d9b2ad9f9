/*
 * Shows a list of image URLs inside a ViewGroup. A single image is added as a plain view, while
 * two or more are handed to LoopViewpagerManage, whose view is added instead. Each image view is
 * inflated from one layout and loaded through ImageLoaderManager. Tapping it opens the
 * product-info screen with that view's own URL. stop only has an effect once the pager has been
 * created.
 */
package com.syravel.welifeshop.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.loop_viewpager.LoopViewpagerManage;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺图片轮播
 */
public class LooperViewM {

    private ViewGroup mLooperGroup;

    private List<String> mImageUrlList;

    private Context mContext;

    private LoopViewpagerManage mLoopViewpagerManage;

    public LooperViewM(List<String> imageUrlList, Context context, ViewGroup looperGroup) {
        this.mImageUrlList = imageUrlList;
        this.mContext = context;
        this.mLooperGroup = looperGroup;
    }

    public void looper(){
        if(!checkParams()){
            return;
        }

        // With one URL no pager is built, so mLoopViewpagerManage stays null and stop() does
        // nothing. An empty list has already returned above without adding anything.
        if(mImageUrlList.size() == 1){
            mLooperGroup.addView(initViews().get(0), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            mLoopViewpagerManage = new LoopViewpagerManage(mContext, initViews());
            mLooperGroup.addView(mLoopViewpagerManage.getContextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    private boolean checkParams(){
        boolean isCan = true;
        if(mImageUrlList.size() == 0){
            isCan = false;
        }
        return isCan;
    }

    /**
     * Inflates a fresh view for each URL on every call and tags each one with its list index. The
     * views keep the list's order.
     */
    private List<View> initViews(){
        List<View> viewList = new ArrayList<>();

        for(int i = 0; i < mImageUrlList.size(); i++){
            String imgUrl = mImageUrlList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.shop_company_info_left_looper, null);
            view.setTag(i);
            ImageView imageView = (ImageView)view.findViewById(R.id.shop_company_info_left_looper_image);


            ImageLoaderManager.loaderFromUrl(imgUrl, imageView);
            view.setOnClickListener(new LooperViewOnClickListener(imgUrl));
            viewList.add(view);
        }
        return viewList;
    }

    public void stop(){
        if(mLoopViewpagerManage != null){
            mLoopViewpagerManage.stop();
        }
    }

    /**
     * 轮播点击事件
     */
    private class LooperViewOnClickListener implements View.OnClickListener{

        private String mImageUrl;

        /**
         * Each listener captures its own URL, so what a tap opens does not depend on where the
         * view currently sits in the pager.
         */
        public LooperViewOnClickListener(String imgUrl) {
            this.mImageUrl = imgUrl;
        }

        @Override
        public void onClick(View v) {
            int position = (int)v.getTag();
            Navigator navigator = new Navigator();
            navigator.navigateToProductInfo(mContext, mImageUrl);
        }
    }



}
