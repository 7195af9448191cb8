/*
 * Shows a short toast through the application context, so the toast holds no reference to a passed
 * activity.
 */
package com.fensano.pocketmoneystrategy.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showInfo(Context context, String info) {
        Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
    }
}
