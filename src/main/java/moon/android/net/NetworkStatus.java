/*
 * Stores the current connection kind as a one-byte code guarded by the instance lock. The
 * package-private setters are written by the monitor, and the public queries read the code from
 * any thread.
 */
package moon.android.net;

/**
 * 没有使用读写锁
 */
public final class NetworkStatus {

    NetworkStatus() { }
    
    synchronized void enableMobileConnection() {
        this.mStatus = kStatusMobile;
    }

    synchronized void enableWifiConnection() {
        this.mStatus = kStatusWifi;
    }

    synchronized void enableEConnection() {
        this.mStatus = kStatusEthernet;
    }

    synchronized void disableNetwork() {
        this.mStatus = kStatusNoNetwork;
    }

    public synchronized boolean isNotConnected() {
        // Both the no-network code and the initial code count as disconnected. A new object starts
        // at no-network, so it reports disconnected until a setter runs.
        return this.mStatus == kStatusNoNetwork || this.mStatus == kStatusInitial;
    }

    public synchronized boolean isConnected() {
        return this.mStatus == kStatusMobile || this.mStatus == kStatusWifi || this.mStatus == kStatusEthernet;
    }

    public synchronized boolean isMobileConnection() {
        return this.mStatus == kStatusMobile;
    }

    public synchronized boolean isWifiConnection() {
        return this.mStatus == kStatusWifi;
    }

    private byte mStatus = kStatusNoNetwork;

    private static final byte kStatusInitial = 0;
    private static final byte kStatusNoNetwork = 1;
    private static final byte kStatusMobile = 2;
    private static final byte kStatusWifi = 3;
    private static final byte kStatusEthernet = 4;
}
