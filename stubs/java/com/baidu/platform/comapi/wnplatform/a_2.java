// Stand-in for the Baidu walk/bike platform state (obfuscated wnplatform.a): c() is the navigation mode
// (2 numbers the route's markers).
package com.baidu.platform.comapi.wnplatform;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public int mode = 1;

    public static a_2 a() {
        return INSTANCE;
    }

    public int c() {
        return mode;
    }
}
