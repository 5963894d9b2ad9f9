/*
 * Holds an address picked in three steps in static fields shared across the process. Province and
 * city picks are only staged; setSelectDistrict then copies the staged pair into the committed
 * fields that the getters return, so the order is province, city, then district. clear empties
 * only the committed fields, so the staged province and city survive it and a later
 * setSelectDistrict without new picks commits them again.
 */
package com.syravel.welifeshop.presentation.view.activity.user.common;

import moon.android.util.logging.Logger;

/**
 * 选择地址时，临时保存用户选择的省、市、区
 * 
 */
public class ReceivingAddressSaveSelectAddress {

	// TAG
	private static final String TAG_LOG = null;

	// 临时保存--省id、名字
	private static String TemporaryProvinceID;
	private static String TemporaryProvinceName;

	// 最终用户选择--省id、名字
	private static String ProvinceID;
	private static String ProvinceName;

	// 临时保存--市id、名字
	private static String TemporaryCityID;
	private static String TemporaryCityName;

	// 最终用户选择--市id、名字
	private static String CityID;
	private static String CityName;

	// 用户选择的最后一个级别--区id、名字
	private static String DistrictID;
	private static String DistrictName;

	// 获取省ID
	public static String getProvinceID() {

		// Each getter logs and returns the committed value, which is null until setSelectDistrict
		// runs and again after clear.
		Logger.debug(TAG_LOG, "获取省ID" + ProvinceID);
		return ProvinceID;
	}

	// 获取省名字
	public static String getProvinceName() {

		Logger.debug(TAG_LOG, "获取省名称" + ProvinceName);
		return ProvinceName;
	}

	// 获取市ID
	public static String getCityID() {

		Logger.debug(TAG_LOG, "获取市ID" + CityID);
		return CityID;
	}

	// 获取市名字
	public static String getCityName() {

		Logger.debug(TAG_LOG, "获取市名称" + CityName);
		return CityName;
	}

	// 获取区id
	public static String getDistrictID() {

		Logger.debug(TAG_LOG, "获取区id" + DistrictID);
		return DistrictID;
	}

	// 获取区名字
	public static String getDistrictName() {

		Logger.debug(TAG_LOG, "获取区名称" + DistrictName);
		return DistrictName;
	}

	/**
	 * 暂时保存省id和名字
	 */
	public static void setSelectProvince(String provinceID, String provinceName) {
		Logger.debug(TAG_LOG, "暂时保存住省id%s和名称%s", provinceID, provinceName);
		// Only the staged copy changes; getProvinceID keeps returning the earlier committed value
		// until a district is chosen.
		TemporaryProvinceID = provinceID;
		TemporaryProvinceName = provinceName;

	}

	/**
	 * 暂时保存市id和名字
	 */
	public static void setSelectCity(String cityID, String cityName) {
		Logger.debug(TAG_LOG, "暂时保存住市id%s和名称%s", cityID, cityName);
		TemporaryCityID = cityID;
		TemporaryCityName = cityName;
	}

	/**
	 * 用户选择的区ID和名字,这个时候确定是需要真正保存省和市
	 */
	public static void setSelectDistrict(String districtID, String districtName) {
		Logger.debug(TAG_LOG, "用户选择了区ID%s和名称%s", districtID, districtName);
		DistrictID = districtID;
		DistrictName = districtName;

		Logger.debug(TAG_LOG, "这时候真正保存省和市的数据");

		// Copies whatever is staged, including null when setSelectProvince or setSelectCity was
		// never called.
		ProvinceID = TemporaryProvinceID;
		ProvinceName = TemporaryProvinceName;

		CityID = TemporaryCityID;
		CityName = TemporaryCityName;

		Logger.debug(TAG_LOG, "这时候才真正保存省id%s和名称%s", ProvinceID, ProvinceName);
		Logger.debug(TAG_LOG, "这时候才真正保存市id%s和名称%s", CityID, CityName);
	}

	/**
	 * 清空数据
	 */
	public static void clear() {
		// The Temporary fields are left as they are.
		ProvinceID = null;
		ProvinceName = null;
		CityID = null;
		CityName = null;
		DistrictID = null;
		DistrictName = null;
	}
}
