/*
 * Static helpers that start activities from an Activity-backed Context or from a Fragment, with or
 * without a request code, and finish an activity. Each Class-based overload builds an explicit
 * Intent from the caller's context and passes it to the matching Intent overload, which makes the
 * platform call. The Context result overloads cast the context to Activity, so callers must pass
 * an Activity there. The NoAnim variants make the same call as their plain counterparts.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PageSwitchUtil {
    /**
     * 启动Activity
     */
    public static void start(Context context, Class<?> clz) {
        // The explicit intent targets clz inside the app that owns the given context.
        start(context, new Intent(context, clz));
    }

    /**
     * 启动Activity
     */
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * 启动Activity并设值回调
     */
    public static void startForResult(Context context, Class<?> clz, int requestCode) {
        // The context must be an Activity, or the cast in the Intent overload throws
        // ClassCastException.
        startForResult(context, new Intent(context, clz), requestCode);
    }

    /**
     * 启动Activity并设值回调
     */
    public static void startForResult(Context context, Intent intent, int requestCode) {
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Activity并设值回调
     */
    public static void startForResultNoAnim(Context context, Intent intent, int requestCode) {
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    /**
     * 从fragment启动Activity
     */
    public static void start(Fragment fragment, Class<?> clz) {
        // The intent is built from the fragment's context, so the fragment should be attached to
        // its host when this is called.
        start(fragment, new Intent(fragment.getContext(), clz));
    }

    /**
     * 从fragment启动Activity
     */
    public static void start(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
    }

    /**
     * 从fragment启动Activity并设置回调
     */
    public static void startForResult(Fragment fragment, Class<?> clz, int requestCode) {
        startForResult(fragment, new Intent(fragment.getContext(), clz), requestCode);
    }

    /**
     * 从fragment启动Activity并设置回调
     */
    public static void startForResult(Fragment fragment, Intent intent, int requestCode) {
        // Starting through the fragment routes the result to that fragment's onActivityResult
        // rather than only the host activity's.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 从fragment启动Activity并设置回调
     */
    public static void startForResultNoAnim(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭Activity
     */
    public static void finish(Activity activity) {
        // A null activity makes this a no-op instead of throwing.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
