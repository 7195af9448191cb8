// Stand-in for the Baidu map SDK's ItemizedOverlay: the markers laid over a map. There is no map
// renderer here; the overlay keeps its items.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay {
    private final List<MarkerOptions> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker, Object mapView) {
    }

    public void addItem(MarkerOptions item) {
        items.add(item);
    }

    public boolean removeAll() {
        items.clear();
        return true;
    }

    public List<MarkerOptions> getAllItem() {
        return items;
    }
}
