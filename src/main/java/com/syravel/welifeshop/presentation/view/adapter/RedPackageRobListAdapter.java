/*
 * Lists who grabbed a red package, from a paged entity whose list grows with each page. Unlike the
 * record adapters, addData puts a new page in front of the rows already shown. Each row shows the
 * grabber's avatar, username and grab time. getItemByPosition reads from the same list.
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
import com.syravel.welifeshop.data.user.entity.PackageRobListEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class RedPackageRobListAdapter extends BaseAdapter {
    private Context mContext;
    private PackageRobListEntity mPackageRobListEntity;

    public RedPackageRobListAdapter(Context context, PackageRobListEntity entity) {
        mContext = context;
        mPackageRobListEntity = entity;
    }

    public PackageRobListEntity.PackageRobListItem getItemByPosition(int position) {
        return mPackageRobListEntity.list.get(position);
    }

    /**
     * Inserts at index 0. For example, with 5 rows present and 3 added, the new items take
     * positions 0 to 2 in their own order and the old ones shift to 3 to 7. Any position saved
     * before this call points to a different item afterwards.
     */
    public void addData(PackageRobListEntity entity) {
        mPackageRobListEntity.currentPage = entity.currentPage;
        mPackageRobListEntity.totalPage = entity.totalPage;
        mPackageRobListEntity.list.addAll(0, entity.list);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPackageRobListEntity.list.size();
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
        PackageRobListEntity.PackageRobListItem item = mPackageRobListEntity.list.get(position);
        HoldView holdView;
        View view = convertView;
        // Only a new row is inflated. Recycled rows reuse the HoldView kept in their tag.
        if (view == null) {
            holdView = new HoldView();
            view = holdView.initView();
            view.setTag(holdView);
        }
        holdView = (HoldView) view.getTag();
        holdView.initValue(item);
        return view;
    }

    private class HoldView {
        View mView;

        ImageView mPeople;
        TextView mPhone;
        TextView mTime;

        PackageRobListEntity.PackageRobListItem mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_red_package_rob_list_item, null);
            mPhone = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_rob_list_item_phone);
            mTime = (TextView) mView.findViewById(R.id.usermanager_layout_red_package_rob_list_item_time);
            mPeople = (ImageView) mView.findViewById(R.id.usermanager_layout_red_package_rob_list_item_image);
            return mView;
        }

        public void initValue(PackageRobListEntity.PackageRobListItem item) {
            mItem = item;
            // The username fills the view named for the phone.
            mPhone.setText(mItem.username);
            mTime.setText(mItem.create_time);
            ImageLoaderManager.loaderFromUrl(item.avatar, mPeople);
        }
    }
}
