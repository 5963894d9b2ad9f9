/*
 * Shows sub-categories as selectable labels, with the first one selected by default. mIsCheck
 * holds one flag per entity, in the same order. Each label carries its entity's id in its view
 * tag. A tap reads that id, reports it to the listener, and then check sets the flags by id and
 * redraws the list.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

/**
 * 子分类
 */
public class CategoryRigthSubAdapter extends BaseAdapter {

    private static final String TAG_LOG = "CategoryRigthSubAdapter";
    /**
     * Public and kept by reference. Its size must stay equal to mIsCheck's, which is built from it
     * only in the constructor.
     */
    public List<ProductCategoryEntity> mSubCategoryEntities;
    public Context mContext;
    private onItemClickListener mItemClickListener;
    public List<Boolean> mIsCheck;

    public void setItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    public CategoryRigthSubAdapter(List<ProductCategoryEntity> entities,
            Context context) {

        // Must be assigned before initChceks, which sizes the flags from this list.
        this.mSubCategoryEntities = entities;
        // 默认选中子分类的第一项
        initChceks();
        mContext = context;
    }

    /**
     * Builds one flag per entity, with only index 0 true; an empty list gives an empty flag list.
     */
    private void initChceks() {

        Logger.debug(TAG_LOG, "初始化选择框");

        mIsCheck = new ArrayList<Boolean>();

        for (int i = 0; i < mSubCategoryEntities.size(); i++) {

            if (i == 0) {
                Logger.debug(TAG_LOG, "第0个选择框，为选择状态");
                mIsCheck.add(true);
            } else {
                mIsCheck.add(false);
            }

        }

    }

    /**
     * Selects by id, not by position. Every entity whose id equals the argument is flagged and all
     * others are cleared. Duplicate ids therefore select several rows, and an unknown id selects
     * none.
     */
    private void check(String id) {
        Logger.debug(TAG_LOG, "遍历子分类");
        for (int i = 0; i < mSubCategoryEntities.size(); i++) {

            if (mSubCategoryEntities.get(i).getId().equals(id)) {

                mIsCheck.set(i, true);
                Logger.debug(TAG_LOG, "找到当前用户选择的子分类ID%s,修改成选择状态", i);

            } else {

                Logger.debug(TAG_LOG, "当前非用户选择的子分类ID%s", i);
                mIsCheck.set(i, false);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSubCategoryEntities.size();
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
        // Looked up before the holder so its name and id can be bound below.
        ProductCategoryEntity entity = mSubCategoryEntities.get(position);

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.menu_layout_menu_rigth_fragment_sub_category,
                    null);

            HoldView holder = new HoldView();

            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.menu_layout_menu_rigth_fragment_sub_category_name);

            // Recycled labels reuse this holder; their text, tag and selected state are all reset
            // on each bind.
            convertView.setTag(holder);
        }

		/* 注入数据源 */
        HoldView holder = (HoldView) convertView.getTag();

        holder.mTextView.setText(entity.getName());
        // The id stored here is read back in the click handler to identify the tapped entry.
        holder.mTextView.setTag(entity.getId());

        /* 设置选择状态 */
        holder.mTextView.setSelected(mIsCheck.get(position));
        holder.mTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String tag = (String) v.getTag();

                // The listener is called before the selection changes, and it must be set before
                // any tap.
                mItemClickListener.clickItem(tag);

                // Updates the flags and triggers a redraw, so the tapped label shows as selected.
                check(tag);
            }
        });

        return convertView;
    }

    private class HoldView {
        /**
         * The single label of one sub-category row.
         */
        TextView mTextView;
    }

    public interface onItemClickListener {
        void clickItem(String id);
    }
}
