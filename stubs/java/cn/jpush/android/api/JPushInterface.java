// Stand-in for JPush's JPushInterface. There is no push service here: init and the debug flag do
// nothing, and an alias is accepted at once (code 0, the alias, no tags).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context ctx) {
    }

    /**
     * The callback runs at once, on the caller's thread; JPush reports the result later, once its
     * service has set the alias.
     */
    public static void setAlias(Context ctx, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, null);
    }
}
