/*
 * Listens for connectivity broadcasts through one receiver and maps the connected network to a
 * code in its own NetworkStatus. It then posts a sticky NetworkStatusChangeEvent on the default
 * EventBus. start must run before getNetworkStatus, which throws otherwise, and stop unregisters
 * the receiver through the given context. The mIsMonitor flag keeps registration and
 * unregistration paired, so repeated start or stop calls do nothing.
 */
package moon.android.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态监控器
 */
public final class NetworkStatusMonitor {

    /**
     * Lazily creates the process-wide instance; the second null check inside the class lock keeps
     * two racing threads from each building one.
     */
    public static NetworkStatusMonitor getInstance() {
        if (null == sInstance) {
            synchronized (NetworkStatusMonitor.class) {
                if (null == sInstance) {
                    sInstance = new NetworkStatusMonitor();
                }
            }
        }

        return sInstance;
    }

    private NetworkStatusMonitor() {
        this.mIsMonitor = false;
        this.mNetworkStatus = new NetworkStatus();
        this.mReceiver = new NetworkStatusChangeReceiver();
    }

    public void start(Context context) {
        if (!this.mIsMonitor) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registration is tied to this context; stop unregisters through whatever context it
            // is given.
            context.registerReceiver(this.mReceiver, intentFilter);
            this.mIsMonitor = true;
        }
    }

    public void stop(Context context) {
        if (this.mIsMonitor) {
            context.unregisterReceiver(this.mReceiver);
            this.mIsMonitor = false;
        }
    }

    public NetworkStatus getNetworkStatus() throws IllegalStateException {
        if (!this.mIsMonitor) {
            // Thrown while the receiver is not registered, including after stop.
            throw new IllegalStateException("Please start this monitor at first");
        }

        return this.mNetworkStatus;
    }
    
    public boolean started() {
        return this.mIsMonitor;
    }

    private class NetworkStatusChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Queries mobile, Wi-Fi and Ethernet in that order, so when several are connected the
            // first one wins. For example, mobile and Wi-Fi both connected is reported as mobile.
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo eNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);

            if (null != mobNetInfo && mobNetInfo.isConnected()) {
                networkStatusChange(NetworkStatusChangeEvent.TYPE_MOBILE, true);
            } else if (null != wifiNetInfo && wifiNetInfo.isConnected()) {
                networkStatusChange(NetworkStatusChangeEvent.TYPE_WIFI, true);
            } else if (null != eNetInfo && eNetInfo.isConnected()) {
                networkStatusChange(NetworkStatusChangeEvent.TYPE_ETHERNET, true);
            } else {
                // -1 matches none of the switch cases below, so the status falls to the default
                // no-network branch.
                networkStatusChange(-1, false);
            }

        }
    }

    /**
     * Updates the shared status before posting, so a subscriber that calls getNetworkStatus on
     * receiving the event sees the new value. postSticky keeps the latest event on the bus, so
     * subscribers that register later still receive it.
     */
    private void networkStatusChange(int networkType, boolean networkAvailable) {

        switch (networkType) {
            case NetworkStatusChangeEvent.TYPE_MOBILE:
                mNetworkStatus.enableMobileConnection();
                break;
            case NetworkStatusChangeEvent.TYPE_WIFI:
                mNetworkStatus.enableWifiConnection();
                break;
            case NetworkStatusChangeEvent.TYPE_ETHERNET:
                mNetworkStatus.enableEConnection();
                break;
            default:
                mNetworkStatus.disableNetwork();
                break;
        }

        NetworkStatusChangeEvent event = new NetworkStatusChangeEvent();
        event.networkAvailable = networkAvailable;
        event.networkType = networkType;
        EventBus.getDefault().postSticky(event);
    }

    private boolean mIsMonitor;
    private final NetworkStatusChangeReceiver mReceiver;
    private final NetworkStatus mNetworkStatus;

    private static NetworkStatusMonitor sInstance = null;
}
