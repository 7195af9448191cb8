/*
 * Writes a downscaled PNG copy of an image file. It first reads only the image bounds, then picks
 * a power-of-two sample size so the full-size pixels are never decoded.
 */
package com.fensano.pocketmoneystrategy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** Decodes srcPath scaled down to about w x h and saves it to destPath as PNG. */
    public static boolean saveSmallBitmap(String srcPath, int w, int h, String destPath) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, o);
        int size = 1;
        // Doubles size while halving again still stays at least w by h: 4000x3000 toward 1000x750
        // goes 1, 2, 4 and stops, decoding at 1000x750.
        while (o.outWidth / (size * 2) >= w && o.outHeight / (size * 2) >= h) {
            size *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = size;
        Bitmap bmp = BitmapFactory.decodeFile(srcPath, o);
        if (bmp == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            return bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
        } catch (IOException e) {
            return false;
        } finally {
            // Runs after compress on every path, releasing the pixels whether the write succeeded
            // or threw.
            bmp.recycle();
        }
    }
}
