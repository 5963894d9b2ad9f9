/*
 * Shows a grid of bank products that loads page by page as the user pulls. onCreate makes the
 * first request and the pull listener makes each later one, both through bandDataByNet, which
 * sends the current page and limit from pageTool. On success, onNext1 builds the adapter from the
 * first response and appends each later response to it. It also advances pageTool and turns
 * pulling off once pageTool reports no more data. Tapping an item hands that item's id to
 * Navigator.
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
import com.syravel.welifeshop.data.my_common.entity.BankProductListEntity;
import com.syravel.welifeshop.domain.common.logic.GetBankProductListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.BankProductListAdapter_new;
import com.syravel.welifeshop.util.PageTool;

public class BankProductListActivity_new extends BaseTitleActivity
{
    private PullToRefreshGridView mGirdView;
    private BankProductListAdapter_new mAdapter;
    /**
     * Paging state shared by request and response: bandDataByNet reads page and limit from it, and
     * onNext1 advances it and records the total page count.
     */
    private PageTool pageTool = new PageTool();

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, BankProductListActivity_new.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_allotment_list);
        setTitleName("链仓宝区");
        setLineIsShow(true);

        mGirdView = (PullToRefreshGridView) findViewById(R.id.shop_activity_allotment_list);
        // Only a pull at the bottom triggers onRefresh, so the grid can load further pages but has
        // no pull-down reload of the first page.
        mGirdView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
        setListener();
    }

    private void bandDataByNet()
    {
        GetBankProductListLogic mLogic = CommonComponent.GetBankProductListLogic();
        mLogic.setParams(pageTool.getPage()+"", pageTool.getLimit()+"");
        mLogic.execute(new GetAllotmentProductListListener(this));
    }

    private void setListener()
    {
        mGirdView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView)
            {
                bandDataByNet();
            }
        });
    }

    private class GetAllotmentProductListListener
            extends ShowLoadingSubscriber<BankProductListEntity>
    {
        public GetAllotmentProductListListener(Context mContext)
        {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e)
        {
            // Ending the refresh on failure lets the user pull again; pageTool is not advanced
            // here, so a retry asks for the same page.
            mGirdView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(BankProductListEntity bankProductListEntity)
        {
            mGirdView.onRefreshComplete();
            mGirdView.setEmptyView(LayoutInflater.from(BankProductListActivity_new.this)
                .inflate(R.layout.common_layout_empty_list, null));

            // The page counter moves on only after a successful response, so the next
            // bandDataByNet call sends the advanced page value.
            pageTool.nextPage();
            pageTool.setTotalPage(Integer.valueOf(bankProductListEntity.totalPage));

            // A null adapter means this is the first successful response: the adapter is created
            // from it and attached, and the early return skips addData so that page is not added
            // twice.
            if (mAdapter == null)
            {
                mAdapter = new BankProductListAdapter_new(BankProductListActivity_new.this,
                        bankProductListEntity);
                mAdapter.setAllotmentListAdapterListener(new BankProductListAdapter_new.AllotmentListAdapterListener()
                {
                    @Override
                    public void onClickItem(BankProductListEntity.BankProductListItem bean)
                    {
                        new Navigator().navigateToProductInfoByAllotmentActivity(BankProductListActivity_new.this,bean.id,"4");
                    }
                });
                mGirdView.setAdapter(mAdapter);

                if (!checkIsHaveMoreData())
                {
                    // Disabling the mode blocks further pulls once pageTool reports no more data,
                    // so no request is made past the last page.
                    mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                return;
            }

            mAdapter.addData(bankProductListEntity);

            if(!checkIsHaveMoreData()){
                mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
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
