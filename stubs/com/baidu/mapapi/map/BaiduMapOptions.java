// Stand-in for the Baidu map SDK's BaiduMapOptions: the map status a new MapView starts with.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    MapStatus status = new MapStatus.Builder().build();

    public BaiduMapOptions mapStatus(MapStatus status) {
        this.status = status;
        return this;
    }
}
