/*
 * Drives a five-star rating built from five CheckBoxes in an inflated layout that callers add
 * through getView. The constructor inflates the layout and init collects the boxes in order. A
 * click checks every box up to the clicked one, unchecks the rest and reports the count to the
 * listener with the values from setTag. setTag and setOnCheckClickListener must both be called
 * before the first click.
 */
package com.syravel.welifeshop.external.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.syravel.welifeshop.external.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义可用选中，不可选中五颗星组成RatingBar
 * 
 */
public class MyRatingBar implements android.view.View.OnClickListener {
    private onCheckClickListener mCheckClickListener;

    /** 选中事件监听 */
    public void setOnCheckClickListener(onCheckClickListener listener) {
        this.mCheckClickListener = listener;
    }

    /**
     * Tag payload stored on each box and passed back to the listener as parentViewId and
     * childViewId.
     */
    private class ViewTagInfo {
        int mParent;

        int mChild;
    }

    /** 设置多位置参数，第一个参数返回区别的号 */
    public void setTag(int mParent, int mChild) {

        // Each box gets its own ViewTagInfo holding the same pair, so any clicked box yields the
        // same ids.
        for (int index = 0; index < mChecks.size(); index++) {
            ViewTagInfo tagInfo = new ViewTagInfo();
            tagInfo.mParent = mParent;
            tagInfo.mChild = mChild;
            mChecks.get(index).setTag(tagInfo);
        }
    }

    private void getposition(View v) {
        ViewTagInfo tagInfo = (ViewTagInfo) v.getTag();
        // Needs the ViewTagInfo tag from setTag and a listener that is already set; the count
        // passed is the number of checked boxes.
        mCheckClickListener.onCheckClick(tagInfo.mParent, tagInfo.mChild, getRating());
    }

    /** 自定义控件选中信息返回接口 */
    public interface onCheckClickListener {
        public void onCheckClick(int parentViewId, int childViewId, int count);
    }

    public MyRatingBar(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.ratingbar, null);
        init();
    }

    private Context mContext;

    /** 是否可选中 */
    public void setIsEnableClick(boolean isEnableClick) {
        for (int index = 0; index < mChecks.size(); index++) {
            mChecks.get(index).setEnabled(isEnableClick);
        }
    }

    private View mView;

    private void init() {
        CheckBox check1 = (CheckBox) mView.findViewById(R.id.rating1);
        CheckBox check2 = (CheckBox) mView.findViewById(R.id.rating2);
        CheckBox check3 = (CheckBox) mView.findViewById(R.id.rating3);
        CheckBox check4 = (CheckBox) mView.findViewById(R.id.rating4);
        CheckBox check5 = (CheckBox) mView.findViewById(R.id.rating5);

        check1.setOnClickListener(this);
        check2.setOnClickListener(this);
        check3.setOnClickListener(this);
        check4.setOnClickListener(this);
        check5.setOnClickListener(this);
        // List order defines star order, from rating1 at index 0 to rating5 at index 4.
        mChecks = new ArrayList<CheckBox>();
        mChecks.add(check1);
        mChecks.add(check2);
        mChecks.add(check3);
        mChecks.add(check4);
        mChecks.add(check5);
    }

    public View getView() {
        return mView;
    }

    public void setRating(int rating) {

        // Only 1 to 5 are applied, and boxes are only checked, never unchecked: setRating(2) on a
        // bar showing 4 still shows 4, and 0 cannot clear it.
        if (rating > 5 || rating <= 0) {
            return;
        }
        for (int index = 0; index < rating; index++) {
            mChecks.get(index).setChecked(true);
        }

    }

    public int getRating() {
        int count = 0;
        for (int index = 0; index < mChecks.size(); index++) {
            CheckBox check = mChecks.get(index);
            if (check.isChecked()) {
                count++;
            }
        }
        return count;
    }

    private List<CheckBox> mChecks;

    @Override
    public void onClick(View v) {
        // Finds the clicked box: clicking the third gives index 2, so boxes 0 to 2 become checked,
        // 3 and 4 unchecked, and getRating then returns 3.
        int checkIndex = -1;
        for (int index = 0; index < mChecks.size(); index++) {
            if (mChecks.get(index) == v) {
                checkIndex = index;
            }
        }
        for (int index = 0; index < mChecks.size(); index++) {
            if (index <= checkIndex) {
                mChecks.get(index).setChecked(true);
            } else {
                mChecks.get(index).setChecked(false);
            }
        }
        getposition(v);
    }
}
