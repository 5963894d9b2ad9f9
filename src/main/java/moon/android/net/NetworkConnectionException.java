package moon.android.net;

/**
 * The network is unavailable or the server cannot be reached.
 */
public class NetworkConnectionException extends Exception {
    private static final long serialVersionUID = 20160315175303L;

    public NetworkConnectionException(String detailMessage) {
        super(detailMessage);
    }
}
