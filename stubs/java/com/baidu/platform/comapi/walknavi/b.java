// Stand-in for the Baidu walk-navigation engine (obfuscated walknavi.b) as wnplatform/g/a and b call it:
// a().B().a() gives the map their overlays go on. There is no map view here, so that is null.
package com.baidu.platform.comapi.walknavi;

public class b {
    private static final b INSTANCE = new b();
    private final Map map = new Map();

    public static b a() {
        return INSTANCE;
    }

    public Map B() {
        return map;
    }

    public static class Map {
        public Object a() {
            return null;
        }
    }
}
