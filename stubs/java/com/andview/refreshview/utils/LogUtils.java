// Stand-in for XRefreshView's LogUtils: a logger writing to android.util.Log.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("LogUtils", msg);
    }
}
