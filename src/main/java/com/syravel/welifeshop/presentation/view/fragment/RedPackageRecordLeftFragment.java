/*
 * Shows received red-package records one page at a time. The first page loads when the view is
 * created, and each pull from the list's end loads the next. On success the page counter advances,
 * the received-total labels are overwritten and the rows are appended to one adapter that lives
 * for the fragment's lifetime. Tapping a row opens that record's detail screen by its id.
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
import com.syravel.welifeshop.data.user.entity.RedPackageRecordGetEntity;
import com.syravel.welifeshop.domain.user.logic.RedPackageLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.RedPackageRecordLeftAdapter;
import com.syravel.welifeshop.util.PageTool;

public class RedPackageRecordLeftFragment extends BaseFragment {

    private PullToRefreshListView mListView;

    private TextView mGetRedPackage;

    private TextView mGetScore;

    /**
     * Supplies the page and limit for each request. It is advanced only after a successful
     * response, so a failed load is retried with the same page on the next pull.
     */
    private PageTool pageTool = new PageTool();
    /**
     * Null until the first successful page arrives; created from that page, then only appended to.
     */
    private RedPackageRecordLeftAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usermanager_fragment_red_package_record_left, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.usermanager_fragment_red_package_record_left_listview);
        // Only pulling from the end is enabled, so the list supports loading more but not
        // refreshing from the top.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));

        mGetRedPackage = (TextView) view.findViewById(R.id.usermanager_fragment_red_package_record_left_get_package);
        mGetScore = (TextView) view.findViewById(R.id.usermanager_fragment_red_package_record_left_get_score);

        bandDataByNet();

        setListener();

        return view;
    }

    private void bandDataByNet() {
        RedPackageLogic.RedPackageRecordGetLogic logic = UserComponent.redPackageRecordGetLogic();
        // Page and limit go to the logic layer as strings.
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new RedPackageRecordGetResult(getActivity()));
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull asks for whatever page pageTool currently holds, which is the next
                // unloaded one after a success.
                bandDataByNet();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list reports positions one higher than the adapter's index, so position-1
                // selects the tapped row. This also needs mAdapter, which only exists once a page
                // has loaded.
                new Navigator().navigateToRedPackageInfoActivity(getActivity(),
                        mAdapter.getItemByPosition(position-1).id);
            }
        });
    }

    private class RedPackageRecordGetResult extends ShowLoadingSubscriber<RedPackageRecordGetEntity> {

        public RedPackageRecordGetResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The refresh indicator is stopped on failure too; without it the list would stay in
            // its loading state.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(RedPackageRecordGetEntity entity) {
            mListView.onRefreshComplete();
            // The page advances before binding, so the next pull requests the following page.
            pageTool.nextPage();
            bandGetData(entity);
            bandAdapter(entity);
        }

        public void bandGetData(RedPackageRecordGetEntity entity) {
            // The totals are replaced, not summed, on every page, so they show whatever the latest
            // response carries.
            mGetRedPackage.setText(entity.getCountNum);
            mGetScore.setText(entity.getCountScore);
        }

        private void bandAdapter(RedPackageRecordGetEntity entity) {
            // The first page creates and attaches the adapter; later pages are appended so earlier
            // rows stay visible.
            if (mAdapter == null) {
                mAdapter = new RedPackageRecordLeftAdapter(getActivity(), entity);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(entity);
            }
        }
    }


}
