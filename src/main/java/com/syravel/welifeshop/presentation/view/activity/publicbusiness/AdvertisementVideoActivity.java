/*
 * Shows a grid of videos loaded page by page, and opens each video's link when it is tapped.
 * onCreate finds the pull-to-refresh grid, requests the first page and installs the listeners.
 * Pulling from the end calls bandData again, which asks for the next page starting at the number
 * of videos already held. GetVideoListSubscriber creates the Adapter on the first non-empty page
 * and appends later pages to it, so the Adapter's list is the shared paging state. onDestroy
 * releases the list request.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.PublicbusinessComponent;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetVideoListLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.SystemIntentTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业宣传视频
 */
public class AdvertisementVideoActivity extends BaseTitleActivity {


    private PullToRefreshGridView mMyGridView;
    /**
     * Null until the first non-empty page arrives; bandData relies on this to choose offset zero.
     */
    private Adapter mAdapter;

    /**
     * 获取视频列表逻辑
     */
    private GetVideoListLogic mGetVideoListLogic = PublicbusinessComponent.getVideoListLogic();


    /**
     * No extras are needed, because the screen loads its own data.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, AdvertisementVideoActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_activity_ad_video);
        setTitleName("企业宣传");
        initView();
        bandData();
        setListener();
    }

    /**
     * 初始化View
     */
    private void initView() {

        mMyGridView = (PullToRefreshGridView) this.findViewById(R.id.additional_AD_girdview);

        // Only pulling up at the end of the grid triggers a refresh, and here that refresh loads
        // more items instead of reloading.
        mMyGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    /**
     * 绑定数据
     */
    private void bandData() {

        // The offset is the count already loaded. With one page of 8 shown, the next request asks
        // for 8 items starting at 8. If the first page came back empty, no adapter exists, so the
        // next pull asks again from 0.
        if (mAdapter == null) {

            mGetVideoListLogic.setParams(0, Adapter.Limit);
        } else {
            mGetVideoListLogic.setParams(mAdapter.getDataSize(), Adapter.Limit);
        }
        mGetVideoListLogic.execute(new GetVideoListSubscriber(this));
    }

    /**
     * 设置监听器
     */
    private void setListener() {

        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The grid position indexes the adapter's list directly through getVideo; getItem
                // is not used for this.
                SystemIntentTool.gotoInternet(mAdapter.getVideo(i).getLink(), AdvertisementVideoActivity.this);
            }
        });

        mMyGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
                bandData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list request when the screen is destroyed.
        mGetVideoListLogic.unsubscribe();
    }

    private class GetVideoListSubscriber extends ShowLoadingSubscriber<List<VideoEntity>> {


        public GetVideoListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The refresh indicator is stopped on both error and success; without this call the
            // grid would stay in its refreshing state.
            mMyGridView.onRefreshComplete();
            ErrorHandler.toastShort(AdvertisementVideoActivity.this, e.getMessage());
        }

        @Override
        public void onNext1(List<VideoEntity> videoEntities) {
            mMyGridView.onRefreshComplete();
            // An empty page shows a no-data toast and leaves the held list unchanged, so the next
            // offset stays the same.
            if (videoEntities.size() == 0) {

                ErrorHandler.toastShort(AdvertisementVideoActivity.this, getString(R.string.common_hint_noData));
                return;
            }


            // The first page becomes the adapter's backing list. Later pages are appended to it,
            // and the grid is then told to redraw.
            if (mAdapter == null) {
                mAdapter = new Adapter(AdvertisementVideoActivity.this, videoEntities);
                mMyGridView.setAdapter(mAdapter);
            } else {
                mAdapter.addVideo(videoEntities);
                mAdapter.notifyDataSetChanged();
            }


        }

        @Override
        public void onCompleted1() {

        }
    }

    /**
     * Holds the loaded videos in arrival order; Limit is the page size that bandData requests.
     */
    private static class Adapter extends BaseAdapter {


        public static final int Limit = 8;
        private LayoutInflater mInflater;
        private List<VideoEntity> mAdvertisementVideoInfos = new ArrayList<>();

        /**
         * The passed list itself is kept as the backing list, replacing the empty default, so
         * later addVideo calls append into it.
         */
        public Adapter(Context context, List<VideoEntity> initList) {
            mInflater = LayoutInflater.from(context);
            mAdvertisementVideoInfos = initList;
        }

        public VideoEntity getVideo(int position) {
            return mAdvertisementVideoInfos.get(position);
        }

        public void addVideo(List<VideoEntity> videoEntities) {
            mAdvertisementVideoInfos.addAll(videoEntities);
        }

        public int getDataSize() {
            return mAdvertisementVideoInfos.size();
        }

        @Override
        public int getCount() {
            return mAdvertisementVideoInfos.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Recycles row views. A new row is inflated and its holder tagged only when no view is
         * passed in. The name and image are then set from the entry at position on every call.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            VideoEntity advertisementVideoInfo = mAdvertisementVideoInfos.get(position);
            if (view == null) {

                view = mInflater.inflate(R.layout.additional_layout_advertisement_video_gridview_item, null);

                HoldView holdView = new HoldView();

                holdView.mDec = (TextView) view.findViewById(R.id.additional_ad_gridview_item_dec);
                holdView.mImageView = (ImageView) view.findViewById(R.id.additional_ad_gridview_item_image);

                view.setTag(holdView);
            }

            HoldView holdView = (HoldView) view.getTag();


            holdView.mDec.setText(advertisementVideoInfo.getName());
            ImageLoaderManager.loaderFromUrl(advertisementVideoInfo.getImage(), holdView.mImageView);
            return view;
        }


        private class HoldView {
            public TextView mDec;
            public ImageView mImageView;
        }

    }


}
