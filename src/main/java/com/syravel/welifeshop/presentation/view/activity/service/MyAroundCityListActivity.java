/*
 * Lets the user pick a city, either from two embedded fragments (hot cities and letter-sorted
 * cities) or by typing a keyword and searching. onCreate inflates the layout, binds the views and
 * click handlers, and then adds both fragments, passing each the "isMyAroundListActivity" flag
 * from the launching intent. Tapping search hides the fragment containers, shows the result list
 * and runs a search logic from CommonComponent, whose subscriber fills the list with a new
 * adapter. Quit restores the default layout. On a result tap, the same intent flag decides whether
 * navigation goes to the terminal list screen or to the around screen.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.MyAroundCityEntity;
import com.syravel.welifeshop.domain.common.logic.MyAroundManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.adapter.MyAroundCityListSerchAdapter;
import com.syravel.welifeshop.presentation.view.fragment.MyAroundHotCityFragment;
import com.syravel.welifeshop.presentation.view.fragment.MyAroundSortLetterCityFragment;

import java.util.List;

/*****
 * 周边城市列表选择界面
 */
public class MyAroundCityListActivity extends BaseActivity {
    private ImageView mBack;
    private EditText mSerchCity;
    private TextView mSerchQuit, mSerch;
    private ListView mSerchCityList; //搜索结果列表
    private ViewGroup mHotCityGroup;
    private ViewGroup mLetterCityGroup;

    MyAroundHotCityFragment mMyAroundHotCityFragment; //热门城市Fragment
    MyAroundSortLetterCityFragment mLetterCityFragment; //字母城市Fragment

    /**
     * The flag is read back with getBooleanExtra defaulting to false, so a caller that omits it
     * gets the navigateToMyAroundActivity route.
     */
    public static Intent getCallingIntent(Context context, Boolean isMyAroundListActivity) {
        Intent intent = new Intent(context, MyAroundCityListActivity.class);
        intent.putExtra("isMyAroundListActivity", isMyAroundListActivity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_my_around_city_list);
        initView();
        addFrament();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.back_arrow);
        mSerchCity = (EditText) findViewById(R.id.service_activity_my_around_city_list_serch_context);
        mSerchQuit = (TextView) findViewById(R.id.service_activity_my_around_city_list_quit);
        mSerch = (TextView) findViewById(R.id.service_activity_my_around_city_list_serch);

        mSerchCityList = (ListView) findViewById(R.id.service_activity_my_around_city_list_serch_result);

        mHotCityGroup = (ViewGroup) findViewById(R.id.service_activity_my_around_city_list_hot);
        mLetterCityGroup = (ViewGroup) findViewById(R.id.service_activity_my_around_city_list_sort);

        // Each view gets its own listener instance, but all of them dispatch through the same
        // view-ID checks in onClick.
        mBack.setOnClickListener(new MyOnClickLiustener());
        mSerchCity.setOnClickListener(new MyOnClickLiustener());
        mSerchQuit.setOnClickListener(new MyOnClickLiustener());
        mSerch.setOnClickListener(new MyOnClickLiustener());
    }


    private void addFrament() {
        mMyAroundHotCityFragment = new MyAroundHotCityFragment();
        mLetterCityFragment = new MyAroundSortLetterCityFragment();

        // Both fragments receive the same flag, so picks from the hot and letter lists route the
        // same way as picks from the search results.
        mMyAroundHotCityFragment.setIsMyAroundListActivity(getIntent().getBooleanExtra("isMyAroundListActivity", false));
        mLetterCityFragment.setIsMyAroundListActivity(getIntent().getBooleanExtra("isMyAroundListActivity", false));

        // These container IDs are the same groups that changeUiToSerch and changeUiToDefault hide
        // and show, so the fragments disappear with their containers during a search.
        addFragment(R.id.service_activity_my_around_city_list_hot, mMyAroundHotCityFragment);
        addFragment(R.id.service_activity_my_around_city_list_sort, mLetterCityFragment);
    }


    private class MyOnClickLiustener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back_arrow) {
                finish();

            } else if (v.getId() == R.id.service_activity_my_around_city_list_serch_context) {
                //点击输入框不做处理
            } else if (v.getId() == R.id.service_activity_my_around_city_list_quit) {
                changeUiToDefault();

            } else if (v.getId() == R.id.service_activity_my_around_city_list_serch) {
                // The layout switches before results arrive, so the list keeps showing its
                // previous adapter until onNext1 replaces it.
                changeUiToSerch();  //显示搜索结果操作
                serchCityByKey(); //根据输入的内容搜索数据
            }
        }
    }

    /**
     * 更换为默认显示界面
     */
    public void changeUiToDefault() {
        // Neither the typed text nor the list adapter is cleared, so showing the search UI again
        // first shows the old results.
        mSerchQuit.setVisibility(View.GONE);
        mSerchCityList.setVisibility(View.GONE);

        mSerch.setVisibility(View.VISIBLE);
        mHotCityGroup.setVisibility(View.VISIBLE);
        mLetterCityGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 显示搜索结果操作
     */
    public void changeUiToSerch() {
        mSerchQuit.setVisibility(View.VISIBLE);
        mSerchCityList.setVisibility(View.VISIBLE);

        // The search button stays visible in both states, so a search can be re-run from the
        // results view.
        mSerch.setVisibility(View.VISIBLE);
        mHotCityGroup.setVisibility(View.GONE);
        mLetterCityGroup.setVisibility(View.GONE);
    }

    /**
     * 按照输入的文字搜索城市
     */
    public void serchCityByKey() {
        MyAroundManager.SerchMyAroundCityLogic mLogic = CommonComponent.SerchMyAroundCityLogic();
        // Only leading and trailing whitespace is removed, and nothing here checks for empty
        // input, so a blank box sends an empty string.
        mLogic.setParams(mSerchCity.getText().toString().trim());  //搜索数据
        // The outcome comes back through onNext1 or onError1 of the subscriber below, which holds
        // the activity as its context.
        mLogic.execute(new SerchMyAroundCityResult(this));
    }

    /**
     * 搜索完成后的结果
     */
    private class SerchMyAroundCityResult extends ShowLoadingSubscriber<List<MyAroundCityEntity>> {
        public SerchMyAroundCityResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The throwable's message is shown directly as a toast.
            MyAroundCityListActivity.this.showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<MyAroundCityEntity> myAroundCityEntityList) {
            // A new adapter is built for every result set, so each search fully replaces the
            // previous list instead of appending to it.
            MyAroundCityListSerchAdapter mAdapter = new MyAroundCityListSerchAdapter(MyAroundCityListActivity.this, myAroundCityEntityList);
            mAdapter.setMyAroundCityListSerchAdapterListener(new MyAroundCityListSerchAdapter.MyAroundCityListSerchAdapterListener() {
                @Override
                public void clickItem(MyAroundCityEntity item) {
                    // The flag is read from the launching intent at click time, so it matches what
                    // the fragments were given in addFrament.
                    if (getIntent().getBooleanExtra("isMyAroundListActivity", false))
                        new Navigator().navigateToMyAroundListActivity(MyAroundCityListActivity.this, item.id, item.name);
                    else
                        new Navigator().navigateToMyAroundActivity(MyAroundCityListActivity.this, item.id, item.name);
                }
            });
            mSerchCityList.setAdapter(mAdapter);
        }
    }
}
