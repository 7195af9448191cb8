/*
 * Declares the app's custom permission name as a compile-time string constant.
 */
package com.fensano.pocketmoneystrategy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.fensano.pocketmoneystrategy.permission.JPUSH_MESSAGE";
    }
}
