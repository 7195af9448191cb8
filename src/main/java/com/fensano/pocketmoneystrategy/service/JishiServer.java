/*
 * A started service that, one second after creation, begins counting seconds in the shared
 * BaseApplication.recLenint through a Handler and raises BaseApplication.recLenintstate to 1 once
 * the count passes 20. The Runnable posts itself again each second until then, so the service runs
 * one chain of callbacks per creation.
 */
package com.fensano.pocketmoneystrategy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.base.BaseApplication;

public class JishiServer extends Service {
    /**
     * Built with no Looper argument, it posts to the thread that creates the service, so run
     * executes there.
     */
    Handler handler = new Handler();

    // Counts seconds; after 20 seconds sets the state flag and stops rescheduling
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            BaseApplication.recLenint++;
            LogUtils.e("计时==============" + BaseApplication.recLenint);
            // The counter is static and never reset here, so a later creation continues from the
            // value it already holds.
            if (BaseApplication.recLenint > 20) {
                BaseApplication.recLenintstate = 1;
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(runnable, 1000);
    }
}
