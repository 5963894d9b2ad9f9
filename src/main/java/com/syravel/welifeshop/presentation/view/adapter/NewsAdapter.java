/*
 * Feeds a news list view from a list of NewsEntity kept by reference, showing each item's title
 * and last update time. Items are appended with addData, and getStart and getLimit expose the
 * current count and the fixed batch size of 12. Rows are recycled through a HoldView tag.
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
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
	
	public final static int Limit = 12;

	private List<NewsEntity> mNewsInfos;

	private LayoutInflater mInflater;

	public NewsAdapter(List<NewsEntity> newsInfos, Context context) {
		mNewsInfos = newsInfos;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Reads straight from the held list, so an index outside 0 to size minus one throws
	 * IndexOutOfBoundsException.
	 */
	public NewsEntity getNewsItem(int location){
		
		return mNewsInfos.get(location);
	}
	
	/**
	 * Equals the number of items loaded so far; after 12 items are appended to an empty list it
	 * returns 12.
	 */
	public int getStart(){
		
		return mNewsInfos.size();
	}
	
	/**
	 * Appends in place and does not call notifyDataSetChanged itself.
	 */
	public void addData(List<NewsEntity> newsInfo){
		
		mNewsInfos.addAll(newsInfo);
	}

	@Override
	public int getCount() {

		return mNewsInfos.size();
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

		HoldView holdView = null;
		// The holder's views are looked up once per inflated row; recycled rows reuse them from
		// the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.usermanager_layout_news_listview_item, null);
			holdView = new HoldView();
			holdView.image = (ImageView) convertView
					.findViewById(R.id.usermanager_listview_item_menuimage);
			holdView.txtMenuItem = (TextView) convertView
					.findViewById(R.id.usermanager_listview_item_menutext);
			holdView.txtTime = (TextView) convertView
					.findViewById(R.id.usermanager_listview_item_time);
			convertView.setTag(holdView);
		}
		holdView = (HoldView) convertView.getTag();
		holdView.txtMenuItem.setText(mNewsInfos.get(position).getTitle());
		holdView.txtTime.setText(mNewsInfos.get(position).getLastUpdateTime());
		return convertView;

	}

	private class HoldView {

		ImageView image;

		TextView txtMenuItem;

		TextView txtTime;
	}
	
	public int getLimit(){
		
		return Limit;
	}
}
