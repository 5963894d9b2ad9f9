/*
 * Feeds a grid of icon-and-title cells from two parallel arrays that the caller hands in. The
 * image array sets the item count, and getView reads both arrays at the same position, recycling
 * cell views through a tag holder.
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

public class DiscoveryAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private int[] mImg;
	private String[] mName;

	/**
	 * 构造函数
	 * @param context
	 */
	public DiscoveryAdapter(Context context,int[] mImg, String[] mName){
		this.mInflater=LayoutInflater.from(context);//获取系统服务
		this.mImg=mImg;
		this.mName=mName;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// mName is read with the same positions, so it must be at least as long as mImg.
		return mImg.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// No item object is exposed here, and getItemId below returns 0 for every row, so callers
		// must identify a cell by its position.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HoldView holdView=null;
		if (convertView==null) {
			// Inflating against the parent with attachToRoot false applies the layout's own
			// parameters while returning the view unattached, as the adapter contract requires.
			convertView =  mInflater.inflate(R.layout.menu_layout_girdview_item, parent,false);//加载布局
			holdView = new HoldView();//初始化holdView
			holdView.itemImage = (ImageView) convertView.findViewById(R.id.menu_layout_girdview_item_img);
			holdView.itemTitle=(TextView)convertView.findViewById(R.id.menu_layout_girdview_item_img_txt_title);
			convertView.setTag(holdView);

		}else {
			holdView=(HoldView) convertView.getTag();
		}
		holdView.itemImage.setImageResource(mImg[position]);
		holdView.itemTitle.setText(mName[position]);
		return convertView;
	}

	/**
	 *  自定义的类
	 *
	 */
	private class HoldView{
		ImageView itemImage;
		TextView itemTitle;
	}

}
