/*
 * Lists companies in rows, each showing the company's nickname, using an inflater created once
 * from the given context. getData exposes the entity at a position, since getItem returns null.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.CompanyEntity;

import java.util.List;

/**
 * 公司主页面listview适配器
 */
public class CompanyAdapter extends BaseAdapter {
	private List<CompanyEntity> mCompanies;
	private LayoutInflater mInflater;

	/**
	 * Keeps the caller's list by reference, so getCount reflects later changes to it.
	 */
	public CompanyAdapter(List<CompanyEntity> companies, Context c) {
		super();

		this.mCompanies = companies;
		mInflater = LayoutInflater.from(c);
	}

	public CompanyEntity getData(int position) {
		return mCompanies.get(position);
	}

	@Override
	public int getCount() {
		return mCompanies.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		HoldView holdView = null;

		// New rows are inflated without a parent and cache their views in a holder set as the tag;
		// recycled rows reuse that holder.
		if (null == view) {
			view = mInflater.inflate(
					R.layout.usermanager_layout_company_products_listview_item,
					null);
			holdView = new HoldView();
			holdView.image = (ImageView) view
					.findViewById(R.id.usermanager_listview_item_menuimage);
			holdView.txtMenuItem = (TextView) view
					.findViewById(R.id.usermanager_listview_item_menutext);
			view.setTag(holdView);
		} else {
			holdView = (HoldView) view.getTag();
		}
		// Only the nickname is bound per row, read directly from the list.
		holdView.txtMenuItem.setText(mCompanies.get(position).getNickname());
		return view;
	}

	private class HoldView {

		ImageView image;
		TextView txtMenuItem;
	}
}
