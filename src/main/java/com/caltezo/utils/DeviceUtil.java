/*
 * Static device helpers that return an identifier for the device, return the screen width in
 * pixels, and start a phone call intent.
 */
package com.caltezo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    /**
     * 设备 IMEI；无权限读取时（Android 10 起）用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A non-null telephony id is returned at once; a null id or a SecurityException falls
            // through to ANDROID_ID.
            String imei = tm.getDeviceId();
            if (imei != null) return imei;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 打电话：action 为空时直接拨出（ACTION_CALL），也可传 Intent.ACTION_DIAL 只打开拨号盘
     */
    public static void callphone(Context context, String action, String phone) {
        // ACTION_CALL needs the CALL_PHONE permission, and without it startActivity throws
        // SecurityException; ACTION_DIAL needs no permission.
        Intent intent = new Intent(action == null ? Intent.ACTION_CALL : action, Uri.parse("tel:" + phone));
        // NEW_TASK allows calling this from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
