/*
 * Shows a paged list of records in a pull-to-refresh list that can be pulled from both ends. Each
 * load asks a record logic object from ShopComponent for the page and limit held in pageTool, and
 * the reply arrives in the WinsBabyRecordResult subscriber. Pulling down resets paging and drops
 * the adapter, so the next reply builds a fresh list. Pulling up requests the next page and
 * appends it. pageTool moves forward only after a successful reply, so a failed load asks for the
 * same page again.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.WinsBabyMainContextRecordAdapter;
import com.syravel.welifeshop.util.PageTool;

public class WinsBabyMainContextRecordFragment extends BaseFragment {

    /**
     * Shared paging state: bandData reads page and limit from it, onNext1 advances it and refData
     * resets it.
     */
    private PageTool                      pageTool = new PageTool();
    private PullToRefreshListView         mListView;
    /**
     * Stays null until the first successful reply. Null means the next reply replaces the list
     * instead of appending to it.
     */
    private WinsBabyMainContextRecordAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View          view                = inflater.inflate(R.layout.product_layout_wins_baby_main_context_nav3, container, false);
        mListView                         = (PullToRefreshListView) view.findViewById(R.id.product_layout_wins_baby_main_context_nav3_listview);

        // BOTH enables pulling from the top and from the bottom, which setListener routes to
        // refData and bandData.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);


        // The first page is requested before the refresh listeners exist, so this initial load
        // always uses the page pageTool starts on.
        bandData();

        setListener();
        return view;
    }


    private  void bandData(){
        WinsBabyLogicManager.WinsBabyRecordLogic  mWinsBabyRecordLogic        = ShopComponent.winsBabyRecordLogic();

        // Page and limit are turned into strings by concatenating them with an empty string.
        mWinsBabyRecordLogic.setParams(pageTool.getPage()+"",pageTool.getLimit()+"");
        // Only starts the request; the rows arrive later in onNext1 or onError1.
        mWinsBabyRecordLogic.execute(new WinsBabyRecordResult(getActivity()));
    }

    private void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
    }



    public void refData(){
        // The page is reset and the adapter dropped before loading, so onNext1 builds a new
        // adapter from the first page instead of appending it after the old rows.
        pageTool.initPage();
        mAdapter=null;
        bandData();
    }




    private class WinsBabyRecordResult extends ShowLoadingSubscriber<WinsBabyRecordEntity> {

        public WinsBabyRecordResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The refresh indicator is stopped so it does not keep spinning. pageTool is not
            // advanced, so the next pull-up asks for the same page.
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list,null));
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyRecordEntity listBeans) {
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list,null));
            mListView.onRefreshComplete();
            // Advancing only here means each page number is consumed only by a successful reply.
            pageTool.nextPage();

            // The first reply after creation or after refData builds and attaches the adapter.
            // Later replies add their rows to it through addData.
            if (mAdapter == null) {
                mAdapter = new WinsBabyMainContextRecordAdapter(getActivity(), listBeans);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(listBeans);
            }
        }


    }


}
