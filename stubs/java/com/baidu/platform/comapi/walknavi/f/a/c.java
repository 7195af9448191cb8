// Stand-in for the Baidu walk-navigation icon table (obfuscated walknavi.f.a.c): the upper and lower
// marker images for a route guide kind. Plain framework arrows here.
package com.baidu.platform.comapi.walknavi.f.a;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;

public class c {
    public static int[] a(RouteGuideKind kind) {
        return new int[]{android.R.drawable.arrow_up_float, android.R.drawable.arrow_down_float};
    }
}
