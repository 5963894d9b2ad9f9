/*
 * Builds a product attribute picker: a list with one row per tag item, where each row shows the
 * tag key above a grid of its values. One selection map is shared by reference from this view to
 * the row adapter and on to every grid adapter. Building a grid writes a default choice into the
 * map for any key that has values but no valid choice. Tapping a value replaces that key's entry.
 * getTag turns the map into a "key:value;" string. The confirm and quit controls pass that string,
 * or a quit event, to the registered listener. getView must run before either control exists.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.external.view.my.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import moon.android.util.logging.Logger;

public class ProductAttributeView {

	private static final String LOG_TAG = "ProductAttributeView";

	private Context mContext;

	private View mView;
	private MyListView myListView;

	private List<ProductEntity.ProductTagItem> mProductTagItems;
	/**
	 * Shared with every adapter built from this view. It holds at most one entry per key, because
	 * each choice replaces the last through put.
	 */
	private Map<String, String> mProductSelectAttribute = new HashMap<String, String>();

	private Button mSure;
	private TextView mQuit;

	public ProductAttributeView(Context mContext,
			List<ProductEntity.ProductTagItem> mProductTagItems) {
		this.mContext = mContext;
		this.mProductTagItems = mProductTagItems;
	}

	/**
	 * Inflates a fresh layout on every call. The selection map is kept, so a rebuilt picker starts
	 * from the earlier choices wherever they are still among the values.
	 */
	public View getView() {
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.product_layout_product_info_attribute, null);
		myListView = (MyListView) mView
				.findViewById(R.id.product_layout_product_info_attribute_listview);
		mSure = (Button) mView.findViewById(R.id.product_layout_product_info_attribute_buy);
		mQuit = (TextView) mView.findViewById(R.id.product_layout_product_info_attribute_quit);

		mSure.setOnClickListener(new clickSureOrQuit());
		mQuit.setOnClickListener(new clickSureOrQuit());

		ProductAttributeParentAdapter mProductAttributeParentAdapter = new ProductAttributeParentAdapter(
				mContext, mProductTagItems, mProductSelectAttribute);
		myListView.setAdapter(mProductAttributeParentAdapter);
		return mView;
	}

	/**
	 * Joins every map entry as key, colon, value and semicolon. For example, {color=red, size=L}
	 * gives "color:red;size:L;", with a trailing semicolon. An empty map gives an empty string.
	 * Pair order follows HashMap iteration, so it is not fixed.
	 */
	public String getTag() {
		StringBuffer sb = new StringBuffer();
		Set<Entry<String, String>> set = mProductSelectAttribute.entrySet();
		for (Iterator<Entry<String, String>> it = set.iterator(); it.hasNext();) {
			Entry<String, String> entry = (Entry<String, String>) it.next();
			sb.append(entry.getKey());
			sb.append(":");
			sb.append(entry.getValue());
			sb.append(";");
		}
		Logger.debug(LOG_TAG, sb.toString());
		return sb.toString();
	}

	/**
	 * Picks the action from the id of the clicked view. With no listener registered, clicks do
	 * nothing.
	 */
	private class clickSureOrQuit implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int mID = v.getId();
			switch (mID) {
			case R.id.product_layout_product_info_attribute_buy:
				if (mClickSureOrQuitListener != null) {
					// The tag is built at click time, so it holds the choices as they stand at
					// that moment.
					mClickSureOrQuitListener.clickSure(getTag());
				}
				break;
			case R.id.product_layout_product_info_attribute_quit:
				if (mClickSureOrQuitListener != null) {
					mClickSureOrQuitListener.clickQuit();
				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * This public field can also be assigned directly. It is read on every click.
	 */
	public ClickSureOrQuitListener mClickSureOrQuitListener;

	public void setClickSureOrQuitListener(
			ClickSureOrQuitListener mClickSureOrQuitListener) {
		this.mClickSureOrQuitListener = mClickSureOrQuitListener;
	}

	public interface ClickSureOrQuitListener {
		public void clickSure(String tag);

		public void clickQuit();
	}

	/**
	 * Row adapter. The row count is the number of tag items, and each row binds one key and its
	 * value list.
	 */
	public static class ProductAttributeParentAdapter extends BaseAdapter {

		private Context mContext;
		private List<ProductEntity.ProductTagItem> mProductTagItems;
		private Map<String, String> mProductSelectAttribute;

		public ProductAttributeParentAdapter(
				Context mContext,
				List<ProductEntity.ProductTagItem> mProductTagItems,
				Map<String, String> mProductSelectAttribute) {
			this.mContext = mContext;
			this.mProductTagItems = mProductTagItems;
			this.mProductSelectAttribute = mProductSelectAttribute;
		}

		@Override
		public int getCount() {
			return mProductTagItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses convertView when one is given. A new row is inflated only when convertView is
		 * null, and its holder is stored as the view tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String key;
			List<String> mProductTagChildItems;
			ProductEntity.ProductTagItem productTagItem = mProductTagItems.get(position);
			key = productTagItem.key;
			mProductTagChildItems = productTagItem.mProductTagChildItems;
			HoldView mHoldView = null;
			if (convertView == null) {
				mHoldView = new HoldView();
				View mView = mHoldView.initView();
				mView.setTag(mHoldView);
				convertView = mView;
			}
			// The holder is read back from the tag for new rows and recycled rows alike, so both
			// go through the same binding step.
			mHoldView = (HoldView) convertView.getTag();
			mHoldView.initValues(key, mProductTagChildItems, position);
			return convertView;
		}

		private class HoldView {
			private View mView;
			private TextView mKey;
			private GridView mGridView;
			private int mPosition;
			private String mItemKey;
			private List<String> mItemValues;

			public View initView() {
				mView = LayoutInflater
						.from(mContext)
						.inflate(
								R.layout.product_layout_product_info_attribute_list_parnt_item,
								null);
				mKey = (TextView) mView
						.findViewById(R.id.product_layout_product_info_attribute_list_parnt_item_key);
				mGridView = (GridView) mView
						.findViewById(R.id.product_layout_product_info_attribute_list_parnt_item_girdview);
				return mView;
			}

			/**
			 * Runs on every bind. Each call creates a new grid adapter, and that adapter takes its
			 * current choice from the shared map. A row that scrolls out and back therefore shows
			 * the stored choice.
			 */
			public void initValues(String key, List<String> values, int position) {
				this.mPosition = position;
				this.mItemKey = key;
				this.mItemValues = values;
				this.mPosition = position;
				mKey.setText(mItemKey);
				ProductAttributeChildAdapter mAdapter = new ProductAttributeChildAdapter(
						mContext, mItemKey, mItemValues,
						mProductSelectAttribute);
				mGridView.setAdapter(mAdapter);
			}
		}
	}

	/**
	 * Grid adapter for the values of one key. It keeps one check flag per value plus the index of
	 * the checked one. Taps move that check and record the value in the shared map.
	 */
	public static class ProductAttributeChildAdapter extends BaseAdapter {
		private Context mContext;
		private String mKey;
		private List<String> mAttributeValues;
		private Map<String, String> mProductSelectAttribute;

		/**
		 * One flag per value. After construction, only the index of the value held in the map for
		 * this key is true, or none when there are no values.
		 */
		private List<Boolean> mIsCheck = new ArrayList<Boolean>();

		/**
		 * Index of the flagged value. It stays 0 when there are no values, since nothing is ever
		 * flagged then.
		 */
		private int mCurrectCheckPosition;

		public ProductAttributeChildAdapter(Context mContext, String key,
				List<String> values,
				Map<String, String> mProductSelectAttribute) {
			this.mAttributeValues = values;
			this.mProductSelectAttribute = mProductSelectAttribute;
			this.mKey = key;
			// A null value list counts as empty, so the grid shows no cells and writes nothing to
			// the map.
			if (mAttributeValues == null) {
				mAttributeValues = new ArrayList<String>();
			}
			this.mContext = mContext;
			initmIsCheck();
		}

		private void initmIsCheck() {
			// An earlier choice that is still among the values stays checked; otherwise the
			// first value becomes the default.
			int checked = mAttributeValues.indexOf(mProductSelectAttribute.get(mKey));
			// Example: with values [S, M, L] and M stored, indexOf gives 1 and M stays checked.
			// With XL stored, or no entry for the key, indexOf gives -1, so index 0 is checked and
			// S is written to the map.
			if (checked < 0 && !mAttributeValues.isEmpty()) {
				checked = 0;
				mProductSelectAttribute.put(mKey, mAttributeValues.get(0));
			}
			// Fills exactly one flag per value, so mIsCheck.get(position) in getView always has an
			// entry.
			for (int i = 0; i < mAttributeValues.size(); i++) {
				if (i == checked) {
					mIsCheck.add(true);
					mCurrectCheckPosition = i;
				} else
					mIsCheck.add(false);
			}
		}

		@Override
		public int getCount() {
			return mAttributeValues.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Same recycling pattern as the row adapter. The cell's look comes from the flag at its
		 * position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String values = mAttributeValues.get(position);
			HoldView mHoldView = null;
			if (convertView == null) {
				mHoldView = new HoldView();
				View mView = mHoldView.initView();
				mView.setTag(mHoldView);
				convertView = mView;
			}
			mHoldView = (HoldView) convertView.getTag();
			mHoldView
					.initValues(values, position, mIsCheck.get(position));
			return convertView;
		}

		private class HoldView {
			private View mView;
			private TextView mValuese;
			private int mPosition;

			public View initView() {
				mView = LayoutInflater
						.from(mContext)
						.inflate(
								R.layout.product_layout_product_info_attribute_list_child_item,
								null);
				mValuese = (TextView) mView
						.findViewById(R.id.product_layout_product_info_attribute_list_child_item_txt);
				return mView;
			}

			/**
			 * The click listener is replaced on every bind and reads the holder's mPosition when
			 * it fires. A recycled cell therefore acts on the position it was last bound to.
			 */
			public void initValues(String values, int position,
					boolean isCheck) {
				this.mPosition = position;
				mValuese.setText(values);
				mValuese.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						// The old flag is cleared before the new one is set. If the checked cell
						// is tapped again, both calls touch the same index and it ends up true.
						mIsCheck.set(mCurrectCheckPosition, false);
						mIsCheck.set(mPosition, true);
						mCurrectCheckPosition = mPosition;
						Logger.debug(LOG_TAG,"属性选择变换，key="+mKey+",values="+mAttributeValues.get(mCurrectCheckPosition));
						// Writing to the shared map is what makes the choice visible to getTag and
						// to grid adapters built later for this key.
						mProductSelectAttribute.put(mKey, mAttributeValues.get(mCurrectCheckPosition));
						// Redraws the grid so every cell picks up the colours of its current flag.
						ProductAttributeChildAdapter.this
								.notifyDataSetChanged();
					}
				});
				// A checked cell gets the red drawable with white text. Every other cell gets the
				// black drawable with black text.
				if (isCheck == true) {
					mValuese.setBackgroundResource(R.drawable.common_corners_kong_xin_red);
					mValuese.setTextColor(Color.WHITE);
				}else{
					mValuese.setBackgroundResource(R.drawable.common_corners_kong_xin_black);
					mValuese.setTextColor(Color.parseColor("#000000"));	
				}
			}
		}
	}
}
