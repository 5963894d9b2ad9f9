/*
 * Backs a rating form for one product. mCount is fixed at 1, so there is a single row showing the
 * product's name and image with four rating bars. The scores live in mRatingValues, four integers
 * per row that start at 5. The bars are rebuilt from these values on every bind and write the
 * user's choice back through onCheckClick, and the caller reads the final scores with
 * getRatingItem.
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
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.external.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateAdapter extends BaseAdapter implements MyRatingBar.onCheckClickListener {
    private Context mContext;
    /**
     * Number of rows, and so the number of score lists that init creates. Nothing in this class
     * changes it.
     */
    private int mCount = 1;
    /**
     * One inner list per row, holding the scores of bars 0 to 3 at the matching index.
     */
    private List<List<Integer>> mRatingValues;
    private String mProductName;
    private String mProductImage;

    public OrderEvaluateAdapter(Context context, String productName, String productImage) {
        mContext = context;
        mProductName = productName;
        mProductImage = productImage;
        init();
    }

    /**
     * Returns the live list of four scores for the row, not a copy. A position at or past the end
     * returns null; with one row, position 1 gives null.
     */
    public List<Integer> getRatingItem(int position) {
        if(position >= mRatingValues.size()) return null;
        return mRatingValues.get(position);
    }


    private void init() {
        mRatingValues = new ArrayList<>();
        // Runs once from the constructor and seeds every score with 5.
        for(int i = 0; i < mCount; i++) {
            List<Integer> values = new ArrayList<>();
            values.add(5);
            values.add(5);
            values.add(5);
            values.add(5);
            mRatingValues.add(values);
        }
    }

    @Override
    public int getCount() {
        return mCount;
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
        List<Integer> ratiogValues = mRatingValues.get(position);
        HoldView holdView;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_activity_order_evaluate_list_item, null);
            holdView = new HoldView();
            holdView.mProductImage = (ImageView) convertView.findViewById(R.id.order_activity_order_evaluate_list_item_product_image);
            holdView.mProductName = (TextView) convertView.findViewById(R.id.order_activity_order_evaluate_list_item_product_name);
            holdView.mGroup1 = (ViewGroup) convertView.findViewById(R.id.order_activity_order_evaluate_list_item_rating1);
            holdView.mGroup2 = (ViewGroup) convertView.findViewById(R.id.order_activity_order_evaluate_list_item_rating2);
            holdView.mGroup3 = (ViewGroup) convertView.findViewById(R.id.order_activity_order_evaluate_list_item_rating3);
            holdView.mGroup4 = (ViewGroup) convertView.findViewById(R.id.order_activity_order_evaluate_list_item_rating4);
            convertView.setTag(holdView);
        }
        holdView = (HoldView) convertView.getTag();
        holdView.mProductName.setText(mProductName);
        ImageLoaderManager.loaderFromUrl(mProductImage, holdView.mProductImage);
        addRating(holdView, ratiogValues, position);
        return convertView;
    }

    /**
     * New bars are created on every bind, each showing the stored score and tagged with the row
     * position and its index 0 to 3. The shared onCheckClick callback uses these tags to find the
     * slot to update.
     */
    private void addRating(HoldView holdView, List<Integer> ratiogValues, int position) {
        MyRatingBar ratingBar1 = new MyRatingBar(mContext);
        MyRatingBar ratingBar2 = new MyRatingBar(mContext);
        MyRatingBar ratingBar3 = new MyRatingBar(mContext);
        MyRatingBar ratingBar4 = new MyRatingBar(mContext);

        ratingBar1.setRating(ratiogValues.get(0));
        ratingBar2.setRating(ratiogValues.get(1));
        ratingBar3.setRating(ratiogValues.get(2));
        ratingBar4.setRating(ratiogValues.get(3));

        ratingBar1.setIsEnableClick(true);
        ratingBar2.setIsEnableClick(true);
        ratingBar3.setIsEnableClick(true);
        ratingBar4.setIsEnableClick(true);

        ratingBar1.setTag(position, 0);
        ratingBar2.setTag(position, 1);
        ratingBar3.setTag(position, 2);
        ratingBar4.setTag(position, 3);

        ratingBar1.setOnCheckClickListener(this);
        ratingBar2.setOnCheckClickListener(this);
        ratingBar3.setOnCheckClickListener(this);
        ratingBar4.setOnCheckClickListener(this);

        // Child 0 of each group is its label; only the bars added by an earlier bind are removed.
        holdView.mGroup1.removeViews(1, holdView.mGroup1.getChildCount() - 1);
        // When a group holds only its label, the count passed here is 0 and nothing is removed.
        holdView.mGroup2.removeViews(1, holdView.mGroup2.getChildCount() - 1);
        holdView.mGroup3.removeViews(1, holdView.mGroup3.getChildCount() - 1);
        holdView.mGroup4.removeViews(1, holdView.mGroup4.getChildCount() - 1);
        holdView.mGroup1.addView(ratingBar1.getView());
        holdView.mGroup2.addView(ratingBar2.getView());
        holdView.mGroup3.addView(ratingBar3.getView());
        holdView.mGroup4.addView(ratingBar4.getView());
    }

    @Override
    public void onCheckClick(int currenPosition, int tag, int checkItem) {
        List<Integer> ratingValue = mRatingValues.get(currenPosition);
        ratingValue.set(tag, checkItem);
    }

    private class HoldView {
        ViewGroup mGroup1;
        ViewGroup mGroup2;
        ViewGroup mGroup3;
        ViewGroup mGroup4;
        ImageView mProductImage;
        TextView mProductName;
    }
}
