/*
 * Keeps the app's network state as one value shared across the process. Callers push changes
 * through the enable and disable methods, and the query methods read that value. While the state
 * is still unknown and a Context has been set, the first query asks ConnectivityManager and caches
 * the answer. After that, system changes are seen only through the push methods.
 */
package com.syravel.welifeshop.data.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppNetworkStatus {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static AppNetworkStatus instance = new AppNetworkStatus();

    private static final byte kStatusInitial     = 0;
    private static final byte kStatusNoNetwork   = 1;
    private static final byte kStatusMobile      = 2;
    private static final byte kStatusWifi        = 3;

    private Context mContext;
    /**
     * Starts as initial so the first query probes the system.
     */
    private byte    mStatus = kStatusInitial;

    private AppNetworkStatus() {
    }

    public static AppNetworkStatus getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public synchronized void enableMobileConnecting() {
        mStatus = kStatusMobile;
    }

    public synchronized void enableWifiConnecting() {
        mStatus = kStatusWifi;
    }

    public synchronized void disableNetwork() {
        mStatus = kStatusNoNetwork;
    }

    public synchronized boolean isNotConnected() {
        init();
        // The unknown state counts as not connected, which is what queries return before any
        // Context is given.
        return (mStatus == kStatusNoNetwork || mStatus == kStatusInitial);
    }

    public synchronized boolean isConnected() {
        init();
        return (mStatus == kStatusMobile || mStatus == kStatusWifi);
    }

    public synchronized boolean isMobileConnecting() {
        init();
        return (mStatus == kStatusMobile);
    }

    public synchronized boolean isWifiConnecting() {
        init();
        return (mStatus == kStatusWifi);
    }
    /**
     * Mobile is tested before Wi-Fi, so the state becomes mobile when both are connected or
     * connecting. This runs only inside the synchronized queries, which guards the check-then-set
     * on mStatus.
     */
    private void init() {
        if (mStatus == kStatusInitial && mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo mobileNetwork = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            final NetworkInfo wifiNetwork = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (mobileNetwork != null
                    && mobileNetwork.isConnectedOrConnecting()) {
                mStatus = kStatusMobile;
            } else if (wifiNetwork != null
                    && wifiNetwork.isConnectedOrConnecting()) {
                mStatus = kStatusWifi;
            } else {
                mStatus = kStatusNoNetwork;
            }
        }
    }
}
