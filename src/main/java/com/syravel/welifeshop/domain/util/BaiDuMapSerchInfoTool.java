/*
 * Runs forward geocoding of a city name through Baidu's GeoCoder and reports the resulting address
 * and coordinates to an optional BaiDuMapSerchInfoListener. serchCity starts each query on a fresh
 * GeoCoder, and the shared listener field receives the asynchronous result. destroy releases the
 * last GeoCoder.
 */
package com.syravel.welifeshop.domain.util;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import moon.android.util.logging.Logger;

public class BaiDuMapSerchInfoTool {
	protected static final String Tag_Log = "BaiDuMapSerchInfoTool";
	private GeoCoder mSearch;
	public BaiDuMapSerchInfoListener mListener;

	/**
	 * 定义地理编码查询监听器
	 */
	OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

		// Null or failed results return before runBaiDuMapSerchResult, so the caller's listener
		// hears nothing on failure rather than an error.
		public void onGetGeoCodeResult(GeoCodeResult result) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				// 详情请查看ERRORNO类中的错误码列表
				return;
			}

			runBaiDuMapSerchResult(result.getAddress(), result.getLocation().latitude, result.getLocation().longitude);
			Logger.debug(Tag_Log, "地址:%s,纬度:%s，经度:%s", result.getAddress(), result.getLocation().latitude, result.getLocation().longitude);
		}

		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			if (result != null) {
				if (result.error != SearchResult.ERRORNO.NO_ERROR) {
					// 详情请查看ERRORNO类中的错误码列表
				}

			}

		}

	};

	/**
	 * 搜索城市
	 * 
	 * @param city
	 */
	public void serchCity(String city) {
		// Each call destroys the previous GeoCoder before creating a new one and storing it in
		// mSearch.
		if (mSearch != null)
			mSearch.destroy();
		mSearch = GeoCoder.newInstance();
		/**
		 * 地理编码查询
		 */
		mSearch.setOnGetGeoCodeResultListener(listener);
		// The city string is used as both city and address, so the query asks for the city itself.
		mSearch.geocode(new GeoCodeOption().city(city).address(city));
	}

	public interface BaiDuMapSerchInfoListener {
		void result(String address, Double tempLat, Double templng);
	};

	public void setBaiDuMapSerchInfoListener(BaiDuMapSerchInfoListener mlistener) {
		mListener = mlistener;
	}

	private void runBaiDuMapSerchResult(String address, Double tempLat, Double templng) {
		// With no listener set, results are only logged.
		if (mListener != null) {
			mListener.result(address, tempLat, templng);
		}

	}

	public void destroy() {
		if (mSearch != null)
			mSearch.destroy();
	}
}
