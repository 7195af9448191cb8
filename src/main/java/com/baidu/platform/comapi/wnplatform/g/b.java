/*
 * Adds map markers for a batch of points to an ItemizedOverlay. The public
 * a(Context,int[],int[],int[]) clears the existing items, then for each point packs its
 * coordinates and index into one reused Bundle and hands it to the private a(Context,Bundle). That
 * method turns the Bundle into a LatLng and calls a(Context,int), which inflates a layout, sets
 * its label and renders it into a bitmap icon. The inflated views are kept in fields and replaced
 * on every render. The single instance is reached through the nested holder class a.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.fensano.pocketmoneystrategy.R;

public class b extends ItemizedOverlay {
    private View markerView;
    private TextView labelView;
    private Context context;
    private ImageView imageView;

    /**
     * Private, so the only instance is the one the nested class a builds. The overlay's second
     * constructor argument comes from walknavi.b.a().B().a().
     */
    private b() {
        super(null, com.baidu.platform.comapi.walknavi.b.a().B().a());
    }

    /**
     * 获取单例
     */
    public static b b() {
        // b.a.a is the static field of the nested class a, not a method call. That class, and with
        // it the instance, is initialised on the first call.
        return b.a.a;
    }

    /**
     * 创建Marker点
     *
     * @param xs 点的x坐标列表
     * @param ys 点的y坐标列表
     */
    public void a(Context context, int[] xs, int[] ys, int[] seraize) {
        this.context = context;
        // One Bundle serves every point. Each pass overwrites all three keys, so nothing carries
        // over from the previous point.
        Bundle bundle = new Bundle();
        // 添加锚点前先清空原有锚点
        this.removeAll();
        // The length of xs sets the count. ys and seraize are read with the same i, so they must
        // be at least as long as xs, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < xs.length; i++) {
            bundle.putDouble("x", xs[i]);
            bundle.putDouble("y", ys[i]);
            bundle.putInt("index", seraize[i]);
            a(context, bundle);
        }
    }

    /**
     * 创建Marker点
     *
     * @param bundle 包含坐标及序号的参数
     */
    private void a(Context context, Bundle bundle) {
        double x = bundle.getDouble("x");
        double y = bundle.getDouble("y");
        int index = bundle.getInt("index");


        com.baidu.platform.comapi.wnplatform.c.a.a("tag", "addItem:lng:" + x + "lat:" + y + "index:" + index);
        new GeoPoint(y, x);

        // x is used as longitude and y as latitude, because LatLng takes (latitude, longitude).
        // For example x=116, y=39 becomes LatLng(39, 116).
        LatLng llxy_baidu = new LatLng(y, x);

        MarkerOptions mMarker = new MarkerOptions();
        BitmapDescriptor icon1 = a(context, index);
        // A point whose icon could not be rendered is dropped without an item, so the overlay can
        // end up with fewer items than xs has entries.
        if (icon1 != null) {
            mMarker.icon(icon1);
            mMarker.position(llxy_baidu);
            this.addItem(mMarker);
        }
    }

    // 将布局渲染为位图作为Marker图标
    private BitmapDescriptor a(Context context, int index) {
        BitmapDescriptor bitmap = null;
        try {
            markerView = ((Activity) context).getLayoutInflater().inflate(R.mipmap.cao2, null);
            labelView = markerView.findViewById(R.id.textview);
            imageView = markerView.findViewById(R.id.imageview);
            // Only when wnplatform.a.a().c() returns 2 does the label show the index (index 3 shows "3").
            // Any other value shows the fixed character.
            if (com.baidu.platform.comapi.wnplatform.a.a().c() == 2) {
                labelView.setText(index + "");
            } else {
                labelView.setText("途");
            }
            // Measuring with UNSPECIFIED lets the view take its natural size. The layout call then
            // gives it those bounds, and without them the drawing cache would have no size to draw
            // into.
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
        // Null on any exception, such as a non-Activity context, after printing it.
        return bitmap;
    }

    /**
     * 实现单例
     */
    private static class a {
        static final b a = new b();
    }

}
