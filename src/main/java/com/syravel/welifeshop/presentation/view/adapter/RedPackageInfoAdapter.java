/*
 * Shows the entries of one red package's detail entity, one row per item in its get_list. The
 * entity is fixed at construction and nothing here adds to it. Each row shows the item's avatar
 * loaded from its URL, plus its username, create time and score.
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
import com.syravel.welifeshop.data.user.entity.RedPackageInfoEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class RedPackageInfoAdapter extends BaseAdapter {
    private RedPackageInfoEntity mRedPackageInfoEntity;
    private Context mContext;

    public RedPackageInfoAdapter(Context context, RedPackageInfoEntity entity) {
        mRedPackageInfoEntity = entity;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Reads the size from the entity on every call, so get_list must not be null.
        return mRedPackageInfoEntity.get_list.size();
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
        RedPackageInfoEntity.RedPackageInfoItem item = mRedPackageInfoEntity.get_list.get(position);
        View view = convertView;
        HoldView holdView;
        // New rows are inflated through HoldView.initView. Recycled rows keep their HoldView in
        // the tag and only receive new values.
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
        private RedPackageInfoEntity.RedPackageInfoItem mItem;
        private ImageView mPeople;
        private TextView mName;
        private TextView mTime;
        private TextView mScore;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_red_package_info_list_item, null);
            mPeople = (ImageView) mView.findViewById(R.id.usermanager_layout_red_package_info_list_item_image);
            mName = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_info_list_item_name);
            mTime = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_info_list_item_time);
            mScore = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_info_list_item_score);
            return mView;
        }

        /**
         * Sets all four views on every bind, so each value comes from the current item.
         */
        public void initValues(RedPackageInfoEntity.RedPackageInfoItem item) {
            mItem = item;
            mTime.setText(mItem.create_time);
            mScore.setText(mItem.get_score);
            ImageLoaderManager.loaderFromUrl(item.avatar, mPeople);
            mName.setText(mItem.username);
        }
    }
}
