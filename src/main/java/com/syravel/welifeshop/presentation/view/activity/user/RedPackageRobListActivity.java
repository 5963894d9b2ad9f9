/*
 * Shows a paged, pull-to-refresh list of red packets. onCreate styles the title, enables both pull
 * directions, requests the first page and installs the listeners. RedPackageRobListResult handles
 * each response: the first one creates the adapter, and later ones append to it. pageTool is
 * shared state: bandData sends its current page and limit, and only a successful response advances
 * it. Pulling up resets the page and drops the adapter, so the list rebuilds from the start.
 * Tapping a row routes on the expire and can_qiang flags.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.PackageRobListEntity;
import com.syravel.welifeshop.domain.user.logic.RedPackageLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.RedPackageRobListAdapter;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.PageTool;
import com.syravel.welifeshop.util.ViewSettingTool;

import moon.android.util.logging.Logger;

public class RedPackageRobListActivity extends BaseTitleActivity {

    /**
     * Log tag for the debug lines written when a row is tapped.
     */
    protected static final String TAG_LOG="RedPackageRobListActivity";
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RedPackageRobListActivity.class);
    }

    /**
     * Page cursor shared by requests and results; it advances only in onNext1, so a failed request
     * leaves it unchanged.
     */
    private PageTool pageTool = new PageTool();

    /**
     * Set in initMyView; setListener and the result callbacks depend on it, so initMyView must run
     * first.
     */
    private PullToRefreshListView mListView;

    /**
     * Null until the first page arrives; a null adapter also tells onNext1 to build a fresh list
     * instead of appending.
     */
    private RedPackageRobListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usermanager_activity_red_package_rob_list);

        initNav();
        initMyView();
        bandData();
        setListener();
    }

    private void initNav(){
        setTitleName("抢红包");
        setTitleColor("#ed3b3b");
        setTextColor("#ffffff");
        setArrowColor(false);
    }

    private void initMyView(){
        mListView = (PullToRefreshListView) findViewById(R.id.usermanager_activity_red_package_rob_list);
        // BOTH enables pull-down and pull-up, and setListener maps each direction to a different
        // action.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down is labelled as loading more and pull-up as refreshing, which matches the
        // listeners: pull-down appends the next page and pull-up reloads from the start.
        ViewSettingTool.PullPullToRefreshView.setHintTextByRefAndMore(mListView, "下拉加载更多", "加载更多中", "松开加载更多",
                "上拉刷新", "刷新中", "松开刷新");
    }

    private void bandData(){
        RedPackageLogic.RedPackageRobListLogic data = UserComponent.redPackageRobListLogic();
        // Page and limit are sent as strings built by concatenating each number with "".
        data.setParams(pageTool.getPage()+"",pageTool.getLimit()+"");//加载
        data.execute(new RedPackageRobListResult(this));
    }

    private void setListener(){
        mListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one to skip the loading header row that the
                // pull-to-refresh list places before the adapter's rows.
                checkParamsAndGotoNewActivity(mAdapter.getItemByPosition(position - 1));
            }
            private void checkParamsAndGotoNewActivity(PackageRobListEntity.PackageRobListItem entity){
                // Expiry is checked first, so an expired packet shows the hint dialog whatever its
                // can_qiang value is.
                if (entity.expire.equals("0")) {
                    showExpireHintDialog();
                } else {
                    // A can_qiang of "1" opens the rob screen with id, avatar and username. Any
                    // other value opens the not-robbable rule screen, and no id is passed to it.
                    if (entity.can_qiang.equals("1")) {//可抢
                        Logger.debug(TAG_LOG,"go to new activity :can_qiang=1");
                        new Navigator().navigateToRedPackageRobActivity(RedPackageRobListActivity.this, entity.id, entity.avatar, entity.username);
                    } else {//不可抢
                        Logger.debug(TAG_LOG,"go to new activity :can_qiang=0");
                        new Navigator().navigateToRedPackageNoCanRuleActivity(RedPackageRobListActivity.this, entity.avatar, entity.username);
                    }
                }
            }

            private void showExpireHintDialog(){
                SureOrQuitDialogFragment dialog = new SureOrQuitDialogFragment();
                dialog.mode(2);
                dialog.setTitle("提示");
                dialog.setMessage("该红包已超过24小时，如已领取，可在“收到红包”中查看");
                // The activity's class name is used as the fragment tag.
                dialog.show(getSupportFragmentManager(), RedPackageRobListActivity.class.getName());
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The adapter and page are kept, so the response is appended as the next page.
                bandData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset and the adapter dropped before the request, so onNext1 builds
                // a new adapter that replaces the old rows.
                pageTool.initPage();
                mAdapter=null;
                bandData();
            }
        });
    }

    private class RedPackageRobListResult extends ShowLoadingSubscriber<PackageRobListEntity>{

        public RedPackageRobListResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Ends the pull animation on failure as well; the page is not advanced, so the next
            // pull requests the same page again.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(PackageRobListEntity packageRobListEntity) {
            mListView.onRefreshComplete();
            // Advances the page only after a successful load.
            pageTool.nextPage();
            if(mAdapter==null){
                mAdapter = new RedPackageRobListAdapter(RedPackageRobListActivity.this,packageRobListEntity);

                mListView.setAdapter(mAdapter);
                ((ListView)mListView.getRefreshableView()).setSelection(mAdapter.getCount()-1);
            }else{
                // The row count is sampled before and after the append, and the row whose index
                // equals the number of added rows is selected. For example, going from 10 to 15
                // rows selects index 5.
                int before = mAdapter.getCount();
                mAdapter.addData(packageRobListEntity);
                int after = mAdapter.getCount();
                ((ListView)mListView.getRefreshableView()).setSelection(after-before);
            }
        }
    }
}
