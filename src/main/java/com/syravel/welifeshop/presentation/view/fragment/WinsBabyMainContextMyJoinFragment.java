/*
 * Hosts two tabs. The left shows a paged list of the user's draw entries loaded here; the right
 * hosts WinsBabyMainContextMyJoinRigthFragment for winning records. onClick switches the selection
 * state and which panel is visible, and on the first switch to the right it adds the child
 * fragment, which keeps its own list and paging. The left list pages like the home list: pull-down
 * restarts, pull-up continues, and pageTool advances only on success.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyJoinEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.WinsBabyMainContextMyJoinLeftAdapter;
import com.syravel.welifeshop.util.PageTool;

/**
 * 我的夺宝：左边是我参与的记录（本页的列表），右边是我的中奖记录（首次打开时加入的子 fragment）。
 */
public class WinsBabyMainContextMyJoinFragment extends BaseFragment implements View.OnClickListener {

    private PageTool pageTool = new PageTool();
    private PullToRefreshListView mListView;
    private WinsBabyMainContextMyJoinLeftAdapter mAdapter;
    private View mLeft;
    private View mRigth;
    private View mRigthContext;
    /**
     * Null until the right tab is first chosen. Once added, the child is kept, so later tab
     * switches only change visibility and its loaded rows survive.
     */
    private WinsBabyMainContextMyJoinRigthFragment mRigthFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_layout_wins_baby_main_context_nav2, container, false);
        mLeft = view.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left);
        mRigth = view.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth);
        mRigthContext = view.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_context);
        mListView = (PullToRefreshListView) view.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_listview);
        mLeft.setOnClickListener(this);
        mRigth.setOnClickListener(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageTool.initPage();
                // Dropping mAdapter makes the next success replace the list's adapter rather than
                // append to it.
                mAdapter = null;
                bandData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        // Selecting the left tab here sets the starting selection and hides the right panel before
        // any data arrives.
        onClick(mLeft);
        bandData();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view other than mLeft, in practice mRigth, counts as the right tab.
        boolean left = v == mLeft;
        mLeft.setSelected(left);
        mRigth.setSelected(!left);
        mListView.setVisibility(left ? View.VISIBLE : View.GONE);
        mRigthContext.setVisibility(left ? View.GONE : View.VISIBLE);
        // The child is created and added only on the first right selection, so its request is not
        // sent until the user opens that tab.
        if (!left && mRigthFragment == null) {
            mRigthFragment = new WinsBabyMainContextMyJoinRigthFragment();
            addFragment(R.id.product_layout_wins_baby_main_context_nav2_rigth_context, mRigthFragment);
        }
    }

    private void bandData() {
        WinsBabyLogicManager.WinsBabyMyJoinLogic logic = ShopComponent.winsBabyMyJoinLogic();
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new WinsBabyMyJoinResult(getActivity()));
    }

    private class WinsBabyMyJoinResult extends ShowLoadingSubscriber<WinsBabyMyJoinEntity> {

        public WinsBabyMyJoinResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyMyJoinEntity entity) {
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();
            // Advancing only here means a failed page is asked for again on the next pull.
            pageTool.nextPage();
            // A null adapter means either the first load or a pull-down restart, so the result
            // becomes a new adapter set on the list.
            if (mAdapter == null) {
                mAdapter = new WinsBabyMainContextMyJoinLeftAdapter(getActivity(), entity);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(entity);
            }
        }
    }
}
