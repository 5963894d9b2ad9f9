/*
 * Lists received red package records for a paged feed. The constructor keeps the first page's
 * entity. addData copies a later page's counters into it, appends that page's items at the end and
 * refreshes. getItemByPosition returns the record behind a tapped row, using the same positions as
 * the displayed rows.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordGetEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class RedPackageRecordLeftAdapter extends BaseAdapter {
    private RedPackageRecordGetEntity mRedPackageRecordGetEntity;
    private Context mContext;

    public RedPackageRecordLeftAdapter(Context context, RedPackageRecordGetEntity entity) {
        mContext = context;
        mRedPackageRecordGetEntity = entity;
    }

    /**
     * Appends the new items. For example, with 10 rows shown and a page of 10 added, the new
     * records take positions 10 to 19 and the old ones keep theirs. The stored currentPage and
     * totalPage then describe the last page added.
     */
    public void addData(RedPackageRecordGetEntity entity) {
        mRedPackageRecordGetEntity.currentPage = entity.currentPage;
        mRedPackageRecordGetEntity.totalPage = entity.totalPage;
        mRedPackageRecordGetEntity.get_list.addAll(entity.get_list);
        notifyDataSetChanged();
    }

    /**
     * Indexes the same list that getView uses, so a position from the list view maps to the record
     * drawn in that row.
     */
    public RedPackageRecordGetEntity.PackageRecordGetItemEntity getItemByPosition (int position) {
        return mRedPackageRecordGetEntity.get_list.get(position);
    }

    @Override
    public int getCount() {
        return mRedPackageRecordGetEntity.get_list.size();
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
        RedPackageRecordGetEntity.PackageRecordGetItemEntity item = mRedPackageRecordGetEntity.get_list.get(position);
        View view = convertView;
        HoldView holdView;
        // Inflates only when there is no recycled view. A reused row keeps its HoldView in the
        // tag.
        if (view == null) {
            holdView = new HoldView();
            view = holdView.initView();
            view.setTag(holdView);
        }
        holdView = (HoldView) view.getTag();
        holdView.initValues(item);
        return view;
    }

    private class HoldView {
        private View mView;
        private RedPackageRecordGetEntity.PackageRecordGetItemEntity mItem;
        private ImageView mPeople;
        private TextView mName;
        private TextView mTime;
        private TextView mScore;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_fragment_red_package_record_left_list_item, null);
            mPeople = (ImageView) mView.findViewById(R.id.usermanager_fragment_red_package_record_left_list_item_image);
            mName = (TextView) mView.findViewById(R.id.usermanager_fragment_red_package_record_left_list_item_name);
            mTime = (TextView) mView.findViewById(R.id.usermanager_fragment_red_package_record_left_list_item_time);
            mScore = (TextView) mView.findViewById(R.id.usermanager_fragment_red_package_record_left_list_item_score);
            return mView;
        }

        /**
         * Fills in create time, score, the avatar loaded by URL and the username.
         */
        public void initValues(RedPackageRecordGetEntity.PackageRecordGetItemEntity item) {
            mItem = item;
            mTime.setText(mItem.create_time);
            mScore.setText(mItem.get_score);
            ImageLoaderManager.loaderFromUrl(item.avatar, mPeople);
            mName.setText(mItem.username);
        }
    }
}
