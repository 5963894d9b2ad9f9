/*
 * Presents a paged list of records of wallet-to-discount-coupon exchanges in a single column. The
 * activity shows a fixed title and adds the nested fragment once. The fragment's bandData asks a
 * SmallChangeTradeZeKouQuanRecordLogic for one page by page and limit, and GetSmallChangeLogResult
 * saves the reply in mMoreAdapterData before signalling the base fragment. initAdapterData adopts
 * that reply as the full list and moreAddData appends later pages to it. Each row is bound from
 * mAllAdapterData, with the record's fields composed into one multi-line message.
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
import com.syravel.welifeshop.data.my_common.entity.SmallChangeTradeZeKouQuanRecordEntity;
import com.syravel.welifeshop.domain.common.logic.SmallChangeTradeZeKouQuanRecordLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;
import com.syravel.welifeshop.presentation.view.fragment.BasePullGirdViewFragment;

public class SmallChangeZeKouQuanLogActivity extends BaseTitleActivity {

    /**
     * Packs a "type" and a "title" extra into the launch intent.
     */
    public static Intent getCallingIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, SmallChangeZeKouQuanLogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_log);
        // The title here is fixed text rather than the intent's "title" extra.
        setTitleName("小钱包转折扣券记录");
        // Skipped when recreating, because the restored fragment is already in the container and a
        // second add would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.user_activity_small_change_log_context, new SmallChangeChangeLogFragmnet());
        }
    }

    /**
     * Public and static so the framework can re-instantiate it with the no-argument constructor.
     */
    public static class SmallChangeChangeLogFragmnet extends BasePullGirdViewFragment {
        /**
         * Rows on screen; null until the first reply is adopted.
         */
        private SmallChangeTradeZeKouQuanRecordEntity mAllAdapterData;
        private SmallChangeTradeZeKouQuanRecordEntity mMoreAdapterData;

        @Override
        public void setGirdViewAttribute() {
            setGirdViewNumColumns(1);
            // getDimension gives float pixels and the cast drops the fraction, e.g. 7.5 becomes 7.
            setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
            setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
        }

        @Override
        public void bandData() {
            SmallChangeTradeZeKouQuanRecordLogic getSmallChangeLogLogic = CommonComponent.SmallChangeTradeZeKouQuanRecordLogic();
            // Only paging is sent, as strings, e.g. page 3 and limit 10 become "3" and "10"; no
            // type argument is passed.
            getSmallChangeLogLogic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
            getSmallChangeLogLogic.execute(new GetSmallChangeLogResult(getActivity()));
        }

        @Override
        public void initAdapterData() {
            // Shares the reply object, so its item list is the one every later page is appended
            // to.
            mAllAdapterData = mMoreAdapterData;
        }

        @Override
        public void moreAddData() {
            // Depends on initAdapterData having run; otherwise mAllAdapterData is null.
            mAllAdapterData.mSmallChangeTradeZeKouQuanRecordItems.addAll(mMoreAdapterData.mSmallChangeTradeZeKouQuanRecordItems);
        }

        @Override
        public String getTotalPage() {
            // Taken from the latest reply, not from the first one held in mAllAdapterData.
            return mMoreAdapterData.totalPage;
        }

        @Override
        public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
            return new MyBaseMyAdapterListener();
        }

        private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener {

            @Override
            public int getDataSize() {
                // Counts the accumulated rows, so the count grows as pages are appended.
                return mAllAdapterData.mSmallChangeTradeZeKouQuanRecordItems.size();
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
            private SmallChangeTradeZeKouQuanRecordEntity.SmallChangeTradeZeKouQuanRecordItem mItem;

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
                // Fetched on every bind, so a recycled holder shows the row at its new position;
                // position must be below getDataSize.
                mItem = mAllAdapterData.mSmallChangeTradeZeKouQuanRecordItems.get(position);

                // The type label is blanked; all of the record's details go into the message text
                // instead.
                mOperationType.setText("");
                // add_time appears both here and as the last line of the message.
                mTime.setText(mItem.add_time);


                // Builds five lines from register_number, amount, score_amount, ex_rate and
                // add_time, each after a fixed label and separated by newlines, with none after
                // the last line; a null field is printed as "null" by string concatenation.
                StringBuffer stringBuffer = new StringBuffer();

                stringBuffer.append("用户编号:" + mItem.register_number).append("\n");
                stringBuffer.append("用户支付:" + mItem.amount +"小钱包").append("\n");
                stringBuffer.append("获得:" + mItem.score_amount +"折扣券").append("\n");
                stringBuffer.append("兑换比例:" + mItem.ex_rate).append("\n");
                stringBuffer.append("兑换时间:" + mItem.add_time);
                mMessage.setText(stringBuffer.toString());
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }

        private class GetSmallChangeLogResult extends ShowLoadingSubscriber<SmallChangeTradeZeKouQuanRecordEntity> {
            public GetSmallChangeLogResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                // The failure goes to the base fragment's handler, and mMoreAdapterData keeps its
                // previous reply.
                SmallChangeChangeLogFragmnet.this.onBasePullGirdViewFailed(e);
            }

            @Override
            public void onNext1(SmallChangeTradeZeKouQuanRecordEntity smallChangeLogEntity) {
                // Stored before the success signal so hooks run afterwards see this reply.
                mMoreAdapterData = smallChangeLogEntity;
                SmallChangeChangeLogFragmnet.this.onBasePullGirdViewSuccess();
            }
        }
    }
}
