// Stand-in for the Baidu walk/bike platform state (obfuscated wnplatform.a): c() is the navigation mode
// (2 numbers the route's markers).
package com.baidu.platform.comapi.wnplatform;

public class a {
    private static final a INSTANCE = new a();
    public int mode = 1;

    public static a a() {
        return INSTANCE;
    }

    public int c() {
        return mode;
    }
}
