/*
 * Keeps process-wide device identity in a singleton. initDeviceType sets the static device type
 * from the phone system type. init reads the MAC address, falls back to a fixed value when it is
 * missing or short, and stores its MD5 as the device id. getMacAddress and getDeviceId return null
 * until init has run.
 */
package com.syravel.welifeshop.util;

import com.syravel.welifeshop.domain.util.Md5Tool;

import moon.android.util.logging.Logger;

/** Singleton Device Data */

public class DeviceData {

  private static final String kLogTag = "_VS_DEVICE_DATA";
  /**
   * Used when the MAC address is null or shorter than 4 characters, so every such device reports
   * the same device id.
   */
  private static final String kDefaultMac = "80:D3:E5:6F:34:5E";
  private static DeviceData instance = new DeviceData();

  private static String mDeviceType_android = "android_phone";
  private static String mDeviceType_shadow = "shadow_phone";
  /**
   * Static and defaulting to the android type, so getDeviceType returns "android_phone" until
   * initDeviceType selects otherwise.
   */
  private static String mDeviceType = mDeviceType_android;

  private String mMacAddress = null;
  private String mDeviceId = null;

  public static DeviceData getInstance() {
    return instance;
  }

  private DeviceData() {
  }

  public static void initDeviceType() {
    SystemInfoTool dataTool = new SystemInfoTool();
    String sys = dataTool.getPhoneSystemType();
    // Only an exact match of "HCHM1" selects the shadow type; any other value selects android.
    if(sys.equals("HCHM1")) {
      mDeviceType = DeviceData.mDeviceType_shadow;
    } else {
      mDeviceType = DeviceData.mDeviceType_android;
    }
  }

  public void init() {
    mMacAddress = NetworkUtil.getMacAddress();
    if ((mMacAddress == null) || (mMacAddress.length() < 4)) {
      mMacAddress = kDefaultMac;
    }

    mDeviceId = Md5Tool.md5(mMacAddress);

    Logger.debug(kLogTag, "mMacAddress:" + mMacAddress);
    Logger.debug(kLogTag, "mDeviceId:" + mDeviceId);
  }

  public String getMacAddress() {
    return mMacAddress;
  }

  public String getDeviceType() {
    return mDeviceType;
  }

  public String getDeviceId() {
    return mDeviceId;
  }

}
