/*
 * Supplies the device and app values that ApiExecuteLogic adds to requests.
 */
package com.syravel.welifeshop.data.core.net;

public interface ApiRequestParamsManager {
    String getDevMac();

    String getDevId();

    String getAppVersionCode();

    String getDevType();
}
