/*
 * Searches for companies by name and shows the matches in a paged pull-to-refresh list. Tapping
 * the search text starts a new search: it drops the current adapter, makes a new request object,
 * resets it with initSerchCompanyList and requests results. Pulling up at the end of the list asks
 * the same object for more, using the text then in the search box. Each successful response
 * creates the adapter if none exists, or else appends to it, and tapping a result opens that
 * company's detail screen. A failure stops the refresh indicator and shows a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams;
import com.syravel.welifeshop.presentation.view.adapter.MyAcoundCompanySerchAdapter;

public class MyAcoundCompanySerchActivity extends BaseActivity {

    private ImageView mBack;
    private EditText mSerchCompanyName;
    private TextView mSerchQuit;
    private TextView mHint;
    private PullToRefreshListView mListView;

    private MyAcoundCompanySerchAdapter mAdapter;

    private String                                                                mKey;
    private GetMyAroundTerminalListNetParams.GetMyAroundTerminalListNetParamsByListMode mAroundTerminalListNetParamsByListMode;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MyAcoundCompanySerchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_my_around_company_serch);

        mListView = (PullToRefreshListView) findViewById(R.id.service_activity_my_around_company_serch_list);
        // Only pulling up from the bottom triggers onRefresh, which loads more rows; there is no
        // pull-down reload.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mBack = (ImageView) findViewById(R.id.back_arrow);
        mSerchCompanyName = (EditText) findViewById(R.id.service_activity_my_around_company_serch_company_name);
        mSerchQuit = (TextView) findViewById(R.id.service_activity_my_around_company_serch_quit);
        mHint = (TextView) findViewById(R.id.service_activity_my_around_city_list_hint);

        mBack.setOnClickListener(new MyOnClickLiustener());
        mSerchCompanyName.setOnClickListener(new MyOnClickLiustener());
        mSerchQuit.setOnClickListener(new MyOnClickLiustener());

        setListListener();
    }

    private void setListListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                moreData();
            }

        });

    }

    public void seach() {
        // Clearing the adapter makes the next successful response build a new adapter instead of
        // appending, so the results of an earlier search are replaced.
        mAdapter = null;
        // A new request object is made for each search, so any state kept in the old one does not
        // carry over to the new query.
        mAroundTerminalListNetParamsByListMode = new GetMyAroundTerminalListNetParams.GetMyAroundTerminalListNetParamsByListMode(this, new GetMyAroundTerminalListNetParamsByListModeResult());
        mAroundTerminalListNetParamsByListMode.initSerchCompanyList();
        moreData();
    }

    private void moreData() {
        // Covers a pull-up before any search has been run, when no request object exists yet.
        if (mAroundTerminalListNetParamsByListMode == null) {
            mAroundTerminalListNetParamsByListMode = new GetMyAroundTerminalListNetParams.GetMyAroundTerminalListNetParamsByListMode(this, new GetMyAroundTerminalListNetParamsByListModeResult());
        }
        // The box is read again on every call and trimmed of leading and trailing spaces, so for "
        // cafe " the request gets "cafe".
        mAroundTerminalListNetParamsByListMode.getSerchCompanyList(mSerchCompanyName.getText().toString().trim());
    }

    private class GetMyAroundTerminalListNetParamsByListModeResult implements GetMyAroundTerminalListNetParams.GetMyAroundTerminalListResultListener {

        @Override
        public void onSuccess(MyAroundTerminalListEntity entity) {
            mHint.setVisibility(View.GONE);
            // Ends the pull-up indicator before the rows are updated.
            mListView.onRefreshComplete();
            // Set only once a response arrives, so the empty layout cannot appear before the first
            // search, and the hint is hidden at the same time.
            mListView.setEmptyView(LayoutInflater.from(MyAcoundCompanySerchActivity.this).inflate(R.layout.common_layout_empty_list, null));
            if (mAdapter == null) {
                mAdapter = new MyAcoundCompanySerchAdapter(MyAcoundCompanySerchActivity.this, entity);
                mAdapter.setMyAcoundCompanySerchAdapterListener(new MyAcoundCompanySerchAdapter.MyAcoundCompanySerchAdapterListener() {

                    @Override
                    public void onClickItem(MyAroundTerminalListEntity.MyAroundTerminalListItem item) {
                        new Navigator().navigateToMyAroundCompanyInfoActivity(MyAcoundCompanySerchActivity.this, item);
                    }
                });
                mListView.setAdapter(mAdapter);
            } else {
                // Later pages go to the existing adapter, which keeps the rows it already has.
                mAdapter.addData(entity);
            }
        }

        @Override
        public void onFailed(String result) {
            // Without this the pull-up indicator would stay visible after a failed request.
            mListView.onRefreshComplete();
            showToastMessage(result);
        }
    }

    private class MyOnClickLiustener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back_arrow) {
                finish();
            } else if (v.getId() == R.id.service_activity_my_around_company_serch_company_name) {

            } else if (v.getId() == R.id.service_activity_my_around_company_serch_quit) {
                // The quit text view is what starts a search.
                seach();
            }
        }

    }

}
