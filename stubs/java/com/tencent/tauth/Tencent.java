// Stand-in for the Tencent QQ SDK's Tencent. There is no QQ app here, so a share ends in onError;
// only a test may set shareResult, and then a share ends in onComplete(shareResult).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static Object shareResult;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (shareResult != null) listener.onComplete(shareResult);
        else listener.onError(new UiError());
    }

    /**
     * This always returns false and never calls the listener; the SDK passes QQ's result on to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
