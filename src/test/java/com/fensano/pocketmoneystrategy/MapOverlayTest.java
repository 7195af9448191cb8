/*
 * Calls the marker builders reached through a.b() and b.b() on a plain activity, passing parallel
 * int arrays of longitudes, latitudes and codes. It checks the MarkerOptions kept by getAllItem.
 * The label check reads b's private labelView by reflection, and the numbering mode is switched
 * through a field of a.a() in comapi.wnplatform.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.platform.comapi.wnplatform.g.a;
import com.baidu.platform.comapi.wnplatform.g.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The marker overlays of src/main/java/com/baidu on the Baidu stand-ins, as a map screen would call them. */
@RunWith(RobolectricTestRunner.class)
public class MapOverlayTest {
    @Test
    public void guideAndLabelledMarkers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Route guide markers: kinds 1 and 4 get one each, code 99 (past the kinds) none.
        a.b().a(activity, new int[]{116, 117, 118}, new int[]{39, 40, 41}, new int[]{1, 99, 4});
        List<MarkerOptions> items = a.b().getAllItem();
        assertEquals(2, items.size());
        // Item 0 comes from point 0; the asserts show the first array is longitude and the second
        // latitude.
        assertEquals(39, items.get(0).getPosition().latitude, 0);
        assertEquals(116, items.get(0).getPosition().longitude, 0);
        // Item 1 comes from point 2: the point with code 99 is skipped, so the points with codes 1
        // and 4 make the two items.
        assertEquals(118, items.get(1).getPosition().longitude, 0);
        // The icon is cao3 drawn whole: the up image over the down image, 32 px each.
        assertEquals(64, items.get(1).getIcon().getBitmap().getHeight());
        a.b().a(activity, new int[]{120}, new int[]{30}, new int[]{0});
        // A second call replaces the earlier markers rather than adding to them, so one item
        // remains.
        assertEquals(1, a.b().getAllItem().size());

        // Labelled markers: one per point, numbered in mode 2, the fixed character otherwise.
        com.baidu.platform.comapi.wnplatform.a.a().mode = 2;
        b.b().a(activity, new int[]{116, 117}, new int[]{39, 40}, new int[]{1, 2});
        assertEquals(2, b.b().getAllItem().size());
        assertEquals(40, b.b().getAllItem().get(1).getPosition().latitude, 0);
        // With mode 2 the last label drawn reads "2".
        assertEquals("2", label());
        com.baidu.platform.comapi.wnplatform.a.a().mode = 1;
        b.b().a(activity, new int[]{118}, new int[]{41}, new int[]{3});
        // Again the new call replaces the two earlier items.
        assertEquals(1, b.b().getAllItem().size());
        assertEquals("途", label());
    }

    /** The label of the marker b drew last (its icon is a bitmap of cao2). */
    private static String label() throws Exception {
        // getDeclaredField finds only fields declared in b itself, and setAccessible opens the
        // private field.
        Field f = b.class.getDeclaredField("labelView");
        f.setAccessible(true);
        return ((TextView) f.get(b.b())).getText().toString();
    }
}
