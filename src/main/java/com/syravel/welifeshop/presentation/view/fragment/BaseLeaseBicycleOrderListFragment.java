/*
 * Shows a list of bike rental orders that loads page by page when pulled up, and handles each
 * row's actions. Subclasses implement bandData to fetch a page and report back through onSuccess
 * or onFailed. Repair opens the repair screen, and unlock and end-ride send requests using the
 * bike number. Pay first asks for a payment password. When unlock, pay or end-ride succeeds, a
 * dialog opens, and confirming it navigates to the order list with clear-top instead of updating
 * this adapter.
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
import com.syravel.welifeshop.data.my_common.entity.BicycleBikeOrdersListEntity;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.LeaseBicycleOrderListAdapter;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.PageTool;

public abstract class BaseLeaseBicycleOrderListFragment extends BaseFragment {

    private PullToRefreshListView mListView;
    private LeaseBicycleOrderListAdapter mAdapter;
    /**
     * Shared with subclasses, which read the page for their requests; onSuccess advances it.
     */
    protected PageTool pageTool = new PageTool();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.service_layout_lease_bicycle_order_list_left, container, false);
        mListView = (PullToRefreshListView) mRootView.findViewById(R.id.service_layout_lease_bicycle_order_list_left);
        // Pulling from the bottom loads the next page; there is no pull-down refresh.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        // The first page is requested as soon as the view is created, before it is attached.
        bandData();
        return mRootView;
    }

    /**
     * An implementation must end in onSuccess or onFailed, because only those stop the refresh
     * indicator.
     */
    public abstract void bandData();

    public void onSuccess(BicycleBikeOrdersListEntity entity) {
        // The page is advanced and the total is set before the more-data check; entity.totalPage
        // goes through Integer.valueOf, so a value that is not a number throws.
        mListView.onRefreshComplete();
        pageTool.nextPage();
        pageTool.setTotalPage(Integer.valueOf(entity.totalPage));
        // The first reply creates the adapter and later replies are appended; once no pages
        // remain, pulling is turned off, and nothing in this class turns it on again.
        if (mAdapter == null) {
            mAdapter = new LeaseBicycleOrderListAdapter(getActivity(), entity);
            mAdapter.setLeaseBicycleOrderListAdapterListener(new MyLeaseBicycleOrderListAdapterListener());
            mListView.setAdapter(mAdapter);
            if (!checkIsHaveMoreData()) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            mAdapter.addData(entity);
            if (!checkIsHaveMoreData()) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    private boolean checkIsHaveMoreData() {
        if (!pageTool.isHaveMoreData()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The page is not advanced on failure, so the next pull asks for the same page again.
     */
    public void onFailed(String message) {
        mListView.onRefreshComplete();
        showToastMessage(message);
    }

    private class MyLeaseBicycleOrderListAdapterListener implements LeaseBicycleOrderListAdapter.LeaseBicycleOrderListAdapterListener {

        @Override
        public void repair(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item) {
            new Navigator().navigateToLeaseBicycleRepairActivity(getActivity(), item.bike_no);
        }

        @Override
        public void unlock(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item) {
            LeaseBicycleLogicMgr.BicycleSubscribeOpenLockLogic logic = CommonComponent.BicycleSubscribeOpenLockLogic();
            logic.setParams(item.bike_no);
            logic.execute(new BicycleSubscribeOpenLockResult(getActivity()));
        }

        @Override
        public void pay(final BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem mItem) {
            // The payment request is sent only when the dialog's OK is pressed, using the order id
            // and the password typed at that moment.
            final PayPassWordDialog passWordDialog = new PayPassWordDialog(getActivity());
            passWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {

                @Override
                public void onClick() {
                    LeaseBicycleLogicMgr.BicyclePayForSubscribeLogic logic = CommonComponent.BicyclePayForSubscribeLogic();
                    logic.setParams(mItem.id, passWordDialog.getPassword());
                    logic.execute(new BicyclePayForSubscribeResult(getActivity()));
                }
            });
        }

        @Override
        public void end(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item) {
            // Ending the ride, like unlocking, is keyed by bike number, while payment is keyed by
            // order id.
            LeaseBicycleLogicMgr.BicycleEndRideLogic logic = CommonComponent.BicycleEndRideLogic();
            logic.setParams(item.bike_no);
            logic.execute(new BicycleEndRideResult(getActivity()));
        }

        private class BicycleSubscribeOpenLockResult extends ShowLoadingSubscriber<Boolean> {

            public BicycleSubscribeOpenLockResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable throwable) {
                // The error's message text is shown directly as the toast.
                showToastMessage(throwable.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                if (aBoolean) {
                    showDialogMessage("解锁成功", new SureOrQuitDialogFragment.ClickSureListener() {
                        @Override
                        public void clickSure() {
                            // Reopens the order list with clear-top so it reloads from the start,
                            // instead of patching this adapter.
                            new Navigator().navigateToLeaseBicycleOrderListActivityForClearTop(getActivity());
                        }
                    });
                } else {
                    showToastMessage("解锁失败");
                }
            }
        }

        private class BicyclePayForSubscribeResult extends ShowLoadingSubscriber<Boolean> {

            public BicyclePayForSubscribeResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable throwable) {
                showToastMessage(throwable.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                if (aBoolean) {
                    showDialogMessage("支付超额费用成功", new SureOrQuitDialogFragment.ClickSureListener() {
                        @Override
                        public void clickSure() {
                            new Navigator().navigateToLeaseBicycleOrderListActivityForClearTop(getActivity());
                        }
                    });
                } else {
                    showToastMessage("支付超额费用失败");
                }
            }
        }

        private class BicycleEndRideResult extends ShowLoadingSubscriber<Boolean> {

            public BicycleEndRideResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable throwable) {
                showToastMessage(throwable.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                if (aBoolean) {
                    showDialogMessage("结束行程成功", new SureOrQuitDialogFragment.ClickSureListener() {
                        @Override
                        public void clickSure() {
                            new Navigator().navigateToLeaseBicycleOrderListActivityForClearTop(getActivity());
                        }
                    });
                } else {
                    showToastMessage("失败");
                }
            }
        }

    }

}
