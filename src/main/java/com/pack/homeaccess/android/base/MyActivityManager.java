/*
 * A single process-wide holder for one Activity reference, kept weak so it does not keep a
 * finished activity in memory; it changes only through setCurrentActivity.
 */
package com.pack.homeaccess.android.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前在前台的Activity（弱引用，不阻止回收）
 */
public class MyActivityManager {

    private static final MyActivityManager sInstance = new MyActivityManager();

    private WeakReference<Activity> mCurrentActivityRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        // Returns null before the first set, after a set with null, or once the activity has been
        // garbage-collected.
        return mCurrentActivityRef != null ? mCurrentActivityRef.get() : null;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivityRef = new WeakReference<>(activity);
    }
}
