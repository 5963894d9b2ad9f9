/*
 * Backs a ListView of top-level product categories in which one row is highlighted, starting with
 * the first. Tapping a row's title stores that row's position as the selection and reports the
 * category's id to the optional listener. It then redraws, so getView recolours every visible row:
 * the selected row gets the checked colours and the rest get the unchecked ones. The entity list
 * and mCurrentSelect are shared between getView and the click handler.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;

import java.util.List;

public class CategoryLeftAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Optional; with no listener set, a tap still moves the highlight.
     */
    private onClickItemListener mClickItemListener;

    public void setOnClickItemListener(onClickItemListener listener) {
        mClickItemListener = listener;
    }

    public interface onClickItemListener {
        void clickItem(String id);
    }

    public CategoryLeftAdapter(Context context, List<ProductCategoryEntity> entities) {
        mInflater = LayoutInflater.from(context);
        // Kept by reference; getCount and getView index straight into it, so it must not be null.
        mCategoryInfos = entities;
    }

    private List<ProductCategoryEntity> mCategoryInfos;
    /**
     * Position of the highlighted row; getView compares against it and the click handler writes
     * it.
     */
    private int mCurrentSelect = 0;

    @Override
    public int getCount() {
        return mCategoryInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategoryInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductCategoryEntity entity = mCategoryInfos.get(position);

        // A row and its holder are inflated only when the list offers no recycled view; after
        // that, the holder is read back from the tag for both new and recycled rows.
        if (convertView == null) {

            convertView = mInflater.inflate(
                    R.layout.menu_layout_left_fragment_listview_item, parent, false);

            HoldView holder = new HoldView();

            holder.mTitle = (TextView) convertView
                    .findViewById(R.id.menu_layout_left_fragment_listview_item_image);

            convertView.setTag(holder);

        }

        HoldView tag = (HoldView) convertView.getTag();

        // Both branches are needed because a recycled view keeps whatever colours it was last
        // given.
        if (position == mCurrentSelect) {
            itemCheck(tag.mTitle);
        } else {
            itemUnCheck(tag.mTitle);
        }

        // 处理文本长度过长后，text分两行显示的问题
        if (entity.getName().length() > 5) {
            // Names longer than five characters are split after the fifth. For example, a
            // seven-character name becomes five characters, a newline, then the last two. The
            // second line has no length limit.
            String name = entity.getName().substring(0, 5);
            String subStr = entity.getName().substring(5, entity.getName().length());

            tag.mTitle.setText(name + "\n" + subStr);
        } else {
            tag.mTitle.setText(entity.getName());
        }

        // The position is stored on the view so the click handler can read which row was tapped.
        tag.mTitle.setTag(position);
        tag.mTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This local shadows the holder variable named tag; it is the tapped row's
                // position.
                int tag = (Integer) v.getTag();
                mCurrentSelect = tag;
                if (mClickItemListener != null) {

                    // Looked up after mCurrentSelect is updated, so the id is the tapped
                    // category's.
                    mClickItemListener.clickItem(
                            mCategoryInfos.get(mCurrentSelect).getId());

                }

                // Redraws all rows so the old selection loses its highlight and the new one gains
                // it.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Unchecked style is a white background with dark grey text; itemCheck below uses a light grey
     * background with red text.
     */
    public void itemUnCheck(TextView view) {

        view.setBackgroundColor(Color.parseColor("#ffffff"));
        view.setTextColor(Color.rgb(49, 55, 58));

    }

    public void itemCheck(TextView view) {

        view.setBackgroundColor(Color.parseColor("#f6f6f6"));
        view.setTextColor(Color.rgb(237, 59, 59));
    }

    private class HoldView {

        private TextView mTitle;

    }


}
