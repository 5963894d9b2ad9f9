/*
 * Lists score products with an image, name, score and return score, and pages by appending later
 * pages onto the first entity. Each row owns a HoldView that inflates the layout in initView and
 * refills it in initValue; getView creates a holder only for new rows and reuses the tag
 * otherwise. A tap on a row passes the product id through runListener to the listener set with
 * setBankProductListAdapterListener.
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
import com.syravel.welifeshop.data.my_common.entity.ScoreProductListEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class ScoreProductListAdapter extends BaseAdapter {
    /**
     * Holds every loaded item plus the current and total page numbers; addList updates it in
     * place.
     */
    public ScoreProductListEntity mScoreProductListEntity;
    private Context mContext;
    public ScoreProductListAdapterListener mListener;

    public ScoreProductListAdapter(ScoreProductListEntity entity, Context context) {
        mScoreProductListEntity = entity;
        mContext = context;
    }

    /**
     * Appends the page's items, copies its current and total page numbers over the held ones, then
     * redraws.
     */
    public void addList(ScoreProductListEntity entity) {
        mScoreProductListEntity.mItem.addAll(entity.mItem);
        mScoreProductListEntity.currentPage = entity.currentPage;
        mScoreProductListEntity.totalPage = entity.totalPage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mScoreProductListEntity.mItem.size();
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
        ScoreProductListEntity.ScoreProductListItem item = mScoreProductListEntity.mItem
                .get(position);
        if (convertView == null) {
            HoldView holdView = new HoldView();
            // initView returns the view it inflated, and the tag must be set on that same view for
            // the cast below to find the holder.
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        HoldView holdView = (HoldView) convertView.getTag();
        holdView.initValue(item);
        return convertView;
    }

    private class HoldView {
        private View mView;
        private ImageView mProduct;
        private TextView mName;
        private TextView mScore;
        private TextView mReturnScore;

        @SuppressWarnings("unused")
        private ScoreProductListEntity.ScoreProductListItem mItem;

        /**
         * Inflates the row without a parent and fills the holder's view fields; it must run before
         * initValue.
         */
        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(
                    R.layout.shop_activity_score_product_list_item, null);
            mProduct = (ImageView) mView
                    .findViewById(R.id.product_activity_bond_product_list_item_iamge);
            mName = (TextView) mView
                    .findViewById(R.id.product_activity_bond_product_list_item_name);
            mScore = (TextView) mView
                    .findViewById(R.id.product_activity_bond_product_list_item_scroe);
            mReturnScore = (TextView) mView
                    .findViewById(R.id.product_activity_bond_product_list_item_get);
            return mView;
        }

        /**
         * Runs on every bind: it reloads the image and texts and replaces the click listener, so a
         * recycled row reports the id of the item it now shows.
         */
        public void initValue(final ScoreProductListEntity.ScoreProductListItem item) {
            mItem = item;
            ImageLoaderManager.loadBigImage(item.image, mProduct);
            mName.setText(item.name);
            mScore.setText(item.score);
            mReturnScore.setText(item.return_score);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runListener(item.id);
                }
            });
        }
    }

    public void setBankProductListAdapterListener(ScoreProductListAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The tap is ignored when no listener has been set.
     */
    private void runListener(String id) {
        if (mListener != null) {
            mListener.clickItem(id);
        }
    }

    public interface ScoreProductListAdapterListener {
        void clickItem(String id);
    }

}
