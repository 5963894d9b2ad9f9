/*
 * Shows a popup list of terminal types near the top of the activity window. Tapping a row closes
 * the popup and passes that row's item to the registered listener. Each call to
 * showViewByAtLocationParent inflates a new view and PopupWindow and then sets an adapter over the
 * given list. The context must be an Activity, because it is cast to one to find the window to
 * anchor to.
 */
package com.syravel.welifeshop.presentation.view.activity.service.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalTypeEntity;
import com.syravel.welifeshop.util.DpAndPxConvert;

import java.util.List;

public class MyAcoundShopTypePopuWindow {

	private Context mContext;
	
	private PopupWindow mPopupWindow;
			
	private View 	mView;// 要显示的弹出窗口

	// -------------------------------------------------------view------------------------------------//
	
	private ListView mType;//类别	
	
	//------------------------------------Values----------------------------------//

	private List<MyAroundTerminalTypeEntity> mItems;
	
	/**
	 * Each call replaces mView and mPopupWindow, so dismiss only closes the most recent popup. A
	 * context that is not an Activity throws ClassCastException at the showAtLocation line.
	 */
	public void showViewByAtLocationParent(Context mContext,List<MyAroundTerminalTypeEntity> mItems) {
		this.mContext = mContext;
		
		this.mItems = mItems;
		
		LayoutInflater inflater = LayoutInflater.from(mContext);

		mView = inflater.inflate(
				R.layout.service_layout_my_around_top_sort_popu_window, null);

		mType = (ListView) mView.findViewById(R.id.service_layout_my_around_top_sort_popu_window_list);
		
		ButterKnife.bind(this, mView);
		
		mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
		// 这里如果不设为true，则不能取消popu
		mPopupWindow.setOutsideTouchable(true);
		// Anchored at the top centre of the decor view, with no horizontal shift and moved down by
		// the pixel value that dip2px returns for 80.
		mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0,DpAndPxConvert.dip2px(mContext, 80.0F)); 
		
		// The adapter is set after the popup is shown; rows appear once it is bound.
		bandTypeData();
	}

	
	private void bandTypeData(){
		// The adapter holds the list it is given. Later changes to that list show only after
		// notifyDataSetChanged, which addData calls.
		MyAcoundShopTypePopuWindowAdapter mAdapter = new MyAcoundShopTypePopuWindowAdapter(mContext, mItems);
		mType.setAdapter(mAdapter);
	}
	
	/**
	 * 隐藏
	 */
	private void dismiss() {
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
		}
	}

	/**
	 * 设置背景蒙版
	 * 
	 * @param alpha
	 */
	public void backgroundAlpha(Activity mActivity,float alpha) {
		// Alpha is set on the window's own attributes and takes effect only when setAttributes
		// writes them back. FLAG_DIM_BEHIND is added and never cleared here, so callers restore
		// the look by passing 1.0f.
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.alpha = alpha;
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mActivity.getWindow().setAttributes(lp);
	}	
	
	
	//------------------------------------------------------childAdapter------------------------------------------------------//

	private class MyAcoundShopTypePopuWindowAdapter extends BaseAdapter{
		
		private List<MyAroundTerminalTypeEntity> mItems;
		
		private Context mContext;
		
		public MyAcoundShopTypePopuWindowAdapter(Context mContext,List<MyAroundTerminalTypeEntity> mItems){
			this.mContext = mContext;
			
			this.mItems = mItems;
		}
		
				
		/**
		 * 添加新数据之后刷新列表
		 */
		public void addData(){
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			// The list must not be null, because size on a null list throws NullPointerException.
			return mItems.size();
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
			MyAroundTerminalTypeEntity mItem = mItems.get(position);
			
			HoldView mHoldView = null;
			// A holder is built only when there is no recycled row. The tag stores it, so a reused
			// row skips inflating.
			if (convertView == null) {
				mHoldView = new HoldView();
				convertView = mHoldView.initView();
				convertView.setTag(mHoldView);
			}
			// The holder is read from the tag on both paths, new and recycled.
			mHoldView = (HoldView) convertView.getTag();
			mHoldView.initValues(mItem);
			return convertView;
		}
		
		private class HoldView{
			private View mView;
			
			private TextView mTxt;
			
			private MyAroundTerminalTypeEntity mItem;
			
			public View initView(){
				mView = LayoutInflater.from(mContext).inflate(R.layout.service_layout_my_around_top_sort_popu_window_list_item, null);
				mTxt = (TextView) mView.findViewById(R.id.service_layout_my_around_top_sort_popu_window_list_item_text);
				return mView;
			}
			
			public void initValues(MyAroundTerminalTypeEntity mItem){
				this.mItem = mItem;
				mTxt.setText(mItem.mName);
				// The row's item is updated on every bind, and the click reads
				// HoldView.this.mItem, so a recycled row reports the item it shows now.
				mView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The popup closes before the listener runs.
						dismiss();
						runType(HoldView.this.mItem);
					}
				});
			}
		}
	}
	
	public interface MyAcoundShopTypePopuWindowListener{
		public void type(MyAroundTerminalTypeEntity item);
	}
	
	private MyAcoundShopTypePopuWindowListener mListener;
	
	public void setClassificationSortPopuWindowListener(MyAcoundShopTypePopuWindowListener mListener){
		this.mListener = mListener;
	};
	
// ------------------------------------------自定义事件接口控制所有的事件-----------------------------------------------------------------------//
	
	public void runType(MyAroundTerminalTypeEntity item){
		// If no listener is set, a tap only closes the popup.
		if(mListener != null){
			mListener.type(item);
		}
	}
}
