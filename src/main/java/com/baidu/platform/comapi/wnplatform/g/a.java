package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.f.a.c;
import com.fensano.pocketmoneystrategy.R;

/**
 * Item覆盖物
 */
public class a extends ItemizedOverlay {

    /**
     * Hold the views from the most recent icon build; every call to the icon builder overwrites
     * them.
     */
    private ImageView upView, downView;
    private View markerView;
    private Context context;

    /**
     * Private so that the only instance comes from the Holder class.
     */
    private a() {
        super(null, com.baidu.platform.comapi.walknavi.b.a().B().a());
    }

    /**
     * 获取单例
     */
    public static a b() {
        // The instance is created on the first call, when Holder is loaded; class initialisation
        // makes this thread-safe.
        return Holder.a;
    }

    /**
     * 创建Marker点
     *
     * @param xs 点的x坐标列表
     * @param ys 点的y坐标列表
     */
    public void a(Context context, int[] xs, int[] ys, int[] types) {
        this.context = context;
        // One Bundle serves every point; each key is overwritten before a(context, bundle) reads
        // it.
        Bundle bundle = new Bundle();
        // Clearing first means each call replaces the markers instead of adding to them.
        this.removeAll();
        // xs sets the count, so ys and types must be at least as long.
        for (int i = 0; i < xs.length; i++) {
            bundle.putDouble("x", xs[i]);
            bundle.putDouble("y", ys[i]);
            // Codes at or past the RouteGuideKind count get no marker. A negative code still
            // throws.
            if (types[i] < RouteGuideKind.values().length) {
                int[] icons = c.a(RouteGuideKind.values()[types[i]]);
                // The returned array needs at least two entries: [0] is the upper image, [1] the
                // lower.
                bundle.putInt("upResId", icons[0]);
                bundle.putInt("downResId", icons[1]);
                this.a(context, bundle);
            }
        }
    }

    /**
     * 创建Marker点
     *
     * @param bundle 包含坐标及上下图标资源的参数
     */
    public void a(Context context, Bundle bundle) {
        double x = bundle.getDouble("x");
        double y = bundle.getDouble("y");

        int upResId = bundle.getInt("upResId");
        int downResId = bundle.getInt("downResId");

        new GeoPoint(y, x);

        // LatLng takes latitude first, so y is latitude and x longitude. For example, x=116, y=39
        // gives LatLng(39, 116).
        LatLng llxy_baidu = new LatLng(y, x);

        MarkerOptions detailMarker = new MarkerOptions();
        BitmapDescriptor icon1 = a(context, upResId, downResId);
        // If the icon could not be rendered, the point is skipped (the error is printed).
        if (icon1 != null) {
            detailMarker.icon(icon1);
            detailMarker.position(llxy_baidu);
            this.addItem(detailMarker);
        }
    }

    // 将布局渲染为位图作为Marker图标
    private BitmapDescriptor a(Context context, int upResId, int downResId) {
        // Returns null on any exception, including a context that is not an Activity, after
        // printing it.
        BitmapDescriptor bitmap = null;
        try {
            markerView = ((Activity) context).getLayoutInflater().inflate(R.mipmap.cao3, null);
            upView = markerView.findViewById(R.id.marker_up);
            upView.setImageResource(upResId);
            downView = markerView.findViewById(R.id.marker_down);
            downView.setImageResource(downResId);
            // The cache must be enabled before it is built. measure must run before layout, so the
            // measured size is set; otherwise the bitmap has no size.
            markerView.setDrawingCacheEnabled(true);
            markerView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(),
                    markerView.getMeasuredHeight());
            markerView.buildDrawingCache();
            bitmap = BitmapDescriptorFactory.fromBitmap(markerView.getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 实现单例
     */
    private static class Holder {
        static final a a = new a();
    }
}
