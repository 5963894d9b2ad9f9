/*
 * Shows a list of trade orders from a BaterListOrderEntity, one expandable row per item, and
 * forwards detail-button clicks to an optional TradeListAdapterListener. A parallel isOpens list
 * holds each row's expanded flag by position; it is rebuilt all closed whenever items are
 * appended, so addData with an entity collapses every row. Each row's HoldView binds the order
 * fields, then picks the detail button's background and the unit label from the type set through
 * setType, and hides the button for status "2". Open and close clicks flip the flag and the
 * visibility of the two sections directly, without notifying the adapter.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity.BaterListOrderItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TradeListAdapter extends BaseAdapter {

	private BaterListOrderEntity mBaterListOrderEntity;
	/**
	 * Expanded flag per row, index-aligned with the item list; it must be rebuilt after the item
	 * count changes, since initValues reads it with get(position).
	 */
	private List<Boolean> isOpens = new ArrayList<Boolean>();
	private Context mContext;
	/**
	 * Trade type code; null or empty is treated like "1" in changeButtonColorByType. Rows already
	 * shown only pick up a new value on their next bind.
	 */
	private String mType;
	private TradeListAdapterListener mTradeListAdapterListener;
	
	
	
	public TradeListAdapter(Context context,BaterListOrderEntity baterListOrderEntity) {
		super();
		mContext = context;
		mBaterListOrderEntity = baterListOrderEntity;
		// Builds the flags before the first getView so isOpens matches the initial item count.
		initIsOpens();
	}

	public void setType(String type) {
		mType = type;
	}
	
	public void addData(BaterListOrderEntity baterListOrderEntity) {
		// Appends into the entity given to the constructor, so that object grows too.
		mBaterListOrderEntity.mBaterListOrderItemEntities.addAll(baterListOrderEntity.mBaterListOrderItemEntities);
		// Replaces all flags with false, e.g. 10 rows with row 2 open plus 10 new items gives 20
		// closed rows.
		initIsOpens();
		notifyDataSetChanged();
	}
	
	private void initIsOpens() {
		isOpens = new ArrayList<Boolean>();
		for (int i = 0;i<mBaterListOrderEntity.mBaterListOrderItemEntities.size();i++) {
			isOpens.add(false);
		}
	}
	
	/**
	 * Only refreshes views; isOpens is not resized here, so this suits changes that keep the item
	 * count.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		BaterListOrderItemEntity entity = mBaterListOrderEntity.mBaterListOrderItemEntities.get(position);
		// Rows are inflated only when not recycled; the holder in the tag is then rebound to the
		// new position.
		if (convertView==null) {
			HoldView holdView = new HoldView();
			convertView = holdView.initView();
			convertView.setTag(holdView);
		}
		HoldView holdView = (HoldView) convertView.getTag();
		holdView.initValues(position, entity);
		
		return convertView;
	}

	private class HoldView {

		private TextView mOpen;
		private TextView mClose;

		private Button mGoToDecActivity;
		private TextView mScore;
		private TextView mTime;
		private TextView mMemberNumber;
		private TextView mMemberName;
		private TextView mMemberPhone;

		//显示与隐藏的View
		private View mOpenMoudle;
		private View mCloseMoudel;

		private TextView mDec1;
		private TextView mDec2;
		private TextView mDanWei;
		/**
		 * Position captured at bind time; the click listeners read this field, so a recycled row
		 * acts on its current position.
		 */
		private int mPosition;
		
		//entity
		private BaterListOrderItemEntity mItem;
		
		private View mView;

		public View initView() {
			// Inflated with a null parent, so layout attributes on the row's root element are not
			// applied.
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
			mDanWei = (TextView)mView.findViewById(R.id.usermanager_layout_trade_list_item_dan_wei);
			return mView;
		}
		
		public void initValues(final int position,final BaterListOrderEntity.BaterListOrderItemEntity entity) {
			mPosition = position;
			mItem = entity;
			mScore.setText(entity.score);
			mTime.setText(mItem.create_time);
			mMemberNumber.setText(mItem.buyer_register_number);
			mMemberName.setText(mItem.buyer_real_name);
			mMemberPhone.setText(mItem.buyer_tel_phone);
			mDec1.setText(mItem.seller_note);
			mDec2.setText(mItem.seller_note);

			//判断type来确定购物的颜色 和值
			changeButtonColorByType();
			changeButtomIsShow();
			//判断是否展开
			if (isOpens.get(position)) {
				// Visibility is set both ways on each bind so a recycled row does not keep the
				// previous item's expanded state.
				mOpenMoudle.setVisibility(View.VISIBLE);
				mCloseMoudel.setVisibility(View.GONE);
			} else {
				mOpenMoudle.setVisibility(View.GONE);
				mCloseMoudel.setVisibility(View.VISIBLE);
			}

			// Listeners are created anew on each bind and read the holder's fields, so each click
			// uses the row's latest item and position.
			mGoToDecActivity.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					runonClickGoToDec(mPosition,mItem);
				}
			});

			mOpen.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Writing the flag keeps the expanded state when the row scrolls out and is
					// rebound later.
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

		/**
		 * 是否对按钮根据 status做显示
		 */
		private void changeButtomIsShow() {

			// Status "2" hides the detail button and any other value shows it, which also resets
			// recycled rows.
			if (mItem.status.equals("2")) {
				mGoToDecActivity.setVisibility(View.GONE);
			}else {
				mGoToDecActivity.setVisibility(View.VISIBLE);
			}
			
		}
		
		/**
		 * 根据type 改变颜色
		 */
		private void changeButtonColorByType() {
			// A type matching none of these branches, such as "4", leaves both the button
			// background and the unit label as they were.
			if (TextUtils.isEmpty(mType)||mType.equals("1")) {// 易物
				mGoToDecActivity.setBackgroundResource(R.drawable.common_long_red_button_bg);
				//对应的单位
				mDanWei.setText("易物交易额");
			} else if (mType.equals("2")) {// 广隆
				mGoToDecActivity.setBackgroundResource(R.drawable.common_long_blue_button_bg);
				//对应的单位
				mDanWei.setText("广隆金资产券易物交易额");
			} else if (mType.equals("3")) {// 匀宝
				// Types "3", "5" and "6" set a plain colour, which replaces any drawable
				// background set earlier on this recycled button.
				mGoToDecActivity.setBackgroundColor(Color.parseColor("#66CC00"));
				//对应的单位
				mDanWei.setText("匀宝码数量");
			} else if (mType.equals("5")) {// 链仓宝
				mGoToDecActivity.setBackgroundColor(Color.parseColor("#66CC00"));
				//对应的单位
				mDanWei.setText("链仓宝资产券易物交易额");
			} else if (mType.equals("6")) {// 易通宝
				mGoToDecActivity.setBackgroundColor(Color.parseColor("#66CC00"));
				//对应的单位
				mDanWei.setText("易通宝资产券易物交易额");
			}
		}

	}

	public void setTradeListAdapterListener(TradeListAdapterListener tradeListAdapterListener) {
		this.mTradeListAdapterListener = tradeListAdapterListener;
	}

	private void runonClickGoToDec(int position,BaterListOrderItemEntity item) {
		// The detail click is dropped when no listener has been set.
		if (mTradeListAdapterListener != null) {
			mTradeListAdapterListener.onClickGoToDec(position, item);
		}

	}

	public interface TradeListAdapterListener {
		/**
		 * 监听跳转到详情页
		 */
		void onClickGoToDec(int position,BaterListOrderItemEntity item);
	}

}
