/*
 * Shows a paged grid of allotment products and loads the next page when the user pulls up from the
 * bottom. bandDataByNet requests whatever page pageTool currently holds. After each successful
 * response the subscriber advances pageTool, records the total page count, and either builds the
 * adapter (first response) or appends to it. Once pageTool reports no more data, pulling is
 * disabled, so no more requests are sent. Tapping an item opens its product detail screen with
 * type "3".
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AllotmentProductEntity;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.AllotmentListAdapter;
import com.syravel.welifeshop.util.PageTool;

public class AllotmentListActivity extends BaseTitleActivity {
    private PullToRefreshGridView mGirdView;
    private AllotmentListAdapter mAdapter;
    /**
     * The only paging state. It advances only in onNext1, so a failed request leaves the page
     * unchanged and the next pull retries the same page.
     */
    private PageTool pageTool = new PageTool();

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, AllotmentListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_allotment_list);
        setTitleName("广隆金区");
        setLineIsShow(true);

        mGirdView = (PullToRefreshGridView) findViewById(R.id.shop_activity_allotment_list);
        // Only a pull at the bottom fires onRefresh, and that loads the next page rather than
        // reloading from the start.
        mGirdView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        bandDataByNet();
        setListener();
    }

    private void bandDataByNet() {
        AllotmentMgrLogic.GetAllotmentProductListLogic getAllotmentProductListLogic = CommonComponent.GetAllotmentProductListLogic();
        // Page and limit are turned into strings by concatenating them with "". The other
        // arguments are fixed values handed to the logic as they are.
        getAllotmentProductListLogic.setParams("", "1", "1" , "" + pageTool.getPage(), "" + pageTool.getLimit(), 4);
        getAllotmentProductListLogic.execute(new GetAllotmentProductListListener(this));
    }

    private void setListener() {
        mGirdView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                bandDataByNet();
            }
        });
    }

    /**
     * Built with the activity as its context, so the loading display from ShowLoadingSubscriber
     * belongs to this screen.
     */
    private class GetAllotmentProductListListener extends ShowLoadingSubscriber<AllotmentProductEntity> {

        public GetAllotmentProductListListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // onRefreshComplete runs on both error and success, so the pull indicator stops
            // whichever way the request ends.
            mGirdView.onRefreshComplete();
            showToastMessage(throwable.getMessage());
        }

        @Override
        public void onNext1(AllotmentProductEntity entity) {
            mGirdView.onRefreshComplete();

            mGirdView.setEmptyView(LayoutInflater.from(AllotmentListActivity.this).inflate(R.layout.common_layout_empty_list, null));
            pageTool.nextPage();
            // Integer.valueOf throws NumberFormatException if totalPage is not a numeric string.
            // Because nextPage runs first, the more-data check below sees the page that would be
            // requested next.
            pageTool.setTotalPage(Integer.valueOf(entity.totalPage));

            // The first successful response creates the adapter and wires item clicks. Later
            // responses only append their items.
            if(mAdapter == null) {
                mAdapter = new AllotmentListAdapter(AllotmentListActivity.this, entity);
                mAdapter.setAllotmentListAdapterListener(new AllotmentListAdapter.AllotmentListAdapterListener() {
                    @Override
                    public void onClickItem(AllotmentProductEntity.AllotmentProductItem item) {
                        Navigator navigator = new Navigator();
                        navigator.navigateToProductInfoByAllotmentActivity(AllotmentListActivity.this, item.id, "3");
                    }
                });
                mGirdView.setAdapter(mAdapter);
                // If the first page is also the last one, pulling is switched off right away.
                if(!checkIsHaveMoreData()) {
                    mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }else {
                mAdapter.addData(entity);
                if(!checkIsHaveMoreData()) {
                    mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }

        }

        /**
         * Returns the value of pageTool.isHaveMoreData unchanged.
         */
        private boolean checkIsHaveMoreData() {
            if(!pageTool.isHaveMoreData()) {
                return false;
            }

            return true;
        }
    }

}
