package standin.shopapi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Stands in for the network between the app and its servers: a URLStreamHandlerFactory that sends
 * every http and https URL, whatever its host, to ShopApiServer over plain http on loopback, with
 * the URL's own host in the X-Stub-Host header. Covers URL.openConnection users (the app's
 * HttpClient, xUtils, image loading, DownloadMgr), not loopj's Apache client.
 * Installed once per JVM by ShopApiServer.start. The port is read from the system property
 * PORT on each connection, so the factory serves any later server, from any class loader.
 */
public class ShopApiRouting implements URLStreamHandlerFactory {
    static final String PORT = "standin.shopapi.port";
    static final String HOST_HEADER = "X-Stub-Host";

    /** Made before the factory is set, so it keeps the JDK's own http handler for the loopback. */
    private static URL loopback;

    static synchronized void install() throws IOException {
        if (loopback != null) {
            return;
        }
        loopback = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), "/");
        try {
            URL.setURLStreamHandlerFactory(new ShopApiRouting());
        } catch (Error alreadySet) {
            // Set by this class from another class loader (a second Robolectric sandbox).
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(final String protocol) {
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                String port = System.getProperty(PORT);
                if (port == null) {
                    throw new IOException("shop API stand-in is not running: " + u);
                }
                URL to = new URL(loopback, "http://" + loopback.getHost() + ":" + port + u.getFile());
                URLConnection c = to.openConnection(Proxy.NO_PROXY);
                c.setRequestProperty(HOST_HEADER, u.getAuthority());
                return c;
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                return openConnection(u);
            }

            @Override
            protected int getDefaultPort() {
                return "http".equals(protocol) ? 80 : 443;
            }
        };
    }
}
