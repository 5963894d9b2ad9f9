/*
 * Shows barter products filtered by a main category spinner, a child category spinner, a keyword
 * search and a consignee type, and loads them page by page through pull-to-refresh. onCreate binds
 * the views, adds the search fragment and starts loading main categories; choosing a main category
 * loads its child categories. Each filter change calls refProductListData, which records the
 * network mode, resets paging and drops the adapter before fetching. Results come back through
 * BarterProductResult to getProductSuccess, which builds the adapter for the first page, appends
 * later pages, and turns pull-up off once PageTool reports no more data. The current ids, key,
 * consignee and page live in fields that getBarterProduct reads on every request.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BarterChildCategory;
import com.syravel.welifeshop.data.my_common.entity.BarterMainCategory;
import com.syravel.welifeshop.data.my_common.entity.BarterProductListEntity;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.adapter.BarterAllProductListAdapter;
import com.syravel.welifeshop.presentation.view.adapter.SpinnerAdapter;
import com.syravel.welifeshop.presentation.view.fragment.BarterAllProductListSerchFragment;
import com.syravel.welifeshop.util.BarterAllProductListNetParamsMgr;
import com.syravel.welifeshop.util.PageTool;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class BarterShopAllProductListActivity extends BaseActivity {
    private BarterAllProductListSerchFragment mBarterAllProductListSerchFragment = new BarterAllProductListSerchFragment();
    private BarterAllProductListNetParamsMgr mAllProductListNetParamsMgr;
    /**
     * Tracks the page to request next and the total page count; refProductListData resets it and
     * each successful page advances it.
     */
    private PageTool mCurrectPageTool = new PageTool();
    /**
     * Search keyword sent with each request; null until a search or a child selection sets it, and
     * cleared to empty whenever a child category is picked.
     */
    private String mCurrectKey;
    private String mCurrectMainCategoryID;
    private String mCurrectChildCategoryID;
    private List<BarterMainCategory> mMainCategories;
    private List<BarterChildCategory> mChildCategories;
    /**
     * Consignee type sent with each request; starts at "1" and is replaced when the search
     * fragment reports a type change.
     */
    private String mConsignee = "1";
    /**
     * Package-private so the view binder can assign these in bind and null them in unbind.
     */
    Spinner mMainCategory;
    Spinner mChildCategory;
    PullToRefreshListView mListView;
    /**
     * Null means the next successful result starts a fresh list instead of appending to the
     * current one.
     */
    BarterAllProductListAdapter mProductListAdapter;
    /**
     * Last network mode passed to refProductListData, reused when only the consignee type changes.
     */
    private String mSelectNetModeSerchProduct = "NetModeMainProduct";

    private static final String LOG_TAG = "BarterAllProductListActivity";

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, BarterShopAllProductListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_all_product_list);
        // Views must be bound before the init methods run, because those methods attach listeners
        // to the spinners and the list.
        ButterKnife.bind(this);

        addTopFragmemnt();
        initMainCategory();
        initChildCategory();
        // Category results arrive asynchronously, and their selection handlers reach
        // refProductListData, which needs the params manager created in initProductList.
        initProductList();
    }

    private void addTopFragmemnt() {
        mBarterAllProductListSerchFragment.setOnClickSerchBtnListener(new BarterAllProductListSerchFragment
                .OnClickSerchBtnListener() {
            @Override
            public void clickSerchBtn(String currectKey) {
                serchProduct(currectKey);
            }

            @Override
            public void clickProductTypeChange(String consignee) {
                getProductByTypeChange(consignee);
            }
        });
        addFragment(R.id.shop_activity_barter_all_product_list_top, mBarterAllProductListSerchFragment);
    }

    protected void serchProduct(String currectKey) {
        mCurrectKey = currectKey;
        // A search switches to keyword mode and restarts from the first page; the category ids are
        // left unchanged and are still sent.
        refProductListData("NetModeSerchProduct");
    }

    protected void getProductByTypeChange(String consignee) {
        mConsignee = consignee;
        // Keeps the current filter mode and only restarts paging with the new consignee.
        refProductListData(mSelectNetModeSerchProduct);
    }

    private void initMainCategory() {
        mMainCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection can arrive before the list is stored, or for a position outside it;
                // such a selection is logged and ignored.
                if (mMainCategories == null || mMainCategories.size() <= position) {
                    Logger.info(LOG_TAG, "mMainCategories=null or mMainCategories size <= position");
                    return;
                }
                mCurrectMainCategoryID = mMainCategories.get(position).id;
                // An empty id marks the "全部" entry that addMainCategory prepends.
                if (TextUtils.isEmpty(mCurrectMainCategoryID)) {
                    // "All" main category: child spinner only offers "All" and is disabled
                    List<String> spinData = new ArrayList<String>();
                    spinData.add("全部");
                    SpinnerAdapter spinnerAdapter =
                            new SpinnerAdapter(BarterShopAllProductListActivity.this, spinData);
                    mChildCategory.setAdapter(spinnerAdapter);
                    mChildCategory.setEnabled(false);
                    refProductListData("NetModeMainProduct");
                } else {
                    mChildCategory.setEnabled(true);
                    Logger.debug(LOG_TAG,
                            "mCurrectMainCategoryID=" + mCurrectMainCategoryID + ",mCurrectMainCategoryNane=" +
                                    mMainCategories.get(position).name);
                    // For a real main category, the product reload waits until the child list
                    // arrives and a child entry is selected.
                    bandChildCategory();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bandMainCategory();
    }

    private void bandMainCategory() {
        CommonComponent.getBarterMainCategory().execute(new GetBarterMainCategoryResult(this));
    }

    private class GetBarterMainCategoryResult extends ShowLoadingSubscriber<List<BarterMainCategory>> {
        public GetBarterMainCategoryResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The screen cannot filter without categories, so it shows the error and closes.
            showToastMessage("获取主分类数据失败，请重新打开该界面" + e.getMessage());
            finish();
        }

        @Override
        public void onNext1(List<BarterMainCategory> barterMainCategories) {
            // Prepending the "全部" entry to the received list keeps spinner positions equal to list
            // indices: position 0 is the empty-id entry and position 1 is the first server
            // category.
            addMainCategory(barterMainCategories);
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterShopAllProductListActivity.this,
                    initData(barterMainCategories));
            // Stored before the adapter is set, so the selection listener can index it.
            mMainCategories = barterMainCategories;
            mMainCategory.setAdapter(spinnerAdapter);
        }

        private void addMainCategory(List<BarterMainCategory> barterMainCategories) {
            BarterMainCategory ellAll = new BarterMainCategory();
            ellAll.id = "";
            ellAll.name = "全部";
            barterMainCategories.add(0, ellAll);
        }

        private List<String> initData(List<BarterMainCategory> barterMainCategories) {
            List<String> spinData = new ArrayList<String>();
            for (int i = 0; i < barterMainCategories.size(); i++) {
                spinData.add(barterMainCategories.get(i).name);
            }
            return spinData;
        }
    }

    private void initChildCategory() {
        mChildCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a child category discards any keyword, so the request filters by
                // category alone.
                mBarterAllProductListSerchFragment.clearSerchText();
                mCurrectKey = "";
                if (mChildCategories == null || mChildCategories.size() <= position) {
                    Logger.info(LOG_TAG, "mChildCategories=null or mChildCategories size <= position");
                    return;
                }
                mCurrectChildCategoryID = mChildCategories.get(position).id;
                Logger.debug(LOG_TAG,
                        "mCurrectChildCategoryID=" + mCurrectChildCategoryID + ",mCurrectChildCategoryNane=" +
                                mChildCategories.get(position).name);
                // Matching is done by label: the prepended "全部" entry at position 0 selects
                // main-category mode, and any other entry selects child-category mode.
                if (mChildCategories.get(position).name.equals("全部")) {
                    refProductListData("NetModeMainProduct");
                } else {
                    refProductListData("NetModeChildProduct");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void bandChildCategory() {
        BarterProductMgrLogic.GetBarterChildCategoryLogic logic = CommonComponent.getBarterChildCategory();
        // Child categories are requested for the main category that was just selected.
        logic.setParams(mCurrectMainCategoryID);
        logic.execute(new GetBarterChildCategoryResult(this));
    }

    private class GetBarterChildCategoryResult extends ShowLoadingSubscriber<List<BarterChildCategory>> {
        public GetBarterChildCategoryResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage("获取子分类数据失败，请重新打开该界面" + e.getMessage());
            finish();
        }

        @Override
        public void onNext1(List<BarterChildCategory> barterChildCategories) {
            addChildCategory(barterChildCategories);
            SpinnerAdapter spinnerAdapter =
                    new SpinnerAdapter(BarterShopAllProductListActivity.this, initData(barterChildCategories));
            mChildCategory.setAdapter(spinnerAdapter);

            // Index 0 is the entry added by addChildCategory, so this resets the child id to
            // empty.
            mCurrectChildCategoryID = barterChildCategories.get(0).id;
            mChildCategories = barterChildCategories;
        }

        private void addChildCategory(List<BarterChildCategory> barterChildCategories) {
            BarterChildCategory ellAll = new BarterChildCategory();
            ellAll.id = "";
            ellAll.name = "全部";
            barterChildCategories.add(0, ellAll);
        }

        private List<String> initData(List<BarterChildCategory> barterChildCategories) {
            List<String> spinData = new ArrayList<String>();
            for (int i = 0; i < barterChildCategories.size(); i++) {
                spinData.add(barterChildCategories.get(i).name);
            }
            return spinData;
        }
    }

    private void initProductList() {
        mAllProductListNetParamsMgr = new BarterAllProductListNetParamsMgr(this);
        // Pull from the end only, so pulling up at the bottom of the list requests the next page.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getBarterProduct();
            }
        });
    }

    private void getBarterProduct() {
        // The listener is replaced on each request, routing results back to this activity's
        // success and error handlers.
        mAllProductListNetParamsMgr.setBarterAllProductListResultListener(new BarterProductResult());
        // Page and limit are sent as strings. The mode set by setNetMode is held by the manager
        // and is not passed here.
        mAllProductListNetParamsMgr.selectRunMode(mCurrectMainCategoryID, mCurrectChildCategoryID, mCurrectKey, "",
                mCurrectPageTool.getPage() + "", mCurrectPageTool.getLimit() + "", mConsignee);
    }

    private class BarterProductResult implements BarterAllProductListNetParamsMgr.BarterAllProductListResultListener {
        @Override
        public void getProductListDataSuccess(BarterProductListEntity barterProductListEntity) {
            getProductSuccess(barterProductListEntity);
        }

        @Override
        public void getProductListDataFailed(String message) {
            getProductError(message);
        }
    }

    private void refProductListData(String netMode) {
        mSelectNetModeSerchProduct = netMode;
        mAllProductListNetParamsMgr.setNetMode(netMode);
        // Mode, page and adapter are reset before fetching, so the first result replaces the list
        // rather than appending to it.
        mCurrectPageTool.initPage();
        mProductListAdapter = null;
        // Re-enables paging that getProductSuccess may have disabled for the previous filter.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getBarterProduct();
    }

    private void getProductError(String msg) {
        // Ends the pull indicator on failure too; the page is not advanced, so pulling again
        // retries the same page.
        mListView.onRefreshComplete();
        showToastMessage(msg);
    }

    private void getProductSuccess(BarterProductListEntity barterProductListEntity) {
        mListView.onRefreshComplete();
        // The page advances only on success, and the total comes from the response; totalPage must
        // be a numeric string or Integer.valueOf throws.
        mCurrectPageTool.nextPage();
        mCurrectPageTool.setTotalPage(Integer.valueOf(barterProductListEntity.totalPage));
        // The inflated empty-list layout is shown while the adapter has no items.
        mListView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_layout_empty_list, null));
        // A null adapter means a first load or a new filter, so the adapter is built from this
        // page; otherwise the page is appended.
        if (mProductListAdapter == null) {
            mProductListAdapter = new BarterAllProductListAdapter(this, barterProductListEntity);
            mProductListAdapter
                    .setBarterAllProductListAdapterListener(new AdapterListener());
            mListView.setAdapter(mProductListAdapter);

            // Once PageTool reports no more pages, pull-up is switched off until
            // refProductListData turns it back on.
            if (!checkIsHaveMoreData()) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            mProductListAdapter.addData(barterProductListEntity);

            if (!checkIsHaveMoreData()) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    private class AdapterListener implements BarterAllProductListAdapter
            .BarterAllProductListAdapterListener {
        @Override
        public void clickItem(String id) {
            Navigator navigator = new Navigator();
            navigator.navigateToBarterShopInfoActivity(BarterShopAllProductListActivity.this, id);
        }
    }

    /**
     * Gives the same answer as PageTool.isHaveMoreData.
     */
    private boolean checkIsHaveMoreData() {
        if (!mCurrectPageTool.isHaveMoreData()) {
            return false;
        } else {
            return true;
        }
    }
}
