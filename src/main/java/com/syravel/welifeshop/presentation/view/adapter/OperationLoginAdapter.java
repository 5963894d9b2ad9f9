/*
 * Feeds a list view with one row per item in a UserLogEntity's data list, showing the item's
 * target name, operation time and message in the record layout. The message is set through
 * ViewSettingTool.TextViewSetting.bandHtmlText rather than setText. Rows are recycled via a
 * HoldView stored in each row's tag.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.user.entity.UserLogEntity;
import com.syravel.welifeshop.util.ViewSettingTool;

public class OperationLoginAdapter extends BaseAdapter{
    
	private Context mContext;
	private UserLogEntity mUserLogEntities;
	
	public OperationLoginAdapter(Context context,UserLogEntity userLogEntities){
		
		mContext = context;
		mUserLogEntities = userLogEntities;
	}
	@Override
	public int getCount() {
		return mUserLogEntities.data.size();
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
		
		UserLogEntity.UserLogEntityItem temp = mUserLogEntities.data.get(position);
		HoldView holdView = null;
		// Inflation and view lookup happen only for new rows; reused rows bring their holder in
		// the tag, which the following lines rebind for this position.
		if(convertView == null){
			
			convertView = LayoutInflater.from(mContext).inflate(R.layout.can_delete_usermanager_operation_listadapter, null);
			holdView = new HoldView();
			
			holdView.mOperationType = (TextView) convertView.findViewById(R.id.record_style);
			holdView.mTime = (TextView) convertView.findViewById(R.id.record_dateTime);
			holdView.mMessage = (TextView) convertView.findViewById(R.id.record_detail);
			
			convertView.setTag(holdView);
		}
		holdView = (HoldView) convertView.getTag();
		holdView.mOperationType.setText(temp.mAccessTargetName);
		holdView.mTime.setText(temp.opTime);
		// The entity's message is passed first and the target view second.
		ViewSettingTool.TextViewSetting.bandHtmlText(temp.mMessage, holdView.mMessage);
		return convertView;
	}
	
	private class HoldView{
		
		TextView mOperationType;
		TextView mTime;
		TextView mMessage;
		
	}

}
