/*
 * Shows a paged grid of bike-related products loaded from the network. onCreate loads the first
 * page, and each pull from the bottom of the grid loads the next one. Both go through
 * bandDataByNet, which sends PageTool's current page and limit to the product list logic. The
 * result subscriber advances PageTool only on success, creates the adapter on the first page and
 * appends later pages to it. It turns pulling off once PageTool reports no more data, and a tapped
 * item opens its product info screen.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BikeProductListEntity;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.PageTool;

//相关商品
public class BicycleAboutProductListActivity extends BaseTitleActivity
{
    /**
     * Pulling is allowed only from the end to load further pages; it is set to DISABLED once
     * paging ends.
     */
    private PullToRefreshGridView mGridView;
    private BicycleAboutProductListAdapter mAdapter;
    /**
     * Shared by request and result: bandDataByNet reads page and limit, while onNext1 advances the
     * page and sets the total.
     */
    private PageTool pageTool = new PageTool();

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context,BicycleAboutProductListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_bicycle_about_product_list);
        setTitleName("限量惠购");
        mGridView = (PullToRefreshGridView) findViewById(R.id.service_activity_bicycle_about_product_list);
        mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>()
        {

            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView)
            {
                bandDataByNet();
            }
        });
        bandDataByNet();
    }

    private void bandDataByNet()
    {
        LeaseBicycleLogicMgr.BikeProductListLogic logic = CommonComponent.BikeProductListLogic();
        // Page and limit are sent as strings built from PageTool's current values.
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new BikeProductListResult(this));
    }

    private class BikeProductListResult extends ShowLoadingSubscriber<BikeProductListEntity>
    {
        public BikeProductListResult(Context context)
        {
            super(context);
        }

        @Override
        public void onError1(Throwable e)
        {
            // Ending the refresh lets the user pull again; the page was not advanced, so the next
            // pull asks for the same page.
            mGridView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(BikeProductListEntity entity)
        {
            mGridView.onRefreshComplete();
            pageTool.nextPage();
            // nextPage runs before the total is set; totalPagel must parse as an int or
            // Integer.valueOf throws.
            pageTool.setTotalPage(Integer.valueOf(entity.totalPagel));
            // The first successful page builds the adapter, and later pages go to addData so
            // earlier rows stay.
            if (mAdapter == null)
            {
                mAdapter = new BicycleAboutProductListAdapter(BicycleAboutProductListActivity.this, entity);
                mAdapter.setBicycleAboutProductListListener(new BicycleAboutProductListAdapter.BicycleAboutProductListListener()
                {
                    @Override
                    public void onclickItem(String id)
                    {
                        Navigator n = new Navigator();
                        n.navigateToProductInfo(BicycleAboutProductListActivity.this, id);
                    }
                });
                mGridView.setAdapter(mAdapter);
                // A single-page result turns pulling off right after the first load.
                if (!checkIsHaveMoreData())
                {
                    mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
            else
            {
                mAdapter.addData(entity);
                if (!checkIsHaveMoreData())
                {
                    mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        }

        private boolean checkIsHaveMoreData()
        {

            if (!pageTool.isHaveMoreData())
            {
                return false;
            }
            return true;

        }
    }

}
