/*
 * Builds a pull-to-refresh list of order deduction items whose rows report actions through an
 * adapter listener supplied by the caller. The constructor inflates the shared order-list layout,
 * allows refresh only by pulling from the end, and wires up the refresh listener and the adapter.
 * The owner hands later results to updateData, which stops the refresh indicator and replaces the
 * adapter's items. getView returns the inflated root for the owner to place.
 */
package com.syravel.welifeshop.presentation.view.activity.order.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.beans.OrderDeductionBean;
import com.syravel.welifeshop.presentation.view.adapter.ShopOrderDeductionAdapter;

import java.util.List;

public class ShopOrderDeductionList
{
	private Context mContext;

	private View mView;

	private PullToRefreshListView mListView;

	private ShopOrderDeductionAdapter mAdapter;

	public void updateData(List<OrderDeductionBean.Item> productFail)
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

	public ShopOrderDeductionList(Context context, List<OrderDeductionBean.Item> productOrderEntity
			, PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener
			, ShopOrderDeductionAdapter.ShopOrderDeductionAdapterListener adapterListener)
	{
		this.mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.order_layout_shop_order_list, null);
		mListView = (PullToRefreshListView) mView.findViewById(R.id.order_layout_shop_order_list_listview);
		mListView.onRefreshComplete();
		// Pulling down does nothing; only a pull at the end of the list calls the listener.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mListView.setOnRefreshListener(onRefreshListener);
		mAdapter = new ShopOrderDeductionAdapter(mContext, productOrderEntity,adapterListener);
		mListView.setAdapter(mAdapter);
	}
}
