/*
 * Builds and drives a single Baidu MapView. initMap creates the view, keeps its BaiduMap, centres
 * it, optionally drops one marker and installs the marker click handler. The other methods then
 * move, zoom, add markers or show info windows on that stored map. Most of them use mBaiduMap
 * without a null check, so initMap must run first. The lifecycle methods forward onPause, onResume
 * and onDestroy to the view and do nothing before initMap.
 */
package com.syravel.welifeshop.domain.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.List;

/**
 * 百度地图工具
 * 
 * 
 */
public class BaiDuMapTool {
	protected static final String LOG_TAG = "BaiDuMapTool";
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private MyonClickMarkerListener clickMarkerListener;
	/**
	 * addOverLays stores each marker's list position under this key. Click handlers read it back
	 * from the Marker's extra info; markers added by addOverLay alone carry no such entry.
	 */
	public static final String MARKER_INDEX = "index";

	public void setonClickMarkerListener(MyonClickMarkerListener listener) {
		clickMarkerListener = listener;
	}

	public interface MyonClickMarkerListener {
		public void onClickMarker(Marker maker);
	}

	public MapView initMap(double lat, double lng, Context context, int markresid) {
		LatLng latLng = buildLatLng(lat, lng);
		mMapView = buildMapView(context);
		initBaiduMap(mMapView);
		mMapView.showZoomControls(false);// 隐藏缩放
		buildMapStatusUpdate(latLng);
		// A value of -1 means no initial marker; any other value is used as a drawable resource
		// id.
		if (markresid != -1)
			// 构建Marker图标
			addOverLay(latLng, getBitmapDescriptor(markresid));
		// Registered after the optional marker. The handler reads clickMarkerListener at click
		// time, so setonClickMarkerListener may be called before or after initMap.
		addMarKerClickListener();
		return mMapView;
	}

	private MapView buildMapView(Context context) {
		return new MapView(context);
	}

	/**
	 * Unlike the private overload, this view is not stored. mMapView and mBaiduMap stay unset, so
	 * methods that depend on them still need initMap.
	 */
	public MapView buildMapView(Context context, BaiduMapOptions mBaiduMapOptions) {
		return new MapView(context, mBaiduMapOptions);

	}

	public BaiduMapOptions buildBaiduMapOptions(LatLng mLatLng) {
		BaiduMapOptions mapOptions = new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(mLatLng).build());
		return mapOptions;

	}

	/**
	 * 重新定位
	 * 
	 * @param mLatLng
	 */
	public void buildMapStatusUpdate(LatLng mLatLng) {
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mLatLng);
		// There is no null guard here, unlike the double overload, which returns silently before
		// initMap.
		mBaiduMap.setMapStatus(u);
	}

	/**
	 * 重新定位
	 * 
	 * @param Lat
	 * @param lng
	 */
	public void buildMapStatusUpdate(double Lat, double lng) {
		if (mBaiduMap == null)
			return;
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(Lat, lng));
		mBaiduMap.setMapStatus(u);
	}

	public void setMapZoom(int mZoom) {
		MapStatus m = new MapStatus.Builder().zoom(mZoom).build();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(m));
	}

	private void initBaiduMap(MapView mBdView) {
		mBaiduMap = mBdView.getMap();
	}

	public LatLng buildLatLng(double lat, double lng) {
		return new LatLng(lat, lng);
	}
	
	public Marker  addOverLay(LatLng mLatLng, int markerint) {
			MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(getBitmapDescriptor(markerint));
			 Marker mMarker = (Marker) (mBaiduMap.addOverlay(mMarkerOptions));
			return mMarker;

	}
	
	public Marker addOverLay(LatLng mLatLng, BitmapDescriptor bitmapDescriptor) {
		MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(bitmapDescriptor);
		Marker mMarker = (Marker) (mBaiduMap.addOverlay(mMarkerOptions));
		return mMarker;
	}
	
	public Marker addOverLay(LatLng mLatLng, View view) {
		MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(getBitmapDescriptor(view));
		 Marker mMarker = (Marker) (mBaiduMap.addOverlay(mMarkerOptions));
		return mMarker;
	}

	public void addOverLays(List<HashMap<String, Double>> list, BitmapDescriptor bitmapDescriptor) {
		if (list == null)
			return;
		for (int i = 0; i < list.size(); i++) {
			HashMap<String, Double> map = list.get(i);
			// Each map must hold both lat and lng keys, because a missing key yields a null Double
			// that fails when unboxed.
			LatLng mLatLng = buildLatLng(map.get("lat"), map.get("lng"));
			Marker marker = addOverLay(mLatLng, bitmapDescriptor);
			Bundle b = new Bundle();
			// The index is the position in the list, so the third entry gets 2, matching list.get
			// in a click handler.
			b.putInt(MARKER_INDEX, i);
			marker.setExtraInfo(b);
		}
	}
	
	public void addOverLays(List<HashMap<String, Double>> list, int maerint) {
		addOverLays(list, getBitmapDescriptor(maerint));
	}

	private void addMarKerClickListener() {
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker mMarker) {
				if (clickMarkerListener != null) {
					
					clickMarkerListener.onClickMarker(mMarker);
					// Returning true marks the click as handled. With no listener set, false is
					// returned and the click stays unhandled here.
					return true;
				}
				return false;
			}

		});
	}
	
	public void clearOverlays(){
		if (mBaiduMap != null)
			mBaiduMap.clear();}

	private BitmapDescriptor getBitmapDescriptor(int markresid) {
		return BitmapDescriptorFactory.fromResource(markresid);
	}
	
	private BitmapDescriptor getBitmapDescriptor(View view){
		return BitmapDescriptorFactory.fromView(view);
	}
	
	/**
	 * 显示infowindow
	 * @param view InfoWindow展示的view
	 * @param Ll InfoWindow显示的地理位置坐标
	 * @param yOffset 信息窗口Y偏移量
	 */
	public void showInfoWin(View view,LatLng Ll,int yOffset){
		InfoWindow mInfoWindow = new InfoWindow(view, Ll, yOffset);
		// Requires initMap first, as does hideInfoWin.
		mBaiduMap.showInfoWindow(mInfoWindow);
	}
	
	public void hideInfoWin(){
		mBaiduMap.hideInfoWindow();
	}

	public void addMap() {
		if(mBaiduMap!=null){
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
		}
		
	}

	public void minuMap() {
		if(mBaiduMap!=null){
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
		}
		
	}

	

	public void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}

	}

	public void onResume() {
		if (mMapView != null) {
			mMapView.onResume();
		}
	}

	public void onDestroy() {
		if (mMapView != null) {
			mMapView.onDestroy();
		}
	}

	public float getMapZoon() {
		if (mBaiduMap != null) {
			return mBaiduMap.getMapStatus().zoom;
		} else {
			// Fallback zoom reported when no map exists yet.
			return 3;
		}

	}
	
	public void setMapZoonChangeListener( BaiduMap.OnMapStatusChangeListener listener){
		// Ignored before initMap, so the listener must be set after the map is built.
		if(mBaiduMap==null)return;
		mBaiduMap.setOnMapStatusChangeListener(listener);	
	}

}
