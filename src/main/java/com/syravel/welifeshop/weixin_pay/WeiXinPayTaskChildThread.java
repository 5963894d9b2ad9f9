/*
 * Pays in two stages. The order logic's subscriber receives the trade number on its callback, then
 * hands off to a new thread, because payInThread does blocking network I/O. payInThread puts the
 * unified-order fields in a TreeMap so that sign and toXml walk them sorted by key, posts the XML
 * and pulls prepay_id out of the reply with a regex. A second sorted map, keyed by the app pay
 * field names, signs the PayReq. Any IOException, including a reply without prepay_id, becomes a
 * toast posted back to the main looper.
 */
package com.syravel.welifeshop.weixin_pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.domain.order.logic.GetWeiXinPayOrderIdLogic;
import com.syravel.welifeshop.domain.util.Md5Tool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.ErrorHandler;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WeChat (APP) pay of an order. The shop server gives the order's WeChat trade number; a child
 * thread then places the unified order with WeChat (body, notify URL, amount in fen) for a prepay
 * id, signs a PayReq with it and sends that to WeChat through the SDK. WeChat answers to
 * WXPayEntryActivity. A failure on the way shows a toast and no payment starts.
 */
public class WeiXinPayTaskChildThread {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String MCH_ID = "YOUR_WX_MCH_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";
    private static final String URL_UNIFIED_ORDER = "https://api.mch.weixin.example/pay/unifiedorder";

    /**
     * totalFee goes into total_fee unchanged, so callers pass fen as text, e.g. "1999" for 19.99
     * yuan.
     */
    public void pay(final Context context, String orderId, final String body, final String notifyUrl,
            final String totalFee) {
        GetWeiXinPayOrderIdLogic logic = OrderComponent.getWeiXinPayOrderIdLogic();
        logic.setParams(orderId);
        logic.execute(new ShowLoadingSubscriber<String>(context) {
            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(context, e.getMessage());
            }

            @Override
            public void onNext1(final String outTradeNo) {
                // Android throws NetworkOnMainThreadException for network calls on the main
                // thread, so the HTTP post cannot run inside this callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        payInThread(context, outTradeNo, body, notifyUrl, totalFee);
                    }
                }).start();
            }
        });
    }

    private void payInThread(final Context context, String outTradeNo, String body, String notifyUrl,
            String totalFee) {
        try {
            Map<String, String> order = new TreeMap<>();
            order.put("appid", APP_ID);
            order.put("mch_id", MCH_ID);
            order.put("nonce_str", nonce());
            order.put("body", body);
            order.put("out_trade_no", outTradeNo);
            order.put("total_fee", totalFee);
            order.put("spbill_create_ip", deviceIp());
            order.put("notify_url", notifyUrl);
            order.put("trade_type", "APP");
            // The signature is computed from every other field and only then added, so it is never
            // part of its own input.
            order.put("sign", sign(order));
            // An error reply carries no prepay_id, so xmlField returns null and the check below
            // turns that into a failure.
            String prepayId = xmlField(post(toXml(order)), "prepay_id");
            if (prepayId == null) {
                throw new IOException("微信下单失败");
            }

            PayReq req = new PayReq();
            req.appId = APP_ID;
            req.partnerId = MCH_ID;
            req.prepayId = prepayId;
            req.packageValue = "Sign=WXPay";
            // A fresh nonce, independent of the one sent with the unified order.
            req.nonceStr = nonce();
            // Seconds since the epoch, not milliseconds.
            req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            // These keys are the lower-case names without underscores that the signature is
            // checked against, not the PayReq field names.
            Map<String, String> signed = new TreeMap<>();
            signed.put("appid", req.appId);
            signed.put("partnerid", req.partnerId);
            signed.put("prepayid", req.prepayId);
            signed.put("package", req.packageValue);
            signed.put("noncestr", req.nonceStr);
            signed.put("timestamp", req.timeStamp);
            req.sign = sign(signed);

            IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
            api.registerApp(APP_ID);
            api.sendReq(req);
        } catch (IOException e) {
            final String message = e.getMessage();
            // A Toast needs a looper thread, so the message is shown on the main thread instead of
            // this worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ErrorHandler.toastShort(context, message);
                }
            });
        }
    }

    private static String nonce() {
        // A UUID's 36 characters minus its 4 hyphens leave 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** WeChat's MD5 signature: the sorted k=v pairs joined by &, then key=API_KEY, upper-case. */
    private static String sign(Map<String, String> sortedParams) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : sortedParams.entrySet()) {
            // For {a=1, b=2} the text becomes "a=1&b=2&", and "key=" plus API_KEY is appended
            // after the loop.
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        return Md5Tool.MD5(text.append("key=").append(API_KEY).toString());
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each value sits in a CDATA section, so characters such as < or & in the body are not
            // read as markup.
            xml.append('<').append(param.getKey()).append("><![CDATA[").append(param.getValue())
                    .append("]]></").append(param.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    private static String xmlField(String xml, String name) {
        // The optional groups accept a value with or without CDATA, and the lazy match stops at
        // the first closing tag of that name.
        Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String post(String xml) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL_UNIFIED_ORDER).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(xml.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } finally {
            // Runs even when the write or the read throws, so the connection is always released.
            connection.disconnect();
        }
    }

    /** The phone's IPv4 address (spbill_create_ip), or the loopback one when it has none. */
    private static String deviceIp() throws IOException {
        // Returns the first non-loopback IPv4 address in interface order; a SocketException here
        // is an IOException and ends in the toast.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
