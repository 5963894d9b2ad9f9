/*
 * Lists sent red package records from a paged entity whose sendList grows as pages arrive. addData
 * takes the later page's counters and appends its items at the end. getItemByPosition reads a
 * row's record by the same index the view uses. Each row shows the type, time, score and a
 * claimed-over-total count.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordSendEntity;

public class RedPackageRecordRigthFragmentAdapter extends BaseAdapter {
    private RedPackageRecordSendEntity mPackageRecordSendEntity;
    private Context mContext;

    public RedPackageRecordRigthFragmentAdapter(Context context, RedPackageRecordSendEntity entity) {
        mContext = context;
        mPackageRecordSendEntity = entity;
    }

    public RedPackageRecordSendEntity.PackageRecordSendItem getItemByPosition(int position) {
        return mPackageRecordSendEntity.sendList.get(position);
    }

    /**
     * Appends the page. For example, 5 rows plus a 5-item page give 10 rows, with the new ones at
     * positions 5 to 9. currentPage and totalPage then hold the added page's values.
     */
    public void addData(RedPackageRecordSendEntity entity) {
        mPackageRecordSendEntity.currentPage = entity.currentPage;
        mPackageRecordSendEntity.totalPage = entity.totalPage;
        mPackageRecordSendEntity.sendList.addAll(entity.sendList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPackageRecordSendEntity.sendList.size();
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
        RedPackageRecordSendEntity.PackageRecordSendItem item = mPackageRecordSendEntity.sendList.get(position);
        View view = convertView;
        HoldView holdView;
        // Only a new row is inflated. Recycled rows reuse the HoldView kept in their tag.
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
        private RedPackageRecordSendEntity.PackageRecordSendItem mItem;

        private TextView mName;
        private TextView mTime;
        private TextView mScore;
        private TextView mGet;

        private View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_red_package_record_rigth_list_item, null);
            mName = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_record_rigth_list_item_name);
            mTime = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_record_rigth_list_item_time);
            mScore = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_record_rigth_list_item_score);
            mGet = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_record_rigth_list_item_get);
            return mView;
        }

        private void initValues(RedPackageRecordSendEntity.PackageRecordSendItem item) {
            mItem = item;
            // The record's type fills the name view.
            mName.setText(mItem.type);
            mTime.setText(mItem.create_time);
            mScore.setText(mItem.score);
            // Builds the text by string concatenation, so a yetGet of 3 and a count of 10 show as
            // "3/10".
            mGet.setText(mItem.yetGet + "/" + mItem.count);
        }
    }


}
