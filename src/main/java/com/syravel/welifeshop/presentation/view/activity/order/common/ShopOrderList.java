/*
 * Builds a pull-to-refresh list of product orders for a caller to embed through getView. The
 * constructor inflates the shared order-list layout and permits refresh only by pulling up from
 * the end. It also sets the caller's refresh listener and an adapter over the initial orders. Each
 * later updateData call ends the refresh indicator and gives the adapter the new order list.
 */
package com.syravel.welifeshop.presentation.view.activity.order.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.presentation.view.adapter.ShopOrderAdapter;

import java.util.List;

public class ShopOrderList
{
	private Context mContext;

	private View mView;

	private PullToRefreshListView mListView;

	private ShopOrderAdapter mAdapter;

	public void updateData(List<ProductOrderEntity> productFail)
	{
		mListView.onRefreshComplete();
		if (mAdapter != null)
		{
			mAdapter.setProductOrderEntity(productFail);
		}
	}

	public View getView()
	{
		return mView;
	}

	public ShopOrderList(Context context, List<ProductOrderEntity> productOrderEntity, PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener)
	{
		this.mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.order_layout_shop_order_list, null);
		mListView = (PullToRefreshListView) mView.findViewById(R.id.order_layout_shop_order_list_listview);
		mListView.onRefreshComplete();
		// Pulling down does nothing; only a pull at the end of the list calls the listener.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mListView.setOnRefreshListener(onRefreshListener);
		mAdapter = new ShopOrderAdapter(mContext, productOrderEntity);
		mListView.setAdapter(mAdapter);
	}
}
