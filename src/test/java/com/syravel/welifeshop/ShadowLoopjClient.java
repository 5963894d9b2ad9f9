package com.syravel.welifeshop;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.net.InetAddress;
import java.net.URI;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The network for loopj's client, which opens its own sockets: its posts go to the shop API
 * stand-in, as ShopApiRouting sends URL connections. A test that uploads uses
 * {@code @Config(shadows = ShadowLoopjClient.class, instrumentedPackages = "com.loopj.android.http")}.
 */
@Implements(AsyncHttpClient.class)
public class ShadowLoopjClient {
    @RealObject private AsyncHttpClient real;

    @Implementation
    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
        URI uri = URI.create(url);
        real.addHeader("X-Stub-Host", uri.getAuthority());
        String local = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + System.getProperty("standin.shopapi.port") + uri.getRawPath();
        return reflector(Client.class, real).post(local, params, handler);
    }

    @ForType(AsyncHttpClient.class)
    interface Client {
        @Direct
        RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler);
    }
}
