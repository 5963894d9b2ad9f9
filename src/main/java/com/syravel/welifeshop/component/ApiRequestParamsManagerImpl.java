/*
 * Supplies the values that the network layer's ApiRequestParamsManager asks for. The MAC address,
 * device type and device id come from the DeviceData singleton, and the version code comes from
 * AppInfoTool.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.data.core.net.ApiRequestParamsManager;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.AppInfoTool;
import com.syravel.welifeshop.util.DeviceData;

public class ApiRequestParamsManagerImpl implements ApiRequestParamsManager {
    @Override
    public String getDevMac() {
        return DeviceData.getInstance().getMacAddress();
    }

    @Override
    public String getDevType() {
        return DeviceData.getInstance().getDeviceType();
    }

    @Override
    public String getDevId() {
        return DeviceData.getInstance().getDeviceId();
    }

    @Override
    public String getAppVersionCode() {
        // Concatenating with an empty string turns whatever getVersionCode returns into a String.
        // The context is read from ThisApplication at call time.
        return AppInfoTool.getVersionCode(ThisApplication.getContextObject()) + "";
    }
}
