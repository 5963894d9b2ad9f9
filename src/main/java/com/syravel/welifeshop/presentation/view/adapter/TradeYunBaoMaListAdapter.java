/*
 * Binds trade order records into list rows, each showing score, time, buyer details and seller
 * note, with an expand/collapse section per row. Expanded state is kept in isOpens, indexed by
 * position and held outside the recycled row views, so a reused row shows the state of the item it
 * now displays. Each call to addData(entity) appends items and rebuilds isOpens, which collapses
 * every row. The type string from setType picks the button background and the amount label at bind
 * time. The button, hidden for status "2", forwards position and item to the registered
 * TradeListAdapterListener.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class TradeYunBaoMaListAdapter extends BaseAdapter {
    /**
     * Row source. New pages are appended to this same object, so the entity the caller passed in
     * is changed in place.
     */
    private BaterListOrderEntity mBaterListOrderEntity;
    // Expanded/collapsed state of each item, by position
    private List<Boolean> isOpens = new ArrayList<Boolean>();

    private Context mContext;
    /**
     * Read on each bind. Null, empty or "1" gives the red button and first label; any other value
     * gives the blue one. Because setType does not notify, a change shows only on rows bound
     * afterwards.
     */
    private String mType;

    private TradeListAdapterListener mTradeListAdapterListener;

    /**
     * The entity and its item list must be non-null, since initIsOpens reads the list size right
     * away.
     */
    public TradeYunBaoMaListAdapter(Context context, BaterListOrderEntity baterListOrderEntity) {
        mContext = context;
        mBaterListOrderEntity = baterListOrderEntity;
        initIsOpens();
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * addAll must come before initIsOpens so that isOpens matches the new size. For example, with
     * 10 items and row 3 expanded, adding 5 gives 15 entries, all false, so row 3 collapses.
     */
    public void addData(BaterListOrderEntity baterListOrderEntity) {
        mBaterListOrderEntity.mBaterListOrderItemEntities.addAll(baterListOrderEntity.mBaterListOrderItemEntities);
        initIsOpens();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list rather than clearing it, with one false entry per current item, so every
     * row starts collapsed.
     */
    private void initIsOpens() {
        isOpens = new ArrayList<Boolean>();
        for (int i = 0; i < mBaterListOrderEntity.mBaterListOrderItemEntities.size(); i++) {
            isOpens.add(false);
        }
    }

    /**
     * Only refreshes. isOpens keeps its size, so this fits only when the item count has not grown;
     * otherwise isOpens.get in initValues has no entry for the new positions.
     */
    public void addData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBaterListOrderEntity.mBaterListOrderItemEntities.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Fetched before the recycle check, so new and reused views bind the same way.
        BaterListOrderEntity.BaterListOrderItemEntity baterListOrderItemEntity = mBaterListOrderEntity.mBaterListOrderItemEntities.get(position);
        // A null convertView gets a fresh holder, stored as the tag. A recycled view reuses the
        // holder in its tag, and initValues rebinds every field and listener.
        if (convertView == null) {
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        ((HoldView) convertView.getTag()).initValues(position, baterListOrderItemEntity);
        return convertView;
    }

    public void setTradeListAdapterListener(TradeListAdapterListener tradeListAdapterListener) {
        this.mTradeListAdapterListener = tradeListAdapterListener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void runonClickGoToDec(int pos, BaterListOrderEntity.BaterListOrderItemEntity baterListOrderItemEntity) {
        if (mTradeListAdapterListener != null) {
            mTradeListAdapterListener.onClickGoToDec(pos, baterListOrderItemEntity);
        }
    }

    /**
     * Holds the child views of one row plus the position and item it currently shows; both are
     * overwritten on every rebind.
     */
    private class HoldView {
        private int mPosition;
        private View mView;
        private Button mGoToDecActivity;
        private View mOpenMoudle;
        private View mCloseMoudel;
        private TextView mOpen;
        private TextView mClose;
        private TextView mScore;
        private TextView mTime;
        private TextView mMemberNumber;
        private TextView mMemberName;
        private TextView mMemberPhone;
        private TextView mDec1;
        private TextView mDec2;
        private TextView mDanWei;


        private BaterListOrderEntity.BaterListOrderItemEntity mItem;

        public View initView() {
            // Inflated with a null parent; the root is returned to getView and tagged there.
            mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_trade_list_item, null);
            mGoToDecActivity = (Button) mView.findViewById(R.id.usermanager_layout_trade_list_item_go_to_dec);
            mOpenMoudle = mView.findViewById(R.id.usermanager_layout_trade_list_item_open_moudle);
            mCloseMoudel = mView.findViewById(R.id.usermanager_layout_trade_list_item_close_moudle);
            mOpen = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_open_btn);
            mClose = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_close_btn);
            mScore = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_score);
            mTime = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_time);
            mMemberNumber = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_member_number);
            mMemberName = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_member_name);
            mMemberPhone = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_member_phone);
            mDec1 = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_dec1);
            mDec2 = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_dec2);
            mDanWei = (TextView) mView.findViewById(R.id.usermanager_layout_trade_list_item_dan_wei);
            return mView;
        }

        public void initValues(final int position, final BaterListOrderEntity.BaterListOrderItemEntity item) {
            mPosition = position;
            mItem = item;
            mScore.setText(mItem.score);
            mTime.setText(mItem.create_time);
            mMemberNumber.setText(mItem.buyer_register_number);
            mMemberName.setText(mItem.buyer_real_name);
            mMemberPhone.setText(mItem.buyer_tel_phone);
            mDec1.setText(mItem.seller_note);
            mDec2.setText(mItem.seller_note);

            // Both helpers read mItem or mType, so they must run after mItem is assigned above.
            changeButtonColorByType();
            changeButtomIsShow();

            // Restores the state saved by the open/close handlers, so a recycled row does not keep
            // the previous item's expansion.
            if (isOpens.get(position)) {
                mOpenMoudle.setVisibility(View.VISIBLE);
                mCloseMoudel.setVisibility(View.GONE);
            } else {
                mOpenMoudle.setVisibility(View.GONE);
                mCloseMoudel.setVisibility(View.VISIBLE);
            }

            // Each bind sets a new listener, replacing the old one. It reads mPosition and mItem
            // when clicked, so a recycled row reports the item it currently shows.
            mGoToDecActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runonClickGoToDec(mPosition, mItem);
                }
            });

            mOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is stored before the views are toggled, so when the row scrolls
                    // away and is rebound, the check above shows it expanded again.
                    isOpens.set(mPosition, true);
                    mOpenMoudle.setVisibility(View.VISIBLE);
                    mCloseMoudel.setVisibility(View.GONE);
                }
            });

            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpens.set(mPosition, false);
                    mOpenMoudle.setVisibility(View.GONE);
                    mCloseMoudel.setVisibility(View.VISIBLE);
                }
            });
        }

        private void changeButtomIsShow() {
            // Status "2" hides the button; any other value shows it. Both branches set visibility
            // because rows are reused. A null status throws here.
            if (mItem.status.equals("2")) {
                mGoToDecActivity.setVisibility(View.GONE);
            } else {
                mGoToDecActivity.setVisibility(View.VISIBLE);
            }
        }

        private void changeButtonColorByType() {
            // TextUtils.isEmpty covers both null and "", so an unset type falls through to the red
            // style.
            if (TextUtils.isEmpty(mType) || mType.equals("1")) {
                mGoToDecActivity.setBackgroundResource(R.drawable.common_long_red_button_bg);
                mDanWei.setText("易物交易额");
            } else {
                mGoToDecActivity.setBackgroundResource(R.drawable.common_long_blue_button_bg);
                mDanWei.setText("小钱包易物交易额");
            }
        }
    }

    /**
     * Implemented by the screen that owns the list, and registered through
     * setTradeListAdapterListener.
     */
    public interface TradeListAdapterListener {
        void onClickGoToDec(int pos, BaterListOrderEntity.BaterListOrderItemEntity baterListOrderItemEntity);
    }
}
