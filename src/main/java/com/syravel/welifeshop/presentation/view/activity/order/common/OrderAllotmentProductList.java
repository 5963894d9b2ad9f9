/*
 * Wraps a non-focusable list of the products in an allotment order so callers can place it by
 * calling getView. The constructor inflates the layout, finds the list and gives it an inner
 * adapter over the item list it was passed. For each product, the adapter inflates a row and
 * caches the row's image, name and count views in a holder. It then fills those views from the
 * product's image URL, name and amount.
 */
package com.syravel.welifeshop.presentation.view.activity.order.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.AllotmentOrderListEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

import java.util.List;

public class OrderAllotmentProductList
{
	private Context mContext;

	private ListView mListView;

	private View mView;

	private List<AllotmentOrderListEntity.AllotmentOrderProductItem> mItem;

	public OrderAllotmentProductList(Context context, List<AllotmentOrderListEntity.AllotmentOrderProductItem> item)
	{
		mItem=item;
		mContext=  context;
		// The layout is inflated with no parent, so the caller decides where getView's result is
		// added.
		mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_order_product_list, null);
		mListView = (ListView) mView.findViewById(R.id.usermanager_layout_order_product_list);
		mListView.setAdapter(new ShopOrderProductAdapter(mContext, mItem));
		// Keeps the inner list from taking focus.
		mListView.setFocusable(false);
	}

	public View getView()
	{
		return mView;
	}

	public class ShopOrderProductAdapter extends BaseAdapter {

		private Context mContext;

		private List<AllotmentOrderListEntity.AllotmentOrderProductItem> mItem;

		public ShopOrderProductAdapter(Context context, List<AllotmentOrderListEntity.AllotmentOrderProductItem> allotmentOrderProductItemList) {
			this.mContext = context;
			this.mItem = allotmentOrderProductItemList;
		}

		@Override
		public int getCount() {
			return mItem.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {

			AllotmentOrderListEntity.AllotmentOrderProductItem item = mItem.get(i);

			// A recycled row already carries its holder as a tag, so views are looked up only when
			// a row is first inflated.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_order_product_list_item, null);
				HoldView holdView = new HoldView();
				holdView.mCompanyImage = (ImageView) view.findViewById(R.id.usermanager_layout_order_product_list_item_image);
				holdView.mName = (TextView) view.findViewById(R.id.usermanager_layout_order_product_list_item_name);
				holdView.mNum = (TextView) view.findViewById(R.id.usermanager_layout_order_product_list_item_num);
				view.setTag(holdView);
			}

			HoldView hv = (HoldView) view.getTag();
			// Every call rebinds all three views from the current item. For example, an amount of
			// 3 is shown as "x3".
			ImageLoaderManager.loaderFromUrl(item.image, hv.mCompanyImage);
			hv.mName.setText(item.name);
			hv.mNum.setText("x" + item.goods_amount);
			return view;
		}


		private class HoldView {
			ImageView mCompanyImage;
			TextView mName;
			TextView mNum;
		}
	}
}
