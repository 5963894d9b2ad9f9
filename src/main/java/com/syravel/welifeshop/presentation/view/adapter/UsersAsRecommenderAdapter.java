/*
 * Shows one row per recommender money record: a user-ID title, the time, the money type label with
 * a colon, and the amount prefixed with a yuan sign. The list is held by reference, so the
 * caller's changes appear after notifyDataSetChanged.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.user.model.UserAsRecommenderBean;

import java.util.List;

public class UsersAsRecommenderAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserAsRecommenderBean.Item> mEntities;

    public UsersAsRecommenderAdapter(Context context, List<UserAsRecommenderBean.Item> entities) {
        this.mContext = context;
        this.mEntities = entities;
    }

    @Override
    public int getCount() {
        return this.mEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserAsRecommenderBean.Item entity = this.mEntities.get(position);

        // In both branches the holder is read back from the tag below, so new and recycled rows
        // are filled by the same code.
        HoldView holdView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_userasrecommender_list_item, null);
            holdView = new HoldView();
            holdView.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holdView.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holdView.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holdView.tvCount = (TextView) convertView.findViewById(R.id.tvCount);
            convertView.setTag(holdView);
        }
        holdView = (HoldView) convertView.getTag();

        // Fields are joined by string concatenation, so a null field shows as the text "null"
        // rather than throwing.
        holdView.tvTitle.setText("用户ID:"+entity.registerNumber);
        holdView.tvTime.setText(entity.moneyTime);
        holdView.tvContent.setText(entity.moneyTypeMsg+":");
        holdView.tvCount.setText("￥"+entity.moneyNum);

        return convertView;
    }

    /**
     * Caches the four TextViews of a row, so findViewById runs only when a row is first inflated.
     */
    private class HoldView {
        TextView tvTitle, tvTime, tvContent, tvCount;
    }
}
