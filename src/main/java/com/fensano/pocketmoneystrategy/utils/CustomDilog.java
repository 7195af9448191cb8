/*
 * Shows a modal alert explaining that a permission is missing, with a cancel button and a button
 * that leads to this app's system settings page.
 */
package com.fensano.pocketmoneystrategy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class CustomDilog {
    /** Shown when a permission was denied: explains it and offers the app's settings page. */
    public static void dialog(Context context, final Activity activity) {
        // context builds the dialog while activity launches settings; cancel has a null listener,
        // so it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle("提示").setMessage("缺少必要权限，部分功能无法使用，请到设置中开启权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI names the activity's own package, so settings opens
                        // straight to this app's details page.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                }).show();
    }
}
