/*
 * Binds product list items into rows with an image, a name and a progress percentage. The
 * percentage comes from NumberOperation.getWinsProgress(remain_num, people_num) and feeds both the
 * text and the ProgressBar. A tap on a row passes the item's id and curr_periods to the registered
 * listener through runAdapterListener. addData appends a page and copies currentPage and totalPage
 * into the held entity, so that entity carries the latest paging state.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductListEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.util.NumberOperation;

public class WinsBabyMainContextHomePageListAdapter extends BaseAdapter {
    /**
     * When null, row taps are ignored by runAdapterListener.
     */
    public WinsBabyMainContextHomePageListAdapterListener mAdapterListener;

    private WinsBabyProductListEntity mWinsBabyProductListEntity;
    private Context mContext;

    public WinsBabyMainContextHomePageListAdapter(Context context, WinsBabyProductListEntity winsBabyProductListEntity) {
        mContext = context;
        mWinsBabyProductListEntity = winsBabyProductListEntity;
    }

    /**
     * The item list grows, while the paging fields are overwritten by the latest page. For
     * example, after loading page 2 of 5, currentPage is 2 and totalPage is 5, and items from
     * pages 1 and 2 are both listed.
     */
    public void addData(WinsBabyProductListEntity winsBabyProductListEntity) {
        mWinsBabyProductListEntity.mBabyProductListItems.addAll(winsBabyProductListEntity.mBabyProductListItems);
        mWinsBabyProductListEntity.currentPage = winsBabyProductListEntity.currentPage;
        mWinsBabyProductListEntity.totalPage = winsBabyProductListEntity.totalPage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWinsBabyProductListEntity.mBabyProductListItems.size();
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
        // Looked up by position directly, since getItem is not used for rows.
        WinsBabyProductListEntity.WinsBabyProductListItem winsBabyProductListItem = mWinsBabyProductListEntity.mBabyProductListItems.get(position);
        // A new holder inflates and caches the views; a recycled view reuses the holder in its
        // tag, and initValue rebinds it.
        if (convertView == null) {
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        ((HoldView) convertView.getTag()).initValue(winsBabyProductListItem);

        return convertView;
    }

    public void setAdapterListener(WinsBabyMainContextHomePageListAdapterListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    /**
     * Public, so it can be called from outside the rows; it does nothing until a listener is set.
     */
    public void runAdapterListener(String goodsId, String period) {
        if (mAdapterListener != null) {
            mAdapterListener.clickBuy(goodsId, period);
        }
    }

    /**
     * Holds the cached child views of one row and the item last bound to it.
     */
    private class HoldView {
        private View mView;

        private ImageView mProductImage;
        private TextView mProductName;
        private TextView mProgresText;
        private ProgressBar mWinsProgress;

        private WinsBabyProductListEntity.WinsBabyProductListItem mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.product_layout_wins_baby_main_context_nav1_liat_item, null);

            mProductImage = (ImageView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav1_liat_item_image);
            mProductName = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav1_liat_item_name);
            mProgresText = (TextView) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav1_liat_item_progres_text);
            mWinsProgress = (ProgressBar) mView.findViewById(R.id.product_layout_wins_baby_main_context_nav1_liat_item_progres);

            return mView;
        }

        public void initValue(final WinsBabyProductListEntity.WinsBabyProductListItem item) {
            mItem = item;

            // The item's image field and the target ImageView are handed to ImageLoaderManager on
            // each bind, so a recycled row is given the new item's image.
            ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
            mProductName.setText(mItem.name);
            // Computed once and used for both the label and the bar, so they show the same number.
            int progress = NumberOperation.getWinsProgress(mItem.remain_num, mItem.people_num);
            mProgresText.setText("开奖进度" + progress + "%");
            mWinsProgress.setProgress(progress);

            // The listener goes on the whole row root and is replaced on each bind. It reads mItem
            // when tapped, so a recycled row sends the id and period of the item it now shows.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runAdapterListener(mItem.id, mItem.curr_periods);
                }
            });
        }
    }

    public interface WinsBabyMainContextHomePageListAdapterListener {
        void clickBuy(String id, String curr_periods);
    }
}
