// Stand-in for the Baidu map SDK's GeoPoint: a point, latitude first.
package com.baidu.mapapi.model.inner;

public class GeoPoint {
    public final double lat;
    public final double lng;

    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
