// Stand-in for the Baidu geo-search SDK's GeoCoder: answers its listener on the main thread from GeoCoder.places, which the run or a test fills.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class GeoCoder {
    /** Known points by address (or city name); anything else is RESULT_NOT_FOUND. */
    public static final Map<String, LatLng> places = new HashMap<>();
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        LatLng p = places.containsKey(option.address) ? places.get(option.address) : places.get(option.city);
        final GeoCodeResult result = new GeoCodeResult(option.address, p);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
