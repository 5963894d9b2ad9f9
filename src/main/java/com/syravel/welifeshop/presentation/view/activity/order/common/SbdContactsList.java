/*
 * Builds a pull-to-refresh list of contact items that the owner can refresh from either end. The
 * constructor inflates the shared order-list layout and turns on refresh in both directions. It
 * also attaches the caller's two-way listener and an adapter over the first items. The owner later
 * passes each loaded list to updateData, or calls refreshComplete to only stop the refresh
 * indicator.
 */
package com.syravel.welifeshop.presentation.view.activity.order.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.beans.SbdContactsBean;
import com.syravel.welifeshop.presentation.view.adapter.SbdContactsAdapter;

import java.util.List;

public class SbdContactsList
{
	private Context mContext;

	private View mView;

	private PullToRefreshListView mListView;

	private SbdContactsAdapter mAdapter;

	/**
	 * Stops the refresh spinner first, then swaps the adapter's data.
	 */
	public void updateData(List<SbdContactsBean.Item> productFail)
	{
		mListView.onRefreshComplete();
		if (mAdapter != null)
		{
			mAdapter.setProductOrderEntity(productFail);
		}
	}

	public void refreshComplete()
	{
		if (null != mListView)
		{
			mListView.onRefreshComplete();
		}
	}

	public View getView()
	{
		return mView;
	}
	
	public SbdContactsList(Context mContext,  List<SbdContactsBean.Item> productFail, PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener)
	{
		this.mContext = mContext;
		mView = LayoutInflater.from(mContext).inflate(R.layout.order_layout_shop_order_list, null);
		mListView = (PullToRefreshListView) mView.findViewById(R.id.order_layout_shop_order_list_listview);
		mListView.onRefreshComplete();
		// BOTH mode with an OnRefreshListener2 lets the owner tell a pull-down from a pull-up
		// through separate callbacks.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(onRefreshListener);
		mAdapter = new SbdContactsAdapter(this.mContext, productFail);
		mListView.setAdapter(mAdapter);
	}
}
