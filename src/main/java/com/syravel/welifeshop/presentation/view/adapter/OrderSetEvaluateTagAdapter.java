/*
 * Shows comment tags as checkboxes and collects the values of the checked ones. The selections
 * live in mTags, shared by all rows: a click adds or removes the item's value. Each bind re-checks
 * the box from mTags, so recycled rows show the right state. getCombinationTags joins the
 * collected values with commas, in the order they were checked.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.GoodsCommentContentTagEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderSetEvaluateTagAdapter extends BaseAdapter {
    private Context mContext;
    private GoodsCommentContentTagEntity mCommentContentTagEntity;
    /**
     * Values of the checked tags, in click order. This list is the only record of the selection,
     * since rows are recycled.
     */
    private List<String> mTags;


    public OrderSetEvaluateTagAdapter(Context context, GoodsCommentContentTagEntity commentContentTagEntity) {
        mTags = new ArrayList<>();
        mContext = context;
        mCommentContentTagEntity = commentContentTagEntity;
    }

    @Override
    public int getCount() {
        // Row count comes straight from the entity's item list, read on every call.
        return mCommentContentTagEntity.mCommentContentTagItems.size();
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
        GoodsCommentContentTagEntity.GoodsCommentContentTagItem item = mCommentContentTagEntity.mCommentContentTagItems.get(position);
        HoldView holdView;
        if(convertView == null) {
            holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        holdView = (HoldView) convertView.getTag();
        holdView.initValues(item);
        return convertView;
    }

    /**
     * Joins the values with commas and adds none after the last one. For example, ["a","b","c"]
     * gives "a,b,c", and an empty selection gives "".
     */
    public String getCombinationTags() {
       if(mTags.size() == 0) return "";
       StringBuffer buffer = new StringBuffer();
       for(int i = 0; i < mTags.size(); i++) {
           // True only for the final element, so for three tags this holds at i == 2.
           if(i >= mTags.size() - 1) {
               buffer.append(mTags.get(i));
           } else {
               buffer.append(mTags.get(i) + ",");
           }
       }
       return buffer.toString();
    }

    private class HoldView {
        private View mView;
        private CheckBox mTag;
        private GoodsCommentContentTagEntity.GoodsCommentContentTagItem mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.order_activity_set_evaluate_tag_item, null);
            mTag = (CheckBox) mView.findViewById(R.id.order_activity_set_evaluate_tag_item_check);
            return mView;
        }

        public void initValues(GoodsCommentContentTagEntity.GoodsCommentContentTagItem item) {
            mItem = item;
            mTag.setText(mItem.name);
            // The box is set from mTags before the new listener is attached, so this restore runs
            // no click handling.
            mTag.setChecked(mTags.contains(mItem.value));
            mTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox view = (CheckBox) v;
                    // A CheckBox has already toggled when onClick runs, so isChecked is the new
                    // state. Checking adds the value and unchecking removes it.
                    if(view.isChecked()) {
                        mTags.add(mItem.value);
                    } else {
                        if(mTags.contains(mItem.value)) {
                            mTags.remove(mItem.value);
                        }
                    }
                }
            });
        }
    }
}
