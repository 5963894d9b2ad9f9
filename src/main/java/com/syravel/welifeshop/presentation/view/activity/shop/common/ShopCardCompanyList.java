/*
 * Inflates the shopping-cart company list layout once, in the constructor. It attaches a
 * ShopCardCompanyAdapter that receives both callback listeners passed in. getView returns that
 * same view on every call, so it must be added to only one parent. notifyDataSetChanged passes
 * refresh requests on to the adapter.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.adapter.ShopCardCompanyAdapter;
import com.syravel.welifeshop.presentation.view.adapter.ShopCardCompanyProductAdapter;

import moon.android.util.logging.Logger;

//列表
public class ShopCardCompanyList {
	private final String LOG_TAG = "ShopCardCompanyList";

	private Context mContext;
	private View mView;
	private ShopCardCompanyAdapter mCompanyAdapter;
	private ListView mListView;

	/**
	 * Both listeners are handed straight to the adapter, and this class keeps no reference to
	 * them.
	 */
	public ShopCardCompanyList(Context mContext,
			ShopCardCompanyProductAdapter.OnItemOperationListener mListener,
			ShopCardCompanyAdapter.ShopCardCompanyAdapterListener mShopCardCompanyAdapterListener) {
		Logger.trace(LOG_TAG, "ShopCardCompanyList Constructor");
		this.mContext = mContext;
		mView = LayoutInflater
				.from(mContext)
				.inflate(
						R.layout.usermanager_layout_shoppingcart_have_product_company_list,
						null);
		mListView = (ListView) mView
				.findViewById(R.id.usermanager_layout_shoppingcart_have_product_company_list);

		this.mContext = mContext;
		mCompanyAdapter = new ShopCardCompanyAdapter(
				this.mContext,mListener,mShopCardCompanyAdapterListener);
		mListView.setAdapter(mCompanyAdapter);
	}

	public View getView() {
		return mView;
	}

	/**
	 * Data changes reach the list only through this call, which redraws the rows from the
	 * adapter's data.
	 */
	public void notifyDataSetChanged() {
		if (mCompanyAdapter != null) {
			mCompanyAdapter.notifyDataSetChanged();
		}
	}
}
