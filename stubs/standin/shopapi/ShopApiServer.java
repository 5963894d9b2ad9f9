package standin.shopapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the shop's API servers (RestApiUrl's hosts and the voip, oil, rights-shop, upload,
 * callback and web hosts the app names): an HTTP server on loopback. ShopApiRouting sends the
 * app's http/https URLs here; start() installs it.
 * <p>
 * The API method of a request is its path without the "/api/v2/", "/pubapi/" or "/terminal/v1/"
 * prefix ("/api/v2/user.login" gives "user.login"; "/SbdVoip/userInfo/getBlance" gives
 * "SbdVoip/userInfo/getBlance"). Its answer comes from put(method, json), else from the file
 * dataDir/method.json. JSON whose first key is "code" is sent as it is (a whole envelope, e.g. an
 * error code); other JSON is sent as {"code":"01","msg":"","resp":json}. A file dataDir/method
 * (e.g. an image) is sent as raw bytes. A method with no data gets code "00" and a message saying so.
 * Each request is kept in requests(): original host, path, method and URL-decoded query/form params
 * (of a multipart upload: its text fields, and each file field's file name).
 */
public class ShopApiServer {
    public static final File DEFAULT_DATA = new File("stubs/shop-api-data");

    public static class Request {
        public final String host, path, method;
        public final Map<String, String> params;

        Request(String host, String path, String method, Map<String, String> params) {
            this.host = host;
            this.path = path;
            this.method = method;
            this.params = params;
        }

        @Override public String toString() {
            return host + path + " " + params;
        }
    }

    public volatile File dataDir;
    private final Map<String, String> data = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Starts a server on a free loopback port and routes the app's URLs to it. */
    public static ShopApiServer start(File dataDir) throws IOException {
        return new ShopApiServer(dataDir);
    }

    private ShopApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(ShopApiRouting.PORT, String.valueOf(server.getAddress().getPort()));
        ShopApiRouting.install();
    }

    public void stop() {
        System.clearProperty(ShopApiRouting.PORT);
        server.stop(0);
    }

    /** Gives a method's data in code; it wins over the data folder. */
    public void put(String method, String json) {
        data.put(method, json);
    }

    /** Every request so far, oldest first (a live list: a test may clear it). */
    public List<Request> requests() {
        return requests;
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String method = path.replaceFirst("^/(api/v2/|pubapi/|terminal/v1/)?", "");
        Map<String, String> params = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), params);
        Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String form = ex.getRequestHeaders().getFirst("Content-Type");
        if (form != null && form.startsWith("multipart/form-data") && body.hasNext()) {
            parts(body.next(), form.substring(form.indexOf("boundary=") + 9), params);
        } else {
            decode(body.hasNext() ? body.next() : null, params);
        }
        String host = ex.getRequestHeaders().getFirst(ShopApiRouting.HOST_HEADER);
        requests.add(new Request(host != null ? host : ex.getRequestHeaders().getFirst("Host"), path, method, params));

        String json = data.get(method);
        File file = new File(dataDir, method + ".json");
        File raw = new File(dataDir, method);
        byte[] out;
        if (json == null && !file.isFile() && raw.isFile()) {
            out = Files.readAllBytes(raw.toPath());
            String type = URLConnection.guessContentTypeFromName(raw.getName());
            ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        } else {
            if (json == null && file.isFile()) {
                json = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            }
            if (json == null) {
                json = "{\"code\":\"00\",\"msg\":\"no stand-in data for " + method + "\",\"resp\":\"\"}";
            } else if (!json.matches("(?s)\\s*\\{\\s*\"code\".*")) {
                json = "{\"code\":\"01\",\"msg\":\"\",\"resp\":" + json + "}";
            }
            out = json.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void decode(String form, Map<String, String> into) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                into.put(urlDecode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : urlDecode(pair.substring(eq + 1)));
            }
        }
    }

    /** A multipart form (an upload): each text field's value, and each file field's file name. */
    private static void parts(String form, String boundary, Map<String, String> into) {
        for (String part : form.split("--" + java.util.regex.Pattern.quote(boundary))) {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                into.put(name.group(1), name.group(3) != null ? name.group(3) : part.substring(start + 4).replaceFirst("\r\n$", ""));
            }
        }
    }

    /** The app's own form bodies are not encoded; a value that does not decode is kept as sent. */
    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }
}
