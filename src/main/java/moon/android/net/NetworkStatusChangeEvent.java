/*
 * Data object the monitor posts on the event bus when connectivity changes.
 */
package moon.android.net;

import android.net.ConnectivityManager;

/**
 * 网络状态改变事件
 */
public class NetworkStatusChangeEvent {

    public static final int TYPE_MOBILE = ConnectivityManager.TYPE_MOBILE;
    public static final int TYPE_WIFI = ConnectivityManager.TYPE_WIFI;
    public static final int TYPE_ETHERNET = ConnectivityManager.TYPE_ETHERNET;

    public boolean networkAvailable = false;
    /**
     * The monitor overwrites this with -1 when no network is connected.
     */
    public int networkType = NetworkStatusChangeEvent.TYPE_WIFI;
}
