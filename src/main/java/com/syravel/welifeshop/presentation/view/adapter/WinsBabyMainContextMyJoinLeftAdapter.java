/*
 * Binds the user's joined records into rows showing image, name and period. The status picks which
 * part of the row shows: ongoing records show join count and a progress bar, and status "3" shows
 * the winner's name, phone and count instead. Two text buttons each create a Navigator when
 * tapped. One opens the user's numbers with snatch_id and curr_periods; the other opens product
 * info with snatch_id and once_periods. addData appends a page and copies the paging fields into
 * the held entity, which is a public field.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyJoinEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.util.NumberOperation;

public class WinsBabyMainContextMyJoinLeftAdapter extends BaseAdapter {
    /**
     * Public. The caller's entity is kept and grown in place, and its currentPage and totalPage
     * track the latest loaded page.
     */
    public WinsBabyMyJoinEntity mWinsBabyMyJoinEntity;
    private Context mContext;

    public WinsBabyMainContextMyJoinLeftAdapter(Context context, WinsBabyMyJoinEntity winsBabyMyJoinEntity) {
        mContext = context;
        mWinsBabyMyJoinEntity = winsBabyMyJoinEntity;
    }

    /**
     * Items are appended while the paging fields are replaced. For example, loading page 3 of 4
     * leaves currentPage 3 and totalPage 4, with items from all loaded pages.
     */
    public void addData(WinsBabyMyJoinEntity winsBabyMyJoinEntity) {
        mWinsBabyMyJoinEntity.mWinsBabyMyJoinRecordItems.addAll(winsBabyMyJoinEntity.mWinsBabyMyJoinRecordItems);
        mWinsBabyMyJoinEntity.currentPage = winsBabyMyJoinEntity.currentPage;
        mWinsBabyMyJoinEntity.totalPage = winsBabyMyJoinEntity.totalPage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWinsBabyMyJoinEntity.mWinsBabyMyJoinRecordItems.size();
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
        // Fetched by position before the recycle check, so new and reused rows bind the same item.
        WinsBabyMyJoinEntity.WinsBabyMyJoinRecordItem winsBabyMyJoinRecordItem = mWinsBabyMyJoinEntity.mWinsBabyMyJoinRecordItems.get(position);
        if (convertView == null) {
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        ((HoldView) convertView.getTag()).initValues(winsBabyMyJoinRecordItem);

        return convertView;
    }

    /**
     * Caches both the progress group and the winner group of one row. Which one is visible depends
     * on the status of the item last bound.
     */
    private class HoldView {
        private View mView;

        private ImageView mProductImage;
        private TextView mProductName;
        private TextView mPeriods;
        private ImageView mStatus;
        private TextView mJoinNumber;
        private TextView mProgressText;
        private ProgressBar mProgress;
        private View mProgressGroup;

        private View mWinsGroup;
        private TextView mWinsName;
        private TextView mWinsPhone;
        private TextView mWinsCount;
        private TextView mWinsGoMyNumber;
        private TextView mWinGoAgainBuy;

        private WinsBabyMyJoinEntity.WinsBabyMyJoinRecordItem mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.product_layout_wins_baby_main_context_nav2_left_list_item, null);

            mProductImage = (ImageView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_image);
            mProductName = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_product_name);
            mPeriods = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_periods);
            mStatus = (ImageView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_status);
            mJoinNumber = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_people_join_number);
            mProgressText = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_progress_text);
            mProgress = (ProgressBar) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_progress);
            mProgressGroup = mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_progress_group);

            mWinsGroup = mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_wins_group);
            mWinsName = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_wins_name);
            mWinsPhone = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_wins_phone);
            mWinsCount = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_wins_count);
            mWinsGoMyNumber = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_go_to_my_number);
            mWinGoAgainBuy = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav2_left_list_item_go_to_again_buy);

            return mView;
        }

        public void initValues(WinsBabyMyJoinEntity.WinsBabyMyJoinRecordItem item) {
            mItem = item;

            ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
            mProductName.setText(mItem.name);
            mPeriods.setText("期号：" + mItem.curr_periods);

            // Runs before the progress fields are filled, but only toggles visibility. The
            // progress text and bar are still set below for finished records; they just sit in the
            // hidden group.
            changeStatus();

            // Passed straight to setText, with no formatting.
            mJoinNumber.setText(mItem.my_self_join_num);
            // One value feeds both the percentage label and the bar, so the two agree.
            int progress = NumberOperation.getWinsProgress(mItem.remain_num, mItem.people_num);
            mProgressText.setText("开奖进度" + progress + "%");
            mProgress.setProgress(progress);

            // Both listeners are reattached on every bind, replacing those of the item the row
            // showed before.
            setClickGoMyNumberListener();
            setClickGoAgainBuyListener();
        }

        /**
         * Status "3" shows the end icon and winner group; any other status shows the ongoing icon
         * and progress group. Both branches set both visibilities, so a recycled row that showed a
         * finished record does not keep its winner group.
         */
        private void changeStatus() {
            if (mItem.status.equals("3")) {
                mStatus.setImageResource(R.drawable.product_layout_wins_baby_main_context_nav2_left_list_item_end);
                mProgressGroup.setVisibility(View.GONE);
                mWinsGroup.setVisibility(View.VISIBLE);
                // winInfo is read only on this path, so it matters only for status "3"; if it is
                // null here, this throws.
                bandWinsInfo();
            } else {
                mStatus.setImageResource(R.drawable.product_layout_wins_baby_main_context_nav2_left_list_item_donging);
                mProgressGroup.setVisibility(View.VISIBLE);
                mWinsGroup.setVisibility(View.GONE);
            }
        }

        /**
         * The phone is wrapped in parentheses; for example, a telphone of "5550100" shows as
         * "(5550100)".
         */
        private void bandWinsInfo() {
            mWinsName.setText(mItem.winInfo.username);
            mWinsPhone.setText("(" + mItem.winInfo.telphone + ")");
            mWinsCount.setText(mItem.winInfo.win_join_num);
        }

        /**
         * The click reads mItem and the adapter's mContext at tap time, so it uses the record the
         * row shows then. A new Navigator is made on each tap.
         */
        private void setClickGoMyNumberListener() {
            mWinsGoMyNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToWinsBabyUserBuyNumberActivity(mContext, mItem.snatch_id, mItem.curr_periods);
                }
            });
        }

        /**
         * Unlike the numbers button, this one passes once_periods rather than curr_periods, along
         * with the same snatch_id.
         */
        private void setClickGoAgainBuyListener() {
            mWinGoAgainBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToWinsBabyProductInfoActivity(mContext, mItem.snatch_id, mItem.once_periods);
                }
            });
        }
    }
}
