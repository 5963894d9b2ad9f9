/*
 * Holds an eagerly created singleton that lazily takes the shared NetworkStatusMonitor on start
 * and drops it on stop. It also exposes a NetworkStatus object of its own.
 */
package moon.android.net;

import android.content.Context;

@Deprecated
@SuppressWarnings("unused")
class NetworkManager_old {
	
	public static NetworkManager_old getInstance() {
		return sInstance;
	}
	
	private NetworkManager_old() {}
	
	public NetworkStatus getNetworkStatus() {
		return this.mNetworkStatus;
	}
	
	public void startMonitorNetworkStatus(Context context) {
		// A non-null monitor reference marks monitoring as started, so repeated calls register
		// only once.
		if(null == mNetworkStatusMonitor) {
			mNetworkStatusMonitor = NetworkStatusMonitor.getInstance();
			mNetworkStatusMonitor.start(context);
		}
	}
	
	public void stopMonitorNetworkStatus(Context context) {
		if(null != mNetworkStatusMonitor) {
			mNetworkStatusMonitor.stop(context);
			mNetworkStatusMonitor = null;
		}
	}
	
	private static NetworkManager_old sInstance = new NetworkManager_old();
	private final NetworkStatus mNetworkStatus = new NetworkStatus();
	private NetworkStatusMonitor mNetworkStatusMonitor;
}
