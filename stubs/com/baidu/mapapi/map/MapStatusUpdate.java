// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom (zoom kept within the SDK's 3..21).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus s) {
        float z = Float.isNaN(zoom) ? s.zoom + zoomBy : zoom;
        return new MapStatus(target != null ? target : s.target, Math.max(3, Math.min(21, z)));
    }
}
