/*
 * Lists allotment orders of one type in a pull-to-refresh list, fetched page by page, where
 * pulling from the end loads the next page. bandDataByNet sends pageTool's page and limit plus the
 * numeric type. AllotmentOrderListResult then advances pageTool, creates the adapter on the first
 * response or appends to it later, and turns pulling off once no data remains. The nested adapter
 * binds each order through a view holder and passes clicks to a listener that opens the order
 * detail. finish adds an exit to the main page, and onRestart reloads the list when NeedRefData
 * asks for it.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AllotmentOrderListEntity;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.order.common.OrderAllotmentProductList;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.PageTool;

public class OrderAllotmentActivity extends BaseTitleActivity {

    private PullToRefreshListView mListView;

    /**
     * Tracks the page to request next and the total page count from the last response; onRestart
     * resets it before a full reload.
     */
    private PageTool pageTool = new PageTool();

    /**
     * Null until the first response arrives. onNext1 uses null to tell a first page from a later
     * one, and onRestart sets it back to null to force a fresh list.
     */
    private OrderAllotmentCompanyAdapter mAdapter;

    /**
     * Order type from the calling intent; it picks the title, is sent to the server as an int and
     * is passed on to the detail screen.
     */
    private String mType;

    /**
     * Both extras are read back later: type in onCreate, and the boolean in
     * ifBuyProductOkGotoOrderListMustGoMain to decide where closing the screen leads.
     */
    public static Intent getCallingIntent(Context context, boolean isBuyProductOkGotoOrderList, String type) {
        Intent intent = new Intent(context, OrderAllotmentActivity.class);
        intent.putExtra("isBuyProductOkGotoOrderList", isBuyProductOkGotoOrderList);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usermanager_activity_order_allotment_list);

        mType = getIntent().getStringExtra("type");
        // Types "4" and "6" each get their own title, and any other value falls back to the third;
        // mType must be non-null here and numeric for bandDataByNet.
        if (mType.equals("4")) {
            setTitleName("广隆金订单");
        } else if (mType.equals("6")) {
            setTitleName("易通宝订单");
        } else {
            setTitleName("链仓宝订单");
        }


        ButterKnife.bind(this);

        mListView = (PullToRefreshListView) findViewById(R.id.usermanager_activity_order_allotment_list);
        // Only pulling from the end is enabled, so the gesture always means loading the next page,
        // never refreshing from the top.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        setLineIsShow(true);

        // The first page is requested before the refresh listener is attached; the listener only
        // drives later pages.
        bandDataByNet();

        setListener();
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandDataByNet();
            }
        });
    }

    private void bandDataByNet() {
        AllotmentMgrLogic.AllotmentOrderListLogic logic = CommonComponent.AllotmentOrderListLogic();
        // The first parameter is always empty. Page and limit go as strings while the type is
        // parsed to int, so a non-numeric type throws NumberFormatException here.
        logic.setParams("", "" + pageTool.getPage(), "" + pageTool.getLimit(), Integer.parseInt(mType));
        logic.execute(new AllotmentOrderListResult(this));
    }

    /**
     * Handles one page request; both the error and the success callback call onRefreshComplete to
     * end the pull indicator.
     */
    private class AllotmentOrderListResult extends ShowLoadingSubscriber<AllotmentOrderListEntity> {

        public AllotmentOrderListResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(AllotmentOrderListEntity entity) {
            mListView.onRefreshComplete();
            mListView.setEmptyView(LayoutInflater.from(OrderAllotmentActivity.this).inflate(R.layout.common_layout_empty_list, null));
            // The page advances only on success, so after a failed request the next pull asks for
            // the same page again.
            pageTool.nextPage();
            // totalPage arrives as a string; a non-numeric value throws here.
            pageTool.setTotalPage(Integer.valueOf(entity.totalPage));
            if (mAdapter == null) {
                mAdapter = new OrderAllotmentCompanyAdapter(OrderAllotmentActivity.this, entity);
                mAdapter.setAllotmentListAdapterListener(new OrderAllotmentCompanyAdapter.AllotmentListAdapterListener() {
                    @Override
                    public void onClickItem(AllotmentOrderListEntity.AllotmentOrderItem item) {
                        //跳转订单详情
                        new Navigator().navigateToOrderAllotmentDecActivity(OrderAllotmentActivity.this, item.id, mType);
                    }
                });
                mListView.setAdapter(mAdapter);
                // On the first page the mode is set either way: pulling is disabled when no more
                // data remains, otherwise pull-from-end stays on.
                if (!checkIsHaveMoreData()) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            } else {
                // Later pages are appended; this branch can only switch pulling off, never back
                // on.
                mAdapter.addData(entity);
                if (!checkIsHaveMoreData()) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        }

        private boolean checkIsHaveMoreData() {
            if (pageTool.isHaveMoreData()) {
                return true;
            } else {
                return false;
            }
        }

    }


    /**
     * Keeps the first response entity and grows its item list in place. getItem and getItemId
     * return fixed values, so rows reach their orders only through getView and the click listener.
     */
    public static class OrderAllotmentCompanyAdapter extends BaseAdapter {

        private Context mContext;

        private AllotmentOrderListEntity mAllotmentOrderListEntity;

        private AllotmentListAdapterListener mListener;

        public OrderAllotmentCompanyAdapter(Context context, AllotmentOrderListEntity mAllotmentOrderListEntity) {
            this.mContext = context;
            this.mAllotmentOrderListEntity = mAllotmentOrderListEntity;
        }

        public void addData(AllotmentOrderListEntity mAllotmentOrderListEntity) {
            // Appends into the list of the entity given to the constructor, so that entity ends up
            // holding every loaded order.
            this.mAllotmentOrderListEntity.mAllotmentOrderItems.addAll(mAllotmentOrderListEntity.mAllotmentOrderItems);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mAllotmentOrderListEntity.mAllotmentOrderItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AllotmentOrderListEntity.AllotmentOrderItem item = mAllotmentOrderListEntity.mAllotmentOrderItems.get(position);
            // A recycled row keeps its HoldView in the tag, so inflation and the findViewById
            // lookups happen once per row view.
            if (convertView == null) {
                HoldView holdView = new HoldView();
                convertView = holdView.initView();
                convertView.setTag(holdView);
            }
            HoldView tag = (HoldView) convertView.getTag();
            tag.initValues(item);
            return convertView;
        }

        public void setAllotmentListAdapterListener(AllotmentListAdapterListener mListener) {
            this.mListener = mListener;
        }

        /**
         * Caches one row's views and the item last bound to it; the click listener reads mItem, so
         * a recycled row reports the order it currently shows.
         */
        private class HoldView {
            private ViewGroup mContextGroup;

            TextView mCompanyName;

            TextView mProductInfo;

            TextView mStatus;

            View mView;

            private AllotmentOrderListEntity.AllotmentOrderItem mItem;

            public View initView() {
                mView = LayoutInflater.from(mContext).inflate(R.layout.order_layout_shop_order_list_item, null);
                mContextGroup = (ViewGroup) mView.findViewById(R.id.order_layout_shop_order_list_item_context);
                mCompanyName = (TextView) mView.findViewById(R.id.order_layout_shop_order_list_item_company_name);
                mProductInfo = (TextView) mView.findViewById(R.id.order_layout_shop_order_list_item_product_info);
                mStatus = (TextView) mView.findViewById(R.id.order_layout_shop_order_list_item_order_status);
                return mView;
            }

            public void initValues(AllotmentOrderListEntity.AllotmentOrderItem item) {
                this.mItem = item;
                mCompanyName.setText(item.storeName);
                mProductInfo.setText("共" + item.mAllotmentOrderProductList.totalGoodsAmount + "件商品" + "  合计 ：" + item.money + item.unit);
                mStatus.setText(getStatus(item.status));
                // Product sub-views are cleared and rebuilt on every bind; without removeAllViews
                // a recycled row would keep the previous order's products.
                mContextGroup.removeAllViews();
                OrderAllotmentProductList productList = new OrderAllotmentProductList(mContext, mItem.mAllotmentOrderProductList.mAllotmentOrderProductItems);
                mContextGroup.addView(productList.getView());
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onClickItem(mItem);
                    }
                });

            }

            /**
             * Maps status codes "2" to "5" to four order stage labels; any other code shows an
             * empty string, and a null status throws.
             */
            private String getStatus(String status) {
                if (status.equals("2")) {
                    return "待发货";
                } else if (status.equals("3")) {
                    return "待收货";
                } else if (status.equals("4")) {
                    return "待评价";
                } else if (status.equals("5")) {
                    return "已完成";
                } else {
                    return "";
                }
            }
        }

        /**
         * Callback for a tapped row; the activity uses it to open the order detail with the item
         * id and mType.
         */
        public static interface AllotmentListAdapterListener {
            public void onClickItem(AllotmentOrderListEntity.AllotmentOrderItem item);
        }
    }

    /**
     * Always finishes first, then opens the main page when the intent's
     * isBuyProductOkGotoOrderList flag is true; when the flag is false, the helper calls
     * super.finish a second time.
     */
    @Override
    public void finish() {
        super.finish();
        ifBuyProductOkGotoOrderListMustGoMain();
    }

    private void ifBuyProductOkGotoOrderListMustGoMain() {
        if (getIntent().getBooleanExtra("isBuyProductOkGotoOrderList", false)) {
            Navigator navigator = new Navigator();
            navigator.navigateToMainPage(this);
        } else {
            super.finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        //需要判断本页是否需要刷新数据，如需要则刷新
        if (NeedRefData.getOrderAllotmentActivityIsRefData()) {
            // Restarts from the first page; clearing mAdapter makes the next response build a new
            // adapter instead of appending to the old list.
            pageTool.initPage();
            mAdapter = null;
            bandDataByNet();
        }
    }
}
