/*
 * Shows allotment products in a paged grid and loads more when the user pulls from the end.
 * onCreate loads the first page before attaching the refresh listener, and each pull calls
 * bandDataByNet again with PageTool's current page. A success advances PageTool and stores the
 * total page count. It creates the adapter on the first load and appends on later loads, and turns
 * pulling off once checkIsHaveMoreData reports no more pages.
 */
package com.syravel.welifeshop.presentation.view.activity.service.qr.decode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AllotmentProductEntity;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.AllotmentListAdapter;
import com.syravel.welifeshop.util.PageTool;

/**
 * 调拨陪
 */
public class AllotmentListActivity extends BaseTitleActivity{

	private PullToRefreshGridView mGirdView;
	
	private AllotmentListAdapter mAdapter;
	
	/**
	 * Holds paging state; only the success callback advances it.
	 */
	private PageTool pageTool = new PageTool();
	
	public static Intent getCallingIntent(Context context){
		Intent intent = new Intent(context, AllotmentListActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shop_activity_allotment_list);
		
		setTitleName("星河金区");
		setLineIsShow(true);
		
		mGirdView = (PullToRefreshGridView) this.findViewById(R.id.shop_activity_allotment_list);
		// With PULL_FROM_END only a pull at the bottom triggers loading.
		mGirdView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		bandDataByNet();
		
		setListener();
	}

	

// ---------------------------------------------------------------方法区---------------------------------------------------------//
	private void bandDataByNet(){
		AllotmentMgrLogic.GetAllotmentProductListLogic allotmentProductListLogic = CommonComponent.GetAllotmentProductListLogic();
		// Page and limit come from pageTool as strings; the other arguments are fixed.
		allotmentProductListLogic.setParams("", "1", "1",""+pageTool.getPage(), ""+pageTool.getLimit(),4);
		allotmentProductListLogic.execute(new GetAllotmentProductListListener(this));
	}
	
// ---------------------------------------------------------------网络回调---------------------------------------------------------//
	private class GetAllotmentProductListListener extends ShowLoadingSubscriber<AllotmentProductEntity>{
		public GetAllotmentProductListListener(Context mContext) {
			super(mContext);
		}

		@Override
		public void onNext1(AllotmentProductEntity data) {
			// Ends the pull indicator before the result is applied.
			mGirdView.onRefreshComplete();
			// A new empty view is inflated on every success.
			mGirdView.setEmptyView(LayoutInflater.from(AllotmentListActivity.this).inflate(R.layout.common_layout_empty_list,null));
			
			
			// Both values are updated before checkIsHaveMoreData runs, which reads pageTool.
			pageTool.nextPage();
			pageTool.setTotalPage(Integer.valueOf(data.totalPage));
			
			if(mAdapter == null){//首次加载数据走这条路
				mAdapter = new AllotmentListAdapter(AllotmentListActivity.this,data);
				mAdapter.setAllotmentListAdapterListener(new AllotmentListAdapter.AllotmentListAdapterListener() {
					@Override
					public void onClickItem(AllotmentProductEntity.AllotmentProductItem item) {
						Navigator mNavigator = new Navigator();
						// The tapped item's id is passed to the product info screen with the fixed
						// value "3".
						mNavigator.navigateToProductInfoByAllotmentActivity(AllotmentListActivity.this, item.id, "3");
					}
				});
				mGirdView.setAdapter(mAdapter);
				
				if(!checkIsHaveMoreData()){// 没有更多数据
					mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
				}
				
			}else{//上拉加载走这条路
				// Appends to the existing adapter instead of replacing it, so earlier pages stay
				// in the grid.
				mAdapter.addData(data);
				if(!checkIsHaveMoreData()){
					mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
					return;
				}
			}
		}
		
		@Override
		public void onError1(Throwable throwable) {
			// The page is not advanced on error, so the next pull asks for the same page again.
			mGirdView.onRefreshComplete();
			showToastMessage(throwable.getMessage());
		}
		
		private boolean checkIsHaveMoreData(){
			if (!pageTool.isHaveMoreData()) {// 没有更多数据了
				return false;
			}
			return true;
		}
	}
	
// ---------------------------------------------------------------点击事件---------------------------------------------------------//
	private void setListener(){
		mGirdView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pulls reuse the same request path as the first load.
				bandDataByNet();
			}
		});
	}
}
