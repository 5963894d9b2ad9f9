/*
 * Lists nearby terminals in a pull-to-refresh list. Fetching is done by a
 * GetMyAroundTerminalListNetParamsByListMode helper that reports to GetMyAroundTerminalListResult.
 * onCreate needs a serialized GetMyAroundTerminalListParamsEntity extra; without it, onCreate
 * shows a toast and stops before the top fragment, the first load and the listeners are set up.
 * The top fragment shows the city name and the terminal types. Picking a type, or a new city
 * arriving through onNewIntent, sets mAdapter to null so the next result builds a fresh adapter
 * instead of appending. Pulling from the end requests more data, which is appended to the existing
 * adapter.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalTypeEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams.GetMyAroundTerminalListNetParamsByListMode;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams.GetMyAroundTerminalListParamsEntity;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams.GetMyAroundTerminalListResultListener;
import com.syravel.welifeshop.presentation.view.adapter.MyAroundListAdapter;
import com.syravel.welifeshop.presentation.view.fragment.MyAroundTopFragment;

import java.util.List;

/****
 * 终端列表页
 */
public class MyAroundListActivity extends BaseActivity {
    private RelativeLayout mTopContext;
    private PullToRefreshListView mListview;
    private Button mShow;

    private GetMyAroundTerminalListNetParamsByListMode mTerminalListNetParamsByListMode;

    private MyAroundTopFragment mTopFragment;
    private MyAroundListAdapter mAdapter;

    private GetMyAroundTerminalListParamsEntity mEntity;  //网络参数实体

    /****
     * 按网络参数实体和类型名称打开该页面
     */
    public static Intent getCallingIntent(Context context, GetMyAroundTerminalListParamsEntity item, String typeName) {
        Intent intent = new Intent(context, MyAroundListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("typeName", typeName);
        bundle.putSerializable("GetMyAroundTerminalListParamsEntity", item);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 按城市ID和城市名打开该页面
     */
    public static Intent getCallingIntent(Context context, String cityId, String cityName) {
        // These two extras are read only by getIntentCityToNetGetTerminal through onNewIntent;
        // onCreate looks for the serialized params entity instead.
        Intent intent = new Intent(context, MyAroundListActivity.class);
        intent.putExtra("cityID", cityId);
        intent.putExtra("cityName", cityName);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_my_around_list);
        inintData();

        if (mEntity == null) {
            showToastMessage("请检查网络是否可用，并重启该界面");
            return;
        }

        addTopFragmet();
        bandListData();
        setListener();
    }

    private void inintData() {
        // The helper is created before the mEntity check, so it exists even on the early-return
        // path.
        mTerminalListNetParamsByListMode = new GetMyAroundTerminalListNetParamsByListMode(this, new GetMyAroundTerminalListResult());
        mTopContext = (RelativeLayout) findViewById(R.id.service_activity_my_around_top_context);
        mListview = (PullToRefreshListView) findViewById(R.id.service_activity_my_around_listview);
        // Only pulling up at the bottom triggers the refresh listener, which setListener uses to
        // load the next page.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mShow = (Button) findViewById(R.id.service_activity_my_around_map_show);

        // The key matches the first getCallingIntent; launching with only cityID and cityName
        // leaves this null.
        mEntity = (GetMyAroundTerminalListParamsEntity) getIntent().getSerializableExtra("GetMyAroundTerminalListParamsEntity");

    }

    /**
     * 初始化顶部栏
     */
    private void addTopFragmet() {
        mTopFragment = new MyAroundTopFragment();
        mTopFragment.setTitle(mEntity.city_name);
        mTopFragment.setIsMyAroundListActivity(true);

        mTopFragment.setMyAroundTopFragmentClickListener(new MyAroundTopFragment.MyAroundTopFragmentClickListener() {
            @Override
            public void onClick(MyAroundTerminalTypeEntity item) {
                // Clearing the adapter makes the results for the new type replace the list rather
                // than be appended to it.
                mAdapter = null;
                mTerminalListNetParamsByListMode.getDataByType(item.mID);
            }

            @Override
            public void getTypeSuccess(List<MyAroundTerminalTypeEntity> myAroundTerminalTypeEntityList) {
                //根据传递过来的类型名称，设置选择传递过来的类型
                mTopFragment.setTitleByTypeName(getIntent().getStringExtra("typeName"));
            }
        });
        addFragment(R.id.service_activity_my_around_top_context, mTopFragment);
    }

    /**
     * 绑定列表数据
     */
    private void bandListData() {
        //获取终端列表
        mTerminalListNetParamsByListMode.pullDownRefreshListMode(mEntity);

        mShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and returns to whichever screen started it.
                finish();
            }
        });
    }

    /**
     * 监听列表
     */
    private void setListener() {
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loading more relies on the helper's own paging state, set up by
                // pullDownRefreshListMode or by a later type or city change.
                mTerminalListNetParamsByListMode.pullMore();
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the original launch intent,
        // including its typeName.
        getIntentCityToNetGetTerminal(intent);
    }

    /**
     * 获取切换城市后传入的参数来查询终端
     */
    public void getIntentCityToNetGetTerminal(Intent intent) {
        String cityName = intent.getStringExtra("cityName");
        String cityID = intent.getStringExtra("cityID");
        // Only the city name is checked; a null cityID is passed on to the helper unchanged.
        if(TextUtils.isEmpty(cityName)){
            showToastMessage("获取城市名失败，请重新打开该界面");
            return;
        }

        // mTopFragment is null when onCreate returned early because no params entity was present.
        if (mTopFragment != null)
            mTopFragment.setTitle(cityName);
        // Clearing the adapter makes the new city's first page replace the old list.
        mAdapter = null;
        mTerminalListNetParamsByListMode.getDataByCityNameAndCityID(cityName, cityID);
    }

    /****
     * 数据回调
     */
    private class GetMyAroundTerminalListResult implements GetMyAroundTerminalListResultListener {
        @Override
        public void onSuccess(MyAroundTerminalListEntity MyAroundTerminalListEntity) {
            mListview.onRefreshComplete();
            // The empty view is set on every result, so an empty first page shows the placeholder
            // layout.
            mListview.setEmptyView(LayoutInflater.from(MyAroundListActivity.this).inflate(R.layout.common_layout_empty_list, null));
            // A null adapter means this is the first page after a launch or a reset; otherwise the
            // page is appended to the current data.
            if (mAdapter == null) {
                mAdapter = new MyAroundListAdapter(MyAroundListActivity.this, MyAroundTerminalListEntity);
                mAdapter.setMyAroundListAdapterListener(new MyAroundListAdapter.MyAroundListAdapterListener() {
                    @Override
                    public void clickItem(MyAroundTerminalListEntity.MyAroundTerminalListItem item) {
                        // Type "7" goes to the bicycle lease screen with the item's no and
                        // bind_register_number; every other type opens the company detail screen
                        // with the whole item.
                        if (!item.type.equals("7"))
                            new Navigator().navigateToMyAroundCompanyInfoActivity(MyAroundListActivity.this, item);
                        else    //如果类型等于7，则是自行车，跳到租赁自行车页面
                            new Navigator().navigateToLeaseBicycleActivity(MyAroundListActivity.this, item.no, item.bind_register_number);

                    }
                });
                mListview.setAdapter(mAdapter);
            } else {
                mAdapter.addData(MyAroundTerminalListEntity);
            }
        }

        @Override
        public void onFailed(String msg) {
            // The refresh indicator is stopped on failure too, so the user can pull again after
            // reading the message.
            mListview.onRefreshComplete();
            showToastMessage(msg);

        }
    }
}
