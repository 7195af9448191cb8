// Stand-in for the Baidu map SDK's GeoPoint: a point, latitude first. The overlays make one and read
// nothing from it, so it keeps nothing.
package com.baidu.mapapi.model.inner;

public class GeoPoint {
    public GeoPoint(double lat, double lng) {
    }
}
