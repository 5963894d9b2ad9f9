/*
 * Broadcast receiver that maps each connectivity change onto the shared AppNetworkStatus
 * singleton. It checks mobile first, then Wi-Fi, and disables the network state when neither is
 * up.
 */
package com.syravel.welifeshop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syravel.welifeshop.data.util.AppNetworkStatus;

import moon.android.util.logging.Logger;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "NetReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Get connect mangaer
        // Get current network info
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null for a network type the device does not support, so both
        // results are null-checked before use.
        NetworkInfo info3G = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo infoWifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Mobile is tested first, so when both mobile and Wi-Fi are connected or connecting,
        // mobile is recorded.
        if ((info3G != null) && info3G.isConnectedOrConnecting()) {
            AppNetworkStatus.getInstance().enableMobileConnecting();
            Logger.info(LOG_TAG, "Using mobile connecting!");
        } else if ((infoWifi != null) && infoWifi.isConnectedOrConnecting()) {
            AppNetworkStatus.getInstance().enableWifiConnecting();
            Logger.info(LOG_TAG, "Using wifi connecting!");
        } else {
            Logger.info(LOG_TAG, "No network is available!");
            AppNetworkStatus.getInstance().disableNetwork();
        }
    }
}
