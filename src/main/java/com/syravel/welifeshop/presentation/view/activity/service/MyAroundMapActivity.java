/*
 * Shows nearby terminals as image markers on a map around the user's current location. When the
 * top fragment delivers the type list, the first type becomes the default and location starts. The
 * first usable fix titles the screen with its city, builds the map and requests terminals for that
 * city. Every terminal result, whether from that request, from a type picked in the fragment, or
 * from a city passed in by a new intent, arrives in one listener. That listener clears the markers
 * and adds one marker per item, loading their images one after another. Tapping a marker opens a
 * bottom popup whose content depends on the marker's bundle.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.jalsalor.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity.MyAroundTerminalListItem;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalTypeEntity;
import com.syravel.welifeshop.domain.util.BaiDuLocationTool;
import com.syravel.welifeshop.domain.util.BaiDuLocationTool.MyLocationCompleteListener;
import com.syravel.welifeshop.domain.util.BaiDuMapSerchInfoTool;
import com.syravel.welifeshop.domain.util.BaiDuMapSerchInfoTool.BaiDuMapSerchInfoListener;
import com.syravel.welifeshop.domain.util.BaiDuMapTool;
import com.syravel.welifeshop.domain.util.BaiDuMapTool.MyonClickMarkerListener;
import com.syravel.welifeshop.presentation.LoadingDialogManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams.GetMyAroundTerminalListNetParamsByMapMode;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams.GetMyAroundTerminalListResultListener;
import com.syravel.welifeshop.presentation.view.fragment.MyAroundTopFragment;
import com.syravel.welifeshop.presentation.view.fragment.MyAroundTopFragment.MyAroundTopFragmentClickListener;
import com.syravel.welifeshop.util.constant.StringConstant;

import java.util.List;

import moon.android.util.logging.Logger;

public class MyAroundMapActivity extends BaseActivity{

	//View
	private MyAroundTopFragment mTopFragment;
	/**
	 * Container that receives the map view once createMapView runs; it stays empty until a
	 * location fix succeeds.
	 */
	private ViewGroup mMapContext;
	private ViewGroup mTopContext;
	private Button mListShow;
	private ImageView mBack;
	private ImageView mMinu;
	private ImageView mAdd;
	private LoadingDialogManager mLoadingDialog;
	/**
	 * Replaced on every marker tap; each popup's button dismisses whichever popup this field holds
	 * at that moment.
	 */
	private PopupWindow mPopupWindow;
	
	//Data
	private String Hint="地位失败！请检查网络和GPRS是否开启";
	/**
	 * Set only after a successful location check; while null the list button refuses to navigate.
	 */
	private BDLocation mBdLocation;
	private String mCurrentCity;
	/**
	 * The first type's name after the type list loads, then the name of each type the user
	 * selects; it is passed on to the list screen.
	 */
	public  String mTypeName;
	/**
	 * Type list from the top fragment; its first entry's id is used for the initial request made
	 * after the map is created.
	 */
	private List<MyAroundTerminalTypeEntity> mItems;
	/**
	 * Latest terminal result; it also marks which result an image-loading chain belongs to, so
	 * chains from older results stop.
	 */
	private MyAroundTerminalListEntity mTerminalListEntity;
	
	//Type
	private GetMyAroundTerminalListNetParamsByMapMode mTerminalListNetParamsByMapMode;
	//Map
	private MapView mMapView;
	/**
	 * Holds the map view, zoom, overlays and the marker-click listener; it is released in
	 * onDestroy.
	 */
	private BaiDuMapTool mBaiDuMapTool=new BaiDuMapTool();
	/**
	 * Position in the current result list whose image is loading; reset to 0 for each result and
	 * advanced by the loading chain.
	 */
	private int mCurrectLoadImageIndext=0;
	
	//Util
	protected static final String LOG_TAG = "MyAroundActivity";
	
	
	public static Intent getCallingIntent(Context context)
	{
		return new Intent(context, MyAroundMapActivity.class);
	}
	
	/**
	 * The extras are read back under the same "cityName" and "cityID" keys by
	 * getIntentCityToNetGetTerminal.
	 */
	public static Intent getCallingIntent(Context context,String cityID,String cityName)
	{
		Intent intent=new Intent(context, MyAroundMapActivity.class);
        intent.putExtra("cityID", cityID);
        intent.putExtra("cityName", cityName);
        return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_activity_my_around_map);
		// bindViews must run first, because the fragment callbacks use the request helper it
		// creates and setListener uses the buttons it looks up.
		bindViews();
		addTopFragment();
		setListener();
	}

	private void addTopFragment() {
		mTopFragment=new MyAroundTopFragment();
		mTopFragment.setIsMyAroundListActivity(false);
		mTopFragment.setMyAroundTopFragmentClickListener(new MyAroundTopFragmentClickListener() {
			
			@Override
			public void onClick(MyAroundTerminalTypeEntity selectItem) {
				// Only the name is stored here; the data for the chosen type comes back through
				// GetTerminalListResultListener, which redraws the markers.
				mTypeName=selectItem.mName;
				mTerminalListNetParamsByMapMode.getDataByType(selectItem.mID);
			}

			@Override
			public void getTypeSuccess(List<MyAroundTerminalTypeEntity> items) {
				// A null list stops the flow before location starts, so no map is ever built on
				// this screen.
				if (items==null) {
					showToastMessage("请检查网络是否可用，并重启该界面");
					return;
				}
				// The first type is the default, and its id is reused by
				// netGetShopLocationAndBindMap.
				mTypeName=items.get(0).mName;
				mItems=items;
				location();
			}
		});
		addFragment(R.id.service_activity_my_around_top_context, mTopFragment);
	}

	private void bindViews() {
		mLoadingDialog=new LoadingDialogManager(this);
		mTerminalListNetParamsByMapMode=new GetMyAroundTerminalListNetParamsByMapMode(this, new GetTerminalListResultListener());
		mMapContext=(ViewGroup) findViewById(R.id.service_activity_my_around_context);
		mTopContext=(ViewGroup) findViewById(R.id.service_activity_my_around_top_context);
		mListShow=(Button) findViewById(R.id.service_activity_my_around_btn);
		mBack=(ImageView) findViewById(R.id.service_activity_my_around_back);
		mMinu=(ImageView) findViewById(R.id.service_activity_my_around_minu);
		mAdd=(ImageView) findViewById(R.id.service_activity_my_around_add);
	}
	
	private void setListener() {
		mListShow.setOnClickListener(new MyOnClick());
		mBack.setOnClickListener(new MyOnClick());
		mMinu.setOnClickListener(new MyOnClick());
		mAdd.setOnClickListener(new MyOnClick());
	}
	
	private void location() {
		//地图定位
		SDKInitializer.initialize(getApplicationContext());
		mLoadingDialog.show();
		BaiDuLocationTool.setLocationCompleteListener(new MyLocationCompleteListener() {
			@Override
			public void onLocatironComplete(BDLocation location) {
				mLoadingDialog.dismiss();
				// On a failed check only the hint is shown, and no map is created.
				if (!BaiDuLocationTool.CheckISLocSul()) {
					showToastMessage(Hint);
				}else{
					mBdLocation=location;
					if (mBdLocation==null) {
						Logger.debug(LOG_TAG, "location failed mBdLocation==null");
						return;
					}
					// Location stops once a usable fix is stored, and that fix's city becomes the
					// title and the city used later for centering.
					BaiDuLocationTool.stop();
					mCurrentCity=mBdLocation.getCity();
					mTopFragment.setTitle(mCurrentCity);
					createMapView();
				}
			}
		});
		// The listener is registered before the client is set up and started.
		BaiDuLocationTool.InitLocationClient(this);
		BaiDuLocationTool.start();
	}
	
	protected void createMapView() {
		//创建百度地图 获取了 mapview
		mMapView=mBaiDuMapTool.initMap(mBdLocation.getLatitude(), mBdLocation.getLongitude(), MyAroundMapActivity.this,-1);
		//讲地图添加到布局中
		mMapContext.addView(mMapView, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		netGetShopLocationAndBindMap();
	}
	
	private void netGetShopLocationAndBindMap() {
		// The coordinates are turned into text by string concatenation, so a latitude of 31.5 is
		// sent as "31.5".
		mTerminalListNetParamsByMapMode.getDataByCityDefault(mBdLocation.getCity(),mBdLocation.getLongitude()+"",mBdLocation.getLatitude()+"", mItems.get(0).mID);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A city chosen elsewhere arrives here and is reloaded without running location again.
		getIntentCityToNetGetTerminal(intent);
	}
	
	/**
	 * 移动到当前城市的中心点
	 */
	public void moveMapToCityCenter() {
		// The city search runs asynchronously; the map moves only when the result callback fires
		// with that city's coordinates.
		BaiDuMapSerchInfoTool tool=new BaiDuMapSerchInfoTool();
		//设置百度地图获取 当前城市的 经度和纬度
		tool.setBaiDuMapSerchInfoListener(new BaiDuMapSerchInfoListener() {
			@Override
			public void result(String cityName,Double latitude,
					Double longitude) {
				mBaiDuMapTool.buildMapStatusUpdate(latitude, longitude);
			}
		});
		//根据当前城市 搜索城市
		tool.serchCity(mCurrentCity);
	}

	public void getIntentCityToNetGetTerminal(Intent intent)
	{
		String cityName=intent.getStringExtra("cityName");
		String cityID=intent.getStringExtra("cityID");
		// An empty name leaves the previous city and markers in place; cityID is passed on
		// unchecked.
		if (TextUtils.isEmpty(cityName)) {
			showToastMessage("获取城市名失败，请重新打开该界面");
			return;
		}
		mCurrentCity=cityName;
		if (mTopFragment!=null) {
			mTopFragment.setTitle(cityName);
		}
		mTerminalListNetParamsByMapMode.getDataByCityNameAndCityID(mCurrentCity, cityID);
	}
	
	public boolean checkNetGetDataIsSuccess()
	{
		// All three must be set: a stored location fix, a type name and at least one terminal
		// result.
		if (mBdLocation==null||TextUtils.isEmpty(mTypeName)||mTerminalListEntity==null) {
			return false;
		}else{
			return true;
		}
	}
	/************************         监听类           *****************************/
	private class MyOnClick implements OnClickListener
	{
		@Override
		public void onClick(View view) {
			// One listener class serves all four buttons, dispatching on the clicked view's id.
			if (view.getId()==R.id.service_activity_my_around_back) {
				finish();
			}else if (view.getId()==R.id.service_activity_my_around_minu) {
				mBaiDuMapTool.minuMap();
			}else if (view.getId()==R.id.service_activity_my_around_add) {
				mBaiDuMapTool.addMap();
			}else if (view.getId()==R.id.service_activity_my_around_btn) {
				if (checkNetGetDataIsSuccess()) {
					if (mTerminalListNetParamsByMapMode!=null) {
						// Hands over the parameters of the most recent request together with the
						// current type name.
						new Navigator().navigateToMyAroundListActivity(MyAroundMapActivity.this, mTerminalListNetParamsByMapMode.getParamsEntity(),mTypeName);
					}
				}else{
					showToastMessage(StringConstant.获取数据失败);
				}
			}
		}
	}
	
	
	
	/**
	 * Receives results from all three request paths: the default city request, type selection and
	 * a city from an intent.
	 */
	private class GetTerminalListResultListener implements GetMyAroundTerminalListResultListener
	{

		@Override
		public void onSuccess(MyAroundTerminalListEntity terminalListEntity) {
			mTerminalListEntity=terminalListEntity;
			// The marker-click listener is registered before the new markers are added.
			setOnClcikMapOverlayListener();
			//添加覆盖物
			addOverLays(mTerminalListEntity);
		}
		
		private void setOnClcikMapOverlayListener() {
			mBaiDuMapTool.setonClickMarkerListener(new MyonClickMarkerListener() {
				@Override
				public void onClickMarker(Marker marker) {
					showPoPuwindow(marker.getExtraInfo());
				}
			});
		}
		
		private void showPoPuwindow(final Bundle bundle)
		{
			// The bundle is the marker's extra info built by getBundle; an empty companyName
			// selects the bicycle layout, and otherwise the company layout is used.
			View view=LayoutInflater.from(MyAroundMapActivity.this).inflate(R.layout.service_activity_my_around_map_popu, null);
			ImageView imageView=(ImageView) view.findViewById(R.id.service_activity_my_around_map_popu_img);
			TextView name=(TextView) view.findViewById(R.id.service_activity_my_around_map_popu_name);
			TextView memberNumber=(TextView) view.findViewById(R.id.service_activity_my_around_map_popu_member_number);
			TextView address=(TextView) view.findViewById(R.id.service_activity_my_around_map_popu_address);
			Button ok=(Button) view.findViewById(R.id.service_activity_my_around_map_popu_ok);
			if (TextUtils.isEmpty(bundle.getString("companyName"))) {
				imageView.setVisibility(View.VISIBLE);
				name.setText("自行车编号："+bundle.getString("bicycleID"));
				memberNumber.setText("收益会员编号："+bundle.getString("bicycleBindMember"));
				address.setText(bundle.getString("address"));
				ok.setText("我要预约");
				ok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mPopupWindow.dismiss();
						new Navigator().navigateToLeaseBicycleActivity(MyAroundMapActivity.this, bundle.getString("bicycleID"), bundle.getString("bicycleBindMember"));
					}
				});
			}else{
				imageView.setVisibility(View.GONE);
				memberNumber.setVisibility(View.GONE);
				name.setText(bundle.getString("companyName"));
				address.setText(bundle.getString("address"));
				ok.setText("详 情");
				ok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mPopupWindow.dismiss();
						// The company item is rebuilt from the bundle keys, since only the bundle
						// travels with the marker.
						MyAroundTerminalListItem item=new MyAroundTerminalListItem();
						item.address=bundle.getString("address");
						item.company_id=bundle.getString("commonId");
						item.distance=bundle.getString("distance");
						item.latitude=bundle.getString("latitude");
						item.longitude=bundle.getString("longitude");
						item.phone=bundle.getString("phone");
						item.title=bundle.getString("companyName");
						new Navigator().navigateToMyAroundCompanyInfoActivity(MyAroundMapActivity.this, item);
						
					}
				});
			} 
			mPopupWindow=new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
			mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
			mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
			// With a background drawable set, touches outside the popup close it.
			mPopupWindow.setOutsideTouchable(true);
			View cv = findViewById(R.id.service_activity_my_around_map);
			//弹出窗口停靠在父布局底部
			mPopupWindow.showAtLocation(cv,Gravity.BOTTOM, 0, 0);
		}

		/**
		 * * 会自动去获取图片，和异步获取图片并显示
		 * @param items
		 */
		private void addOverLays(MyAroundTerminalListEntity items) {
			// With no city the method returns before clearing, so the old markers stay on the map.
			if (TextUtils.isEmpty(mCurrentCity)) {
				//当前城市 是空的
				return;
			}
			moveMapToCityCenter();
			// Old markers are removed before the new chain starts adding markers.
			mBaiDuMapTool.clearOverlays();
			if (items.list.size()==0) {
				//列表里面的数据 是空的
				return;
			}
			// Images load one at a time in list order: item 0 starts here and each completion
			// starts the next.
			mCurrectLoadImageIndext=0;
			//获取[商家列表]第一条数据 拿到数据再加载图片
			MyAroundTerminalListItem item=items.list.get(mCurrectLoadImageIndext);
			ImageLoader.getInstance().loadImage(item.image, new ImageLoaderSuccess(item));
			
		}

		@Override
		public void onFailed(String error) {
			showToastMessage(error);
		}
		private class ImageLoaderSuccess implements ImageLoadingListener
		{
			private MyAroundTerminalListItem item;
			/**
			 * Captures the result current when this loader was created, for the staleness check in
			 * onLoadingComplete.
			 */
			private MyAroundTerminalListEntity entity=mTerminalListEntity;
			public ImageLoaderSuccess(MyAroundTerminalListItem correctItem) {
				this.item=correctItem;
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				// A failed load is treated as a completion with a null bitmap, so the item still
				// gets a marker and the chain continues.
				onLoadingComplete(imageUri, view, null);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
				// If a newer result replaced the field, this chain ends. Example: result A has 5
				// items, and result B arrives while A's item 2 is loading; A's callback returns
				// here, while B's chain starts again from index 0.
				if (entity!=mTerminalListEntity) {
					return;
				}
				addOverLayByImageDownSuccess(loadedImage);
				//如果 图片下载成功 添加完覆盖物 添加下一个覆盖物
				mCurrectLoadImageIndext++;
				//已经添加到 最一个覆盖物 不需要在 添加了
				if (mCurrectLoadImageIndext==mTerminalListEntity.list.size()) {
					return;
				}
				//继续添加覆盖物
				MyAroundTerminalListItem item=mTerminalListEntity.list.get(mCurrectLoadImageIndext);
				ImageLoader.getInstance().loadImage(item.image, new ImageLoaderSuccess(item));
			}
			
			/**
			 * 图片下载成功
			 * 下载图片成功，自动往地图上 添加覆盖物
			 */
			private void addOverLayByImageDownSuccess(Bitmap loadedImage)
			{
				// Items missing either coordinate get no marker, but the chain still moves on to
				// the next item.
				if (!(TextUtils.isEmpty(item.latitude)||TextUtils.isEmpty(item.longitude))) {
					View view = LayoutInflater.from(MyAroundMapActivity.this).inflate(R.layout.service_layout_my_around_map_overlay_image, null);
					ImageView image=(ImageView) view.findViewById(R.id.service_layout_my_around_map_overlay_image);
					image.setImageBitmap(loadedImage);
					LatLng point = mBaiDuMapTool.buildLatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
					Overlay mMarker = mBaiDuMapTool.addOverLay(point, view);
					// The bundle rides on the marker and returns to showPoPuwindow when the marker
					// is tapped.
					mMarker.setExtraInfo(getBundle());
				}
			}
			public Bundle getBundle()
			{
				// Items of type "7" get the bicycle keys and no companyName, so the popup shows
				// its bicycle layout; every other type gets the company keys.
				if (!item.type.equals("7")) {
					Bundle bundle=new Bundle();
					bundle.putString("commonId", item.company_id);
					bundle.putString("companyName", item.title);
					bundle.putString("address", item.address);
					bundle.putString("distance", item.distance);
					bundle.putString("latitude", item.latitude);
					bundle.putString("longitude", item.longitude);
					bundle.putString("phone", item.phone);
					return bundle;
				}else{
					Bundle bundle=new Bundle();
					bundle.putString("bicycleID", item.no);
					bundle.putString("bicycleBindMember", item.bind_register_number);
					bundle.putString("address", item.address);
					return bundle;
				}
			}
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Location is stopped and the map is released together with the activity.
		BaiDuLocationTool.stop();
		mBaiDuMapTool.onDestroy();
	}
}
