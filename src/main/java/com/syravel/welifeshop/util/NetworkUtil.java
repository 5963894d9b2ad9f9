package com.syravel.welifeshop.util;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Network facts that need no Context.
 */
public class NetworkUtil {

    /**
     * The Wi-Fi interface's MAC as "AA:BB:CC:DD:EE:FF", or null when the device has no such
     * interface or does not tell its address.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
            }
            return text.toString();
        } catch (SocketException e) {
            return null;
        }
    }
}
