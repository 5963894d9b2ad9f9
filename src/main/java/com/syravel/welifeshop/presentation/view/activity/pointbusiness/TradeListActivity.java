/*
 * Shows a paged list of barter orders, with the order type taken from the launching intent. Each
 * page loads on a pull from the list end; each response sets the total page count in PageTool,
 * advances the page, and either builds the adapter on the first page or appends to it. Pulling is
 * disabled once PageTool reports no more data, and refData resets the page, adapter and pull mode,
 * running on restart when NeedRefData flags it. Tapping an item opens the confirm screen for that
 * order.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.TradeListAdapter;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.PageTool;

public class TradeListActivity extends BaseTitleActivity {

    /**
     * Pull mode switches between PULL_FROM_END and DISABLED as pages run out or the list is reset.
     */
    private PullToRefreshListView mListView;
    private TradeListAdapter mAdapter;
    /**
     * Tracks current page, page size and total pages across requests; initPage resets it.
     */
    private PageTool pageTool = new PageTool();

    /**
     * CLEAR_TOP brings back an existing instance already in the task and clears the activities
     * above it.
     */
    public static Intent getCallingIntent(Context context , String type) {
        Intent intent = new Intent(context, TradeListActivity.class);
        intent.putExtra("type",type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_trade_list);
        setTitleByType();
        setLineIsShow(true);
        mListView = (PullToRefreshListView) findViewById(R.id.usermanager_activity_trade_list_listview);
        // Only a pull at the end of the list loads more; the first page is loaded directly from
        // onCreate.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
        setListener();
    }

    /**
     * Type "1" selects the first title; any other value selects the second.
     */
    private void setTitleByType() {
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            setTitleName("进行中的折扣券担保交易");
        }else {
            setTitleName("已完成的折扣券担保交易");
        }
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandDataByNet();
            }
        });
    }

    /**
     * Sends the current page, page size, intent type and a fixed "1"; the page advances only when
     * a response arrives.
     */
    private void bandDataByNet() {
        BarterTransferLogicMgr.GetOrderBaterListLogic orderBaterListLogic = CommonComponent.GetOrderBaterListLogic();
                orderBaterListLogic.setParams(pageTool.getPage() + "",
                        pageTool.getLimit() + "", getIntent().getStringExtra("type"), "1");
        orderBaterListLogic.execute(new GetOrderBaterListLogicListener(TradeListActivity.this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the flag is set; the flag is not cleared here.
        if (NeedRefData.getTradeListActivityIsRefData()) {
            refData();
        }
    }

    public void refData() {
        pageTool.initPage();
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Clearing the adapter makes the next response build a new list instead of appending to
        // the old one.
        mAdapter = null;
        bandDataByNet();
    }

    private class GetOrderBaterListLogicListener extends ShowLoadingSubscriber<BaterListOrderEntity> {

        public GetOrderBaterListLogicListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Ends the refresh spinner on error too; the page is not advanced, so the next pull
            // asks for the same page.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(BaterListOrderEntity entity) {
            pageTool.setTotalPage(Integer.valueOf(entity.mTotalPage));
            mListView.setEmptyView(LayoutInflater.from(TradeListActivity.this).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();

            // Advanced before the check below, so the check reflects the page after the one just
            // loaded.
            pageTool.nextPage();
            if (mAdapter == null) {
                mAdapter = new TradeListAdapter(TradeListActivity.this, entity);
                mAdapter.setTradeListAdapterListener(new AdapterListener());
                mListView.setAdapter(mAdapter);
                if (!checkIsHaveMoreData()) {
                    // Loading stops once no pages remain. Only refData turns pulling back on.
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                return;
            }
            // Later pages are appended to the existing adapter rather than replacing it.
            mAdapter.addData(entity);
            if (!checkIsHaveMoreData()) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }

        private boolean checkIsHaveMoreData() {
            return pageTool.isHaveMoreData();
        }
    }

    private class AdapterListener implements TradeListAdapter.TradeListAdapterListener {

        @Override
        public void onClickGoToDec(int position, BaterListOrderEntity.BaterListOrderItemEntity data) {
            Navigator navigator = new Navigator();
            navigator.navigateToTradeSureActivity(TradeListActivity.this , data ,"1");
        }
    }
}
