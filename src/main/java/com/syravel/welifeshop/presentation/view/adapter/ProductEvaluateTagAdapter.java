/*
 * Shows the tag strings of one review comment as a grid of checkboxes, one cell per entry of the
 * entity's tag list, each displaying its text but not toggleable.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;

public class ProductEvaluateTagAdapter extends BaseAdapter {

	private Context mContext;
	private GoodsCommentEntity mItem;

	public ProductEvaluateTagAdapter(Context context, GoodsCommentEntity item) {
		super();
		this.mContext = context;
		this.mItem = item;
	}

	@Override
	public int getCount() {
		// The cell count follows the entity's tag list, which must be non-null.
		return mItem.mContenTag.size();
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
		String itemString = mItem.mContenTag.get(position);
		HoldView holder = null;
		// A holder inflates the cell and keeps its checkbox, and it is stored as the tag so
		// recycled cells reuse it.
		if (convertView == null) {
			holder = new HoldView();
			convertView = holder.initView();
			convertView.setTag(holder);
		}

		holder = (HoldView) convertView.getTag();
		holder.initValues(itemString);

		return convertView;
	}

	private class HoldView {
		private View mView;
		private String mItem;
		private CheckBox mTag;

		public View initView() {
			mView = LayoutInflater.from(mContext).inflate(R.layout.order_activity_set_evaluate_tag_item, null);
			mTag = (CheckBox) mView.findViewById(R.id.order_activity_set_evaluate_tag_item_check);
			return mView;
		}

		public void initValues(String item) {
			this.mItem = item;
			mTag.setText(mItem);
			// Disabling keeps the tags as display-only labels rather than choices the user can
			// change.
			mTag.setEnabled(false);
		}
	}
}
