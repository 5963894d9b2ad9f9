/*
 * Lists news items in pages and opens a detail screen for a tapped item. onCreate configures the
 * pull-up loading labels, requests the first page and installs the listeners. Each pull from the
 * end calls bandData again, which asks for the next 12 items from the offset the adapter reports.
 * GetNewsListSubscriber creates the NewsAdapter on the first result and appends later results to
 * it. Tapping a row passes that item's content, id and title to the detail screen through
 * Navigator.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.PublicbusinessComponent;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNewsListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.NewsAdapter;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.List;

/**
 * 新闻资讯
 */
public class NewsReleaseActivity extends BaseTitleActivity {


    private PullToRefreshListView mListNews;
    /**
     * Null until the first result arrives, even an empty one; bandData relies on this to request
     * from offset 0.
     */
    private NewsAdapter mAdapter;

    /**
     * 获取新闻数据的逻辑
     */
    private GetNewsListLogic mGetNewsListLogic = PublicbusinessComponent.getNewsListLogic();

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, NewsReleaseActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_activity_news_release);
        setTitleName("新闻资讯");
        initView();
        bandData();
        setListener();

    }

    private void initView() {

        mListNews = (PullToRefreshListView) findViewById(R.id.additional_news_listview);
        // Only pulling up at the end loads more items; there is no pull-down reload.
        mListNews.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // The arguments false and true select only the end loading layout, so these labels change
        // the footer and leave the header text as it is.
        ILoadingLayout endLabels= mListNews.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉更多");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载更多");
    }

    private void bandData() {
        if (mAdapter == null) {

            // Pages hold 12 items. The first call starts at 0, and later calls start at the
            // adapter's getStart.
            mGetNewsListLogic.setParams("1", 0, 12);
        } else {
            mGetNewsListLogic.setParams("1", mAdapter.getStart(), 12);
        }
        mGetNewsListLogic.execute(new GetNewsListSubscriber(this));
    }


    private void setListener() {
        mListNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The clicked position is one ahead of the adapter index, so i - 1 selects the
                // entry; the same lookup is repeated for the content, id and title.
                String content = mAdapter.getNewsItem(i - 1).getContent();
                String id = mAdapter.getNewsItem(i - 1).getId();

                String name = mAdapter.getNewsItem(i - 1).getTitle();
                Navigator navigator = new Navigator();
                navigator.navigateToNewsDec(NewsReleaseActivity.this, content, id, name);

            }
        });

        mListNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                bandData();
            }
        });


    }

    public class GetNewsListSubscriber extends ShowLoadingSubscriber<List<NewsEntity>> {


        public GetNewsListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The pull indicator is stopped before the error is reported. Because the adapter is
            // left unchanged, another pull retries the same offset.
            mListNews.onRefreshComplete();
            ErrorHandler.toastShort(NewsReleaseActivity.this, e.getMessage());
        }

        @Override
        public void onNext1(List<NewsEntity> newsEntities) {
            mListNews.onRefreshComplete();

            // An empty result is not treated specially: it still creates the adapter or appends
            // nothing, and no no-data message is shown.
            if (mAdapter == null) {

                mAdapter = new NewsAdapter(newsEntities, NewsReleaseActivity.this);
                mListNews.setAdapter(mAdapter);

            } else {
                mAdapter.addData(newsEntities);
                mAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onCompleted1() {

        }
    }


}
