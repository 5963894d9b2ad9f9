/*
 * Wraps one process-wide Baidu LocationClient held in static fields. InitLocationClient creates
 * the client once and applies high-accuracy bd09ll options with address lookup, and start and stop
 * control it. Each received fix is stored in bdLocation and handed to the registered
 * MyLocationCompleteListener, and CheckISLocSul later judges that stored fix. Set the listener and
 * call InitLocationClient before start, since start and the callback use those fields without
 * checks.
 */
package com.syravel.welifeshop.domain.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import moon.android.util.logging.Logger;

/**
 * 百度定位工具
 * 
 * 
 */

public class BaiDuLocationTool {
	private static final String TAG_LOG = "BaiDuLocationTool";
	private static boolean IsNeedAddress = true;
	private static int span;
	private static String tempcoor1 = "gcj02";
	private static String tempcoor2 = "bd09ll";
	private static String tempcoor3 = "bd09";
	private static MyLocationCompleteListener locationCompleteListener;
	private static LocationClient mLocationClient;
	public static BDLocation bdLocation;
	public static String SelectLocation;
	public static void setLocationCompleteListener(MyLocationCompleteListener locationCompleteListener) {
		BaiDuLocationTool.locationCompleteListener = locationCompleteListener;
	}

	public static void InitLocationClient(Context context) {
		// Later calls return here, so the first context's application context and listener
		// registration stay for the whole process.
		if (mLocationClient != null)
			return;
		mLocationClient = new LocationClient(context.getApplicationContext()); // 声明LocationClient类
		mLocationClient.registerLocationListener(new MyBaiDuLocationListener()); // 注册监听函数
		// span is never assigned in this class, so the scan interval passed here is always its
		// default of zero.
		BandLocOption();
	}

	public static void start() {
		mLocationClient.start();
	}

	public static void stop() {
		if (mLocationClient != null)
			mLocationClient.stop();
	}

	private static void BandLocOption() {
		BandLocOption(LocationClientOption.LocationMode.Hight_Accuracy, tempcoor2, span, IsNeedAddress);
	}

	public static void BandLocOption(LocationClientOption.LocationMode Mode, String coor, int time, boolean IsNeedAddress) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(Mode);
		option.setCoorType(coor); // 设置坐标类型
		option.setScanSpan(time);
		option.setIsNeedAddress(IsNeedAddress);
		// This public overload replaces the options on the existing client, so it must follow
		// InitLocationClient.
		mLocationClient.setLocOption(option);
	}

	public interface MyLocationCompleteListener {
		public void onLocatironComplete(BDLocation location);
	}

	private static class MyBaiDuLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// The fix is stored before notifying, so the listener can already call CheckISLocSul
			// on it.
			bdLocation = location;
			locationCompleteListener.onLocatironComplete(location);

		}

	}

	public static boolean CheckISLocSul() {
		if (bdLocation == null) {
			Logger.debug(BaiDuLocationTool.TAG_LOG, "bdLocation == null");
			return false;
		} else {
			// 定位类型 0、63、67、167 表示定位失败
			if (bdLocation.getLocType() != 0 && bdLocation.getLocType() != 63
					&& bdLocation.getLocType() != 67
					&& bdLocation.getLocType() != 167
					&& !TextUtils.isEmpty(bdLocation.getCity())) {
				// Returns true only when the type is outside the listed codes and the city is
				// non-empty. For example, an accepted type with an empty city still returns false.
				return true;
			}
			Logger.debug(BaiDuLocationTool.TAG_LOG, "bdLocation.getLocType() failed LocType=" + bdLocation.getLocType());
			return false;
		}
	}

}
