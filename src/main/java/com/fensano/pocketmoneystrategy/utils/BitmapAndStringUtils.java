/*
 * Turns a bitmap into Base64 text of its lossless PNG encoding, so an image can travel as a plain
 * string field.
 */
package com.fensano.pocketmoneystrategy.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapAndStringUtils {
    /** Base64 text of the bitmap's PNG bytes. */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Base64.DEFAULT inserts line breaks into long output.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
