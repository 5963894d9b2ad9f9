/*
 * Shows a paged list of order reminders in a pull-to-refresh list, where pulling up from the
 * bottom loads the next page. Each load sends pageTool's current page and limit to the
 * reminder-list logic. The result subscriber then advances the page, creates the adapter on the
 * first result or appends later pages, and turns pulling off once pageTool reports no more pages.
 * Cancelling a reminder from a row runs the cancel logic, and on success refData resets pageTool
 * and the adapter so the list reloads from the first page.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.OrderReminderListEntity;
import com.syravel.welifeshop.domain.common.logic.OrderComplaintManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.ReminderAdapter;
import com.syravel.welifeshop.util.PageTool;

public class ReminderFragment extends BaseFragment {


    private PullToRefreshListView mListView;

    private ReminderAdapter mAdapter;

    /**
     * Holds the current page, the page size and the total page count; onNext1 advances it and
     * refData resets it.
     */
    private PageTool pageTool = new PageTool();


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_layout_reminder, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.user_layout_reminder_list);
        // Only a pull from the bottom fires onRefresh, so each pull means "load the next page"
        // rather than reload the first.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        //设置空view
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null);
        mListView.setEmptyView(parent);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // onNext1 has already advanced pageTool, so this request asks for the page after
                // the one last shown.
                bandDataByNet();
            }
        });
        bandDataByNet();

        return view;
    }

    private void bandDataByNet() {

        OrderComplaintManager.OrderReminderListLogic logic = CommonComponent
                .OrderReminderListLogic();

        // Page and limit are passed as strings.
        logic.setParams(pageTool.getPage()+"",pageTool.getLimit()+"");
        logic.execute(new OrderReminderListLogicResult(getActivity()));
    }

    /**
     * Setting mAdapter to null makes the next result build a fresh adapter instead of appending to
     * the old rows. The mode is set back to PULL_FROM_END because it may have been disabled after
     * the last page.
     */
    public void refData(){
        pageTool.initPage();
        mAdapter=null;
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
    }

    private class OrderReminderListLogicResult extends ShowLoadingSubscriber<OrderReminderListEntity> {


        public OrderReminderListLogicResult(Context ctx) {
            super(ctx);
        }

        @Override
        public void onError1(Throwable e) {
            // Ends the pull indicator; the page is not advanced here, so the next pull asks for
            // the same page again.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(OrderReminderListEntity orderReminderListEntity) {
            mListView.onRefreshComplete();
            // The page is advanced before the total is stored. Integer.valueOf throws
            // NumberFormatException if totalPage is not a number, and then no rows are added.
            pageTool.nextPage();
            pageTool.setTotalPage(Integer.valueOf(orderReminderListEntity.totalPage));
            // Null on the first result and after refData, which is when the whole adapter is
            // replaced.
            if (mAdapter == null) {
                mAdapter = new ReminderAdapter(getActivity(),orderReminderListEntity);
                mAdapter.setReminderAdapterListener(new ReminderAdapterClick());
                mListView.setAdapter(mAdapter);
                // If the first page is also the last one, pulling is turned off at once.
                if (!checkIsHaveMoreData()){
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                mAdapter.addData(orderReminderListEntity);
                if (!checkIsHaveMoreData()){
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        }

        /**
         * Mirrors pageTool.isHaveMoreData, which is only correct after setTotalPage has run for
         * the current result.
         */
        private boolean checkIsHaveMoreData() {
            if (!pageTool.isHaveMoreData()) {
                return false;
            }

            return true;
        }

        private class ReminderAdapterClick implements ReminderAdapter.ReminderAdapterListener {

            @Override
            public void quitReminder(String iid) {
                OrderComplaintManager.CancelOrderReminderLogic logic =
                                CommonComponent.CancelOrderReminderLogic();
                logic.setParams(iid);
                // The result is true when the server cancelled the reminder; a false result keeps
                // the list as it is.
                logic.execute(new ShowLoadingSubscriber<Boolean>(getActivity()) {
                    @Override
                    public void onError1(Throwable e) {
                        showToastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext1(Boolean aBoolean) {
                        if (aBoolean) {
                            // Reloads from page one so the cancelled reminder drops out of the
                            // list.
                            refData();
                            showToastMessage("取消成功!");
                        } else {
                            showToastMessage("取消失败!");
                        }
                    }
                });

            }
        }
    }

}
