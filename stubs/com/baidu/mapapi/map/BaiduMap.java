// Stand-in for the Baidu map SDK's BaiduMap: keeps the status, markers and info window it is given, shows them on its MapView and hands marker clicks to its listener.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers and the info window become child views of the MapView, moved by translation whenever the
 * status changes or the view is laid out, whereas the SDK draws overlays in its own map engine.
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView, MapStatus initial) {
        this.mapView = mapView;
        // the SDK's default view: Beijing at zoom 12
        status = MapStatusUpdateFactory.newMapStatus(initial).apply(new MapStatus(new LatLng(39.915, 116.404), 12));
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        place();
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
    }

    public Overlay addOverlay(MarkerOptions options) {
        final Marker marker = new Marker(options.position, options.icon.toView(mapView.getContext()));
        marker.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        mapView.addView(marker.view, wrap());
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindow = null;
        mapView.removeAllViews();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.view, wrap());
    }

    public void hideInfoWindow() {
        if (infoWindow != null) mapView.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    void place() {
        for (Marker m : markers) place(m.view, m.position, 0);
        if (infoWindow != null) place(infoWindow.view, infoWindow.position, infoWindow.yOffset);
    }

    /** Anchors the view's bottom centre at the point, by a linear projection around the map centre. */
    private void place(View v, LatLng p, int yOffset) {
        // Degrees map linearly to pixels on both axes. At zoom 12 this gives 256*4096/360 ≈ 2912.7
        // px per degree, whereas the SDK uses a Mercator projection for latitude.
        double pxPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        v.setTranslationX((float) (mapView.getWidth() / 2 + (p.longitude - status.target.longitude) * pxPerDegree) - v.getWidth() / 2f);
        v.setTranslationY((float) (mapView.getHeight() / 2 - (p.latitude - status.target.latitude) * pxPerDegree) - v.getHeight() + yOffset);
    }

    private static FrameLayout.LayoutParams wrap() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
