/*
 * Wraps a non-focusable list of the goods in one product order so a caller can add it through
 * getView. The constructor inflates the layout with no parent, finds the list and attaches a
 * product adapter over the given goods items. This class offers no way to change those items
 * afterwards.
 */
package com.syravel.welifeshop.presentation.view.activity.order.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.presentation.view.adapter.ShopOrderProductAdapter;

import java.util.List;

public class ShopOrderProductList
{
	private Context mContext;

	private ListView mListView;

	private View mView;

	public ShopOrderProductList(Context mContext, List<ProductOrderEntity.ProductOrderGoodsItem> orderGoodsItem)
	{
		this.mContext = mContext;
		mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_order_product_list, null);
		mListView = (ListView) mView.findViewById(R.id.usermanager_layout_order_product_list);
		mListView.setAdapter(new ShopOrderProductAdapter(mContext, orderGoodsItem));
		mListView.setFocusable(false);
	}


	public View getView()
	{
		return mView;
	}
}
