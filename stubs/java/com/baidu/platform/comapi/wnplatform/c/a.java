// Stand-in for the Baidu walk/bike platform logger (obfuscated wnplatform.c.a): writes to android.util.Log.
package com.baidu.platform.comapi.wnplatform.c;

import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
