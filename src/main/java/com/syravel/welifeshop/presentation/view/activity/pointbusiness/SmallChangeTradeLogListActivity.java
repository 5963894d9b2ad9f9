/*
 * Shows a paged list of barter orders filtered by the "type" and "logType" extras, loading the
 * next page when the user pulls from the bottom. Each request sends the current page, the page
 * size and both extras. Each response records the total pages and advances the page, then either
 * builds the adapter or appends to it, and turns pulling off once no pages remain. Coming back to
 * the screen reloads from the first page when the NeedRefData flag is set, and tapping an order
 * opens its detail screen.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 以物交易-列表
 */
public class SmallChangeTradeLogListActivity extends BaseTitleActivity {
    private PullToRefreshListView mListView;
    private TradeListAdapter mAdapter;
    private PageTool pageTool = new PageTool();

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity already exists in the task, the activities
     * above it are cleared.
     */
    public static Intent getCallingIntent(Context context, String type, String logType) {
        Intent intent = new Intent(context, SmallChangeTradeLogListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("logType", logType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_trade_log);
        setTitleByType();
        setLineIsShow(true);
        mListView = (PullToRefreshListView) findViewById(R.id.usermanager_activity_trade_list_listview);
        // PULL_FROM_END makes a pull at the bottom of the list request the next page.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
        setListener();
    }

    /**
     * Pairs "type" 1 (in progress) or 2 (completed) with a logType from 4 to 7; the blocks are
     * independent and at most one matches, and any other pair sets no title here. Both extras are
     * dereferenced, so both must be present.
     */
    private void setTitleByType() {
        if (getIntent().getStringExtra("type").equals("1") && getIntent().getStringExtra("logType").equals("4")) {
            setTitleName("进行中的广隆金资产券担保交易");
        } else if (getIntent().getStringExtra("type").equals("2") && getIntent().getStringExtra("logType").equals("4")) {
            setTitleName("已完成的广隆金资产券担保交易");
        }
        if (getIntent().getStringExtra("type").equals("1") && getIntent().getStringExtra("logType").equals("5")) {
            setTitleName("进行中的链仓宝资产券担保交易");
        } else if (getIntent().getStringExtra("type").equals("2") && getIntent().getStringExtra("logType").equals("5")) {
            setTitleName("已完成的链仓宝资产券担保交易");
        }
        if (getIntent().getStringExtra("type").equals("1") && getIntent().getStringExtra("logType").equals("6")) {
            setTitleName("进行中的易通宝资产券担保交易");
        } else if (getIntent().getStringExtra("type").equals("2") && getIntent().getStringExtra("logType").equals("6")) {
            setTitleName("已完成的易通宝资产券担保交易");
        }
        if (getIntent().getStringExtra("type").equals("1") && getIntent().getStringExtra("logType").equals("7")) {
            setTitleName("进行中的额度担保交易");
        } else if (getIntent().getStringExtra("type").equals("2") && getIntent().getStringExtra("logType").equals("7")) {
            setTitleName("已完成的额度担保交易");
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
     * The page is only advanced when a response arrives, so after a failed request the next pull
     * asks for the same page.
     */
    private void bandDataByNet() {
        BarterTransferLogicMgr.GetOrderBaterListLogic logic = CommonComponent.GetOrderBaterListLogic();
        logic.setParams("" + pageTool.getPage(), "" + pageTool.getLimit(), getIntent().getStringExtra("type"), getIntent().getStringExtra("logType"));
        logic.execute(new GetOrderBaterListLogicListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the flag is set; otherwise the existing list stays as it was.
        if (NeedRefData.getTradeListActivityIsRefData()) {
            refData();
        }
    }

    /**
     * 数据刷新
     */
    public void refData() {
        // Resetting the page and dropping the adapter makes the next response build a fresh
        // adapter instead of appending; the mode is reset because an earlier response may have
        // disabled pulling.
        pageTool.initPage();
        mAdapter = null;
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
    }

    private class GetOrderBaterListLogicListener extends ShowLoadingSubscriber<BaterListOrderEntity> {

        public GetOrderBaterListLogicListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Ends the refresh animation so the list can be pulled again.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(BaterListOrderEntity baterListOrderEntity) {
            // The total page count arrives as text; pageTool needs it before nextPage and
            // isHaveMoreData use it.
            pageTool.setTotalPage(Integer.valueOf(baterListOrderEntity.mTotalPage));
            View empty = LayoutInflater.from(SmallChangeTradeLogListActivity.this).inflate(R.layout.common_layout_empty_list, null);
            mListView.setEmptyView(empty);
            mListView.onRefreshComplete();
            pageTool.nextPage();
            // The first response after onCreate or refData builds the adapter, and later responses
            // append to it. The adapter type is "5" or "6" for those logTypes and "2" for every
            // other, 4 and 7 included.
            if (mAdapter == null) {
                mAdapter = new TradeListAdapter(SmallChangeTradeLogListActivity.this, baterListOrderEntity);
                if (getIntent().getStringExtra("logType").equals("5")) {
                    mAdapter.setType("5");
                } else if (getIntent().getStringExtra("logType").equals("6")) {
                    mAdapter.setType("6");
                } else {
                    mAdapter.setType("2");
                }
                mAdapter.setTradeListAdapterListener(new AdapterListener());
                mListView.setAdapter(mAdapter);
                if (!checkIsHaveMoreData()) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                mAdapter.addData(baterListOrderEntity);
                if (!checkIsHaveMoreData()) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        }

        /**
         * Returns the same result as pageTool.isHaveMoreData.
         */
        private boolean checkIsHaveMoreData() {
            if (!pageTool.isHaveMoreData()) {
                return false;
            }
            return true;
        }

    }

    private class AdapterListener implements TradeListAdapter.TradeListAdapterListener {

        @Override
        public void onClickGoToDec(int pos, BaterListOrderEntity.BaterListOrderItemEntity baterListOrderItemEntity) {
            // Uses the same mapping as the adapter type: "5", "6", or "2" for any other logType.
            if (getIntent().getStringExtra("logType").equals("5")) {
                new Navigator().navigateToTradeSureActivity(SmallChangeTradeLogListActivity.this, baterListOrderItemEntity, "5");
            } else if (getIntent().getStringExtra("logType").equals("6")) {
                new Navigator().navigateToTradeSureActivity(SmallChangeTradeLogListActivity.this, baterListOrderItemEntity, "6");
            } else {
                new Navigator().navigateToTradeSureActivity(SmallChangeTradeLogListActivity.this, baterListOrderItemEntity, "2");
            }
        }
    }
}
