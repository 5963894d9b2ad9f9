/*
 * Shows commission records as rows. Each row gets a title built from type text and remark, the
 * creation time, the balances before and after, and a signed amount colored by type. Rows are
 * built once by the holder and rebound on each getView.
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
import com.syravel.welifeshop.domain.user.model.CommissionBean.Item;

import java.util.List;

public class CommissionAdapter extends BaseAdapter {

	private List<Item> mProductOrderEntities;
	private Context mContext;

	/**
	 * Replaces the list reference and asks the list view to redraw.
	 */
	public void setProductOrderEntity(List<Item> itemList) {
		this.mProductOrderEntities = itemList;
		notifyDataSetChanged();
	}

	public CommissionAdapter(Context c, List<Item> itemList) {
		super();
		this.mContext = c;
		this.mProductOrderEntities = itemList;
	}

	@Override
	public int getCount() {
		return mProductOrderEntities.size();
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

		Item item = mProductOrderEntities.get(position);

		if (convertView == null) {
			HoldView holdView = new HoldView();
			convertView = holdView.initView();
			// The tag is set here rather than inside initView, so getTag below finds the holder on
			// new and recycled rows.
			convertView.setTag(holdView);
		}

		HoldView holdView = (HoldView) convertView.getTag();
		holdView.initValues(item);

		return convertView;
	}

	private class HoldView {
		View mView;

		TextView title;
		TextView time;
		TextView before;
		TextView amount;
		TextView amount1;
		TextView after;

		private Item mItem;

		public View initView() {
			LayoutInflater inflater;
			inflater = LayoutInflater.from(mContext);
			mView = inflater.inflate(R.layout.commission_fragment_list_item,
					null);
			title = (TextView) mView.findViewById(R.id.tvTitle);
			time = (TextView) mView.findViewById(R.id.tvTime);
			before = (TextView) mView.findViewById(R.id.tvBefore);
			amount = (TextView) mView.findViewById(R.id.tvAmount);
			amount1 = (TextView) mView.findViewById(R.id.tvAmout1);
			after = (TextView) mView.findViewById(R.id.tvAfter);
			return mView;
		}

		public void initValues(Item item) {
			this.mItem = item;
			
		    // parseDouble throws on a null or non-numeric amount, and the sign is prefixed to
		    // Java's double text: amount "3" shows as "+3.0" for type "1" and "-3.0" for any other
		    // type.
		    Double mCMM =Double.parseDouble(mItem.amount);
		    String num = null;
		    if(mItem.type.equals("1")){
		    	num = "+"+mCMM;
		    }
		    else{
		    	num = "-"+mCMM;
		    }

			title.setText(mItem.type_str + ":" + mItem.remark);
			time.setText(mItem.create_time);
			before.setText(mItem.before_amount);
			after.setText("剩余:" + mItem.after_amount);
			
			// Type "1" colors both amount fields green and any other type red, matching the sign
			// chosen above; a null type throws at equals.
			if(mItem.type.equals("1"))
			{
				amount.setTextColor(Color.GREEN);
				amount1.setTextColor(Color.GREEN);
			}
			else{
				amount.setTextColor(Color.RED);
				amount1.setTextColor(Color.RED);
			}
			amount.setText(num);
			amount1.setText(num);
		}
	}
}
