// Stand-in for the Baidu map SDK's Marker: an icon view at a point on the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final View view;

    Marker(LatLng position, View view) {
        this.position = position;
        this.view = view;
    }
}
