/*
 * Shows sent red-package records page by page, following the same flow as the received-records
 * list. The first page loads on view creation and each pull from the list's end requests the next.
 * A successful response advances the page, refreshes the summary texts and appends rows to a
 * single adapter. Row taps open the record detail by id.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordSendEntity;
import com.syravel.welifeshop.domain.user.logic.RedPackageLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.RedPackageRecordRigthFragmentAdapter;
import com.syravel.welifeshop.util.PageTool;

public class RedPackageRecordRigthFragment extends BaseFragment {

    private PullToRefreshListView mListView;

    /**
     * Shows the response's getGiftScore value as given.
     */
    private TextView mGetGitScore;

    private TextView mSendPackageAndScore;

    /**
     * Template with two %s slots, filled with the sent count and the sent score. With 3 and 50 it
     * reads "发出红包3个，发出50可用折扣券".
     */
    private static String mSendPackageAndScoreText = "发出红包%s个，发出%s可用折扣券";
    /**
     * Advanced only on a successful response, so the page after a failed load is requested again
     * on the next pull.
     */
    private PageTool pageTool = new PageTool();
    /**
     * Null until the first page arrives.
     */
    private RedPackageRecordRigthFragmentAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usermanager_fragment_red_package_record_rigth, container, false);
        mGetGitScore = (TextView) view.findViewById(R.id.usermanager_fragment_red_package_record_rigth_get_git_score);
        mSendPackageAndScore = (TextView) view.findViewById(R.id.usermanager_fragment_red_package_record_rigth_send_package_and_score);
        mListView = (PullToRefreshListView) view.findViewById(R.id.usermanager_fragment_red_package_record_rigth_listview);
        // Loading is triggered only by pulling at the end of the list.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
        // Runs the first load right after the views are looked up, since the result callback
        // writes into all three of them.
        bandDataByNet();

        setListener();
        return view;
    }

    private void bandDataByNet() {
        RedPackageLogic.RedPackageRecordSendLogic logic = UserComponent.redPackageRecordSendLogic();
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new RedPackageRecordSendResult(getActivity()));
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the page pageTool currently holds.
                bandDataByNet();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting 1 turns the list's reported position into the adapter index. Before
                // the first successful load mAdapter is still null.
                new Navigator().navigateToRedPackageInfoActivity(getActivity(),
                        mAdapter.getItemByPosition(position - 1).id);
            }
        });
    }


    private class RedPackageRecordSendResult extends ShowLoadingSubscriber<RedPackageRecordSendEntity> {

        public RedPackageRecordSendResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Ends the pull indicator even on error, so the user can pull again.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(RedPackageRecordSendEntity entity) {
            mListView.onRefreshComplete();
            // Moving to the next page before binding means the following pull requests new rows
            // instead of repeating this page.
            pageTool.nextPage();
            bandGetData(entity);
            bandAdapter(entity);
        }

        public void bandGetData(RedPackageRecordSendEntity entity) {
            mGetGitScore.setText(entity.getGiftScore);
            // Both summary values come from the latest page only and replace the previous text.
            mSendPackageAndScore.setText(String.format(mSendPackageAndScoreText,entity.sendCountNum,entity.sendCountScore));
        }

        private void bandAdapter(RedPackageRecordSendEntity entity) {
            // The adapter is built from the first page and only appended to afterwards, keeping
            // earlier rows.
            if (mAdapter == null) {
                mAdapter = new RedPackageRecordRigthFragmentAdapter(getActivity(), entity);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(entity);
            }
        }
    }

}
