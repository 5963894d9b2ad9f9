/*
 * Paged list of type-"3" guaranteed trades, loaded from the server one page at a time. The
 * intent's "type" extra picks the title and is sent as the status filter; getCallingIntent always
 * sets it to "1". Each response updates the page totals, advances the page, and either creates the
 * adapter or appends to it. Pulling from the end loads the next page, and pulling is disabled once
 * no pages remain. On restart, a shared flag can reset the list to the first page.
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

public class SmallChangeYunBaoMaTradeLogListActivity extends BaseTitleActivity {

    private PullToRefreshListView mListView;
    private PageTool pageTool;
    private TradeListAdapter mAdapter;

    public SmallChangeYunBaoMaTradeLogListActivity() {
        super();
        // Created in the constructor so the paging state exists before onCreate sends the first
        // request.
        pageTool = new PageTool();
    }

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, SmallChangeYunBaoMaTradeLogListActivity.class);
        intent.putExtra("type", "1");
        // With CLEAR_TOP, activities above an existing instance of this screen are cleared instead
        // of a second copy being stacked.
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
        // Only pull-from-end is enabled, so the gesture means "load the next page" rather than
        // "reload".
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
        setListener();
    }


    //根据type类别显示进行中或已完成的交易标题
    private void setTitleByType() {

        // Any value other than "1" selects the completed-trades title. A missing extra would throw
        // here, because equals is called on null.
        if (getIntent().getStringExtra("type").equals("1")) {
            setTitleName("进行中的链仓宝担保交易");
        } else {
            setTitleName("已完成的链仓宝担保交易");
        }


    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                bandDataByNet();
            }
        });
    }

    private class AdapterListener implements TradeListAdapter.TradeListAdapterListener {
        @Override
        public void onClickGoToDec(int position, BaterListOrderEntity.BaterListOrderItemEntity item) {
            // Passes the tapped item and the type "3" to the detail screen.
            new Navigator().navigateToTradeSureActivity(SmallChangeYunBaoMaTradeLogListActivity.this, item, "3");
        }
    }

    private void bandDataByNet() {
        BarterTransferLogicMgr.GetOrderBaterListLogic logic = CommonComponent.GetOrderBaterListLogic();
        // Page and limit are sent as strings. The status comes from the intent extra, and the
        // order type is fixed to "3".
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "", getIntent().getStringExtra("type"), "3");
        logic.execute(new GetOrderBaterListLogicListener(this));
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when another screen raised the flag; the flag is not cleared here.
        if (NeedRefData.getTradeListActivityIsRefData()) {
            refData();
        }

    }

    public void refData() {
        // Resetting the page and dropping the adapter makes the next response build a fresh
        // adapter instead of appending. Pulling is re-enabled in case the last page had disabled
        // it.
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
            // Ends the refresh animation so the list can be pulled again after a failure. The page
            // is not advanced, so the next pull requests the same page.
            mListView.onRefreshComplete();
            SmallChangeYunBaoMaTradeLogListActivity.this.showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(BaterListOrderEntity item) {
            // Integer.valueOf throws if the total is not a plain integer string, which would end
            // this callback before the list is updated.
            pageTool.setTotalPage(Integer.valueOf(item.mTotalPage));
            mListView.setEmptyView(LayoutInflater.from(SmallChangeYunBaoMaTradeLogListActivity.this).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();
            // The page advances before checkIsHaveMoreData runs, so the more-data check is made
            // against the page to be requested next.
            pageTool.nextPage();
            // The adapter is null on the first load and after refData. Otherwise the new results
            // are appended to the existing adapter.
            if (mAdapter == null) {
                mAdapter = new TradeListAdapter(SmallChangeYunBaoMaTradeLogListActivity.this, item);
                mAdapter.setType("3");
                mAdapter.setTradeListAdapterListener(new AdapterListener());
                mListView.setAdapter(mAdapter);
                if (!checkIsHaveMoreData()) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                mAdapter.addData(item);
                if (!checkIsHaveMoreData()) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        }

        private boolean checkIsHaveMoreData() {
            if (!pageTool.isHaveMoreData())
                return false;
            return true;
        }
    }
}
