/*
 * Shows a paged list of notices that loads more on pull-up and opens a notice's content in a
 * detail screen when tapped. Each load sets an offset and a page size of 8 on the shared
 * notification logic, then runs it with an inner subscriber. The subscriber appends each page to
 * the accumulated list, creates the adapter on the first page and updates it on later ones. The
 * adapter's existence marks whether any page has arrived, and its start value gives the next
 * offset.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.PublicbusinessComponent;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNotificationLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.NoticeAdapter;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        return intent;
    }

    private PullToRefreshListView mListView;
    private NoticeAdapter mNotificationAdapter;
    /**
     * One logic instance is taken from the component and reused for every page, so setParams must
     * run before each execute.
     */
    private final GetNotificationLogic mGetNotificationLogic = PublicbusinessComponent.getNotificationLogic();
    /**
     * Holds every notice received so far; after the first page the adapter is refreshed from this
     * whole list.
     */
    private List<NewsEntity> mNewsEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_notice);
        setTitleName("通知");
        setLineIsShow(true);
        mListView = (PullToRefreshListView) findViewById(R.id.usermanager_activity_notice_list);
        // Only pulling up at the end of the list starts a refresh, and that refresh loads the next
        // page, not a reload from the top.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Navigator navigator = new Navigator();
                // The pull-to-refresh list puts a header row before the data rows, so the first
                // notice arrives at position 1 and is adapter item 0.
                navigator.navigateToNoticeDEc(NoticeActivity.this, mNotificationAdapter.getNewsEntity(position - 1).getContent());
            }
        });
        bandData();
    }

    private void bandData() {
        // No adapter means nothing has loaded yet, so the request starts at offset 0; later
        // requests start at the adapter's start value. Each request asks for 8 items.
        if (mNotificationAdapter == null) {
            mGetNotificationLogic.setParams(0, 8);
        } else {
            mGetNotificationLogic.setParams(mNotificationAdapter.getStart(), 8);
        }
        mGetNotificationLogic.execute(new GetNotificationSubscriber(this));
    }

    private class GetNotificationSubscriber extends ShowLoadingSubscriber<List<NewsEntity>> {
        public GetNotificationSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            // The refresh indicator is stopped on failure as well, or the list would stay in its
            // loading state.
            mListView.onRefreshComplete();
            ErrorHandler.toastShort(NoticeActivity.this, e.getMessage());
        }

        @Override
        public void onNext1(List<NewsEntity> newsEntities) {
            mListView.onRefreshComplete();
            mNewsEntities.addAll(newsEntities);
            if (mNotificationAdapter == null) {
                // The first page's list goes straight into a new adapter; later pages pass the
                // accumulated list to updateData instead.
                mNotificationAdapter = new NoticeAdapter(newsEntities, NoticeActivity.this);
                mListView.setAdapter(mNotificationAdapter);
            } else {
                mNotificationAdapter.updateData(mNewsEntities);
            }
        }
    }
}
