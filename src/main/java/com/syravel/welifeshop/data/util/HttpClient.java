/*
 * Sends blocking GET and POST requests through URLConnection and returns each response body as one
 * String. Both verbs open their connection through getConnection, which applies the shared
 * timeouts and fixed request headers. The timeout setters change static fields, so they affect
 * every connection opened after them in the process. Failures reach the caller as IOException once
 * the open streams are closed.
 */
package com.syravel.welifeshop.data.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

public class HttpClient {

    /**
     * Milliseconds: 10 s to connect and 15 s between reads.
     */
    private static final int DEF_CONNECT_TIME_OUT = 10 * 1000;
    private static final int DEF_READ_TIME_OUT    = 15 * 1000;

    private static int sConnectTimeout = DEF_CONNECT_TIME_OUT;
    private static int sReadTimeout    = DEF_READ_TIME_OUT;

    public static void setConnectTimeout(int connectTimeout) {
        sConnectTimeout = connectTimeout;
    }

    public static void setReadTimeout(int readTimeout) {
        sReadTimeout = readTimeout;
    }

    public static String get(String url) throws Exception {
        return get(url, null);
    }

    public static String get(String urlNameString, String params)
            throws IOException {

        if (TextUtils.isEmpty(urlNameString)) {
            throw new IOException("Url is empty");
        }
        BufferedReader in = null;
        String result = "";
        try {
            if (!TextUtils.isEmpty(params)) {
                urlNameString += ("?" + params);
            }
            URLConnection connection = getConnection(urlNameString);
            connection.connect();
            in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined with no separator, so the body's line breaks are not kept, and
                // an empty body gives "".
                result += line;
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return result;
    }

    public static String post(String url, String params) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("Url is empty");
        }
        // A POST always needs a non-empty body.
        if (TextUtils.isEmpty(params)) {
            throw new IOException("params is empty");
        }
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URLConnection connection = getConnection(url);
            // For an http URL, enabling output turns the request into a POST.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            out = new PrintWriter(connection.getOutputStream());
            // The body must be written and flushed before getInputStream, which sends the request
            // and waits for the reply.
            out.print(params);
            out.flush();
            in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
        }
        return result;
    }

    private static URLConnection getConnection(String urlNameString)
            throws IOException {
        URL realUrl = new URL(urlNameString);

        URLConnection connection = realUrl.openConnection();
        connection.setConnectTimeout(sConnectTimeout);
        connection.setReadTimeout(sReadTimeout);
        connection.setRequestProperty("accept", "*/*");
        connection.setRequestProperty("connection", "Keep-Alive");
        connection.setRequestProperty("user-agent",
                "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
        return connection;
    }
}
