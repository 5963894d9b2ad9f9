/*
 * Feeds a notice list view from a list of NewsEntity, showing title, last update time and a
 * description rendered from the entity's content with Html.fromHtml. updateData swaps in a whole
 * new list and redraws, while getNewsEntity and getStart read whichever list is current. Rows are
 * recycled through a HoldView stored as the row's tag.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *notice列表界面适配器
 */
public class NoticeAdapter extends BaseAdapter {

	private List<NewsEntity> mNewsEntities = new ArrayList<NewsEntity>();
	
	private Context mContext;
	
	public final static int Limit = 8;
	
	public NoticeAdapter(List<NewsEntity> newsEntities,Context context){
		mNewsEntities = newsEntities;
		mContext = context;
	}
	
	/**
	 * Replaces the list reference rather than copying items, so later changes the caller makes to
	 * that list also show on the next redraw.
	 */
	public void updateData(List<NewsEntity> newsEntites){
		
		mNewsEntities = newsEntites;
		notifyDataSetChanged();
	}
	
	public NewsEntity getNewsEntity(int location){
		
		return mNewsEntities.get(location);
	}
	
	public int getStart(){
		
		return mNewsEntities.size();
	}
	
	@Override
	public int getCount() {
		return mNewsEntities.size();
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
        
		NewsEntity temp = mNewsEntities.get(position);
		HoldView holdView = null;
		if(convertView == null){
			
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.usermanager_layout_notice_list, null);
			
			holdView = new HoldView();
			
			holdView.mText = (TextView) convertView.findViewById(R.id.usermanager_layout_notice_list_item_menutext);
			holdView.mDec = (TextView) convertView.findViewById(R.id.usermanager_layout_notice_list_item_dec);
			holdView.mTime = (TextView) convertView.findViewById(R.id.usermanager_layout_listview_item_menu_time);
			convertView.setTag(holdView);
		}
		holdView = (HoldView) convertView.getTag();
		holdView.mText.setText(temp.getTitle());
		holdView.mTime.setText(temp.getLastUpdateTime());
		// The content string is parsed as HTML so its tags become styled text; the two nulls pass
		// no image getter and no tag handler.
		holdView.mDec.setText(Html.fromHtml(temp.getStriContent(), null, null));
		
		return convertView;
	}

	private class HoldView{
		
		private TextView mText;
		private TextView mTime;
		private TextView mDec;
	}
}
