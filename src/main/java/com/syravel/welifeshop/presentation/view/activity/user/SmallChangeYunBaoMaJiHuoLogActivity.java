/*
 * Shows a paged, single-column list of log rows whose category comes from the launching intent.
 * The activity sets the title and hosts the nested fragment. The fragment's bandData asks a
 * SmallChangeMgr logic object for one page, and GetSmallChangeLogResult stores the response in
 * mMoreAdapterData before signalling the base fragment. initAdapterData adopts that response as
 * the whole list, and moreAddData appends to it. The adapter listener and hold views read rows
 * from mAllAdapterData, so a response must be adopted before rows are counted or bound.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeLogEntity;
import com.syravel.welifeshop.domain.common.logic.SmallChangeMgr;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;
import com.syravel.welifeshop.presentation.view.fragment.BasePullGirdViewFragment;

public class SmallChangeYunBaoMaJiHuoLogActivity extends BaseTitleActivity {

    /**
     * The "type" extra is read later by the fragment as the query filter, and the "title" extra
     * becomes the title bar text.
     */
    public static Intent getCallingIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, SmallChangeYunBaoMaJiHuoLogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_log);
        setTitleName(getIntent().getStringExtra("title"));
        // Adds the fragment only on first creation; after a configuration change the restored
        // fragment already occupies the container, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.user_activity_small_change_log_context, new SmallChangeChangeLogFragmnet());
        }
    }

    /**
     * Public and static so the framework can recreate the fragment through its no-argument
     * constructor.
     */
    public static class SmallChangeChangeLogFragmnet extends BasePullGirdViewFragment {
        /**
         * Rows the adapter shows; null until the first response is adopted.
         */
        private SmallChangeLogEntity mAllAdapterData;
        private SmallChangeLogEntity mMoreAdapterData;

        @Override
        public void setGirdViewAttribute() {
            setGirdViewNumColumns(1);
            // getDimension returns pixels as a float and the cast truncates, e.g. 5 dip at density
            // 1.5 gives 7.5, which becomes 7.
            setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
            setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
        }

        @Override
        public void bandData() {
            SmallChangeMgr.GetSmallChangeLogLogic getSmallChangeLogLogic = CommonComponent.GetSmallChangeLogLogic();
            // Page and limit are sent as strings, e.g. page 2 with limit 10 becomes "2" and "10";
            // the type is read from the host activity's intent.
            getSmallChangeLogLogic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "", getActivity().getIntent().getStringExtra("type"));
            getSmallChangeLogLogic.execute(new GetSmallChangeLogResult(getActivity()));
        }

        @Override
        public void initAdapterData() {
            // Shares the response object rather than copying it, so this page's list is the one
            // later pages are appended to.
            mAllAdapterData = mMoreAdapterData;
        }

        @Override
        public void moreAddData() {
            // Needs initAdapterData to have run first, otherwise mAllAdapterData is null.
            mAllAdapterData.data.addAll(mMoreAdapterData.data);
        }

        @Override
        public String getTotalPage() {
            return mMoreAdapterData.totalPage;
        }

        @Override
        public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
            return new MyBaseMyAdapterListener();
        }

        private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener {

            @Override
            public int getDataSize() {
                return mAllAdapterData.data.size();
            }

            @Override
            public BaseMyAdapter.BaseHoldView getBaseHoldView() {
                return new MyBaseHoldView();
            }

        }

        private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView {

            TextView mOperationType;
            TextView mTime;
            TextView mMessage;
            private View mView;
            private SmallChangeLogEntity.SmallChangeLogItem mItem;

            @Override
            public View initView() {

                mView = LayoutInflater.from(getActivity()).inflate(R.layout.user_activity_small_change_log_list_item, null);

                mOperationType = (TextView) mView.findViewById(R.id.record_style);
                mTime = (TextView) mView.findViewById(R.id.record_dateTime);
                mMessage = (TextView) mView.findViewById(R.id.record_detail);

                return mView;
            }

            @Override
            public void initValues(int position) {
                // Reads the accumulated list at bind time, so appended rows show up; position must
                // be below getDataSize.
                mItem = mAllAdapterData.data.get(position);

                mOperationType.setText(mItem.type_str);
                mTime.setText(mItem.create_time);
                mMessage.setText(mItem.note);
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }

        private class GetSmallChangeLogResult extends ShowLoadingSubscriber<SmallChangeLogEntity> {
            public GetSmallChangeLogResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                SmallChangeChangeLogFragmnet.this.onBasePullGirdViewFailed(e);
            }

            @Override
            public void onNext1(SmallChangeLogEntity smallChangeLogEntity) {
                // Stored before signalling success so the hooks that read this field see the new
                // page.
                mMoreAdapterData = smallChangeLogEntity;
                SmallChangeChangeLogFragmnet.this.onBasePullGirdViewSuccess();
            }
        }
    }
}
