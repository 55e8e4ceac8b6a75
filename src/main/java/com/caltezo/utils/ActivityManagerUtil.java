/*
 * Process-wide singleton holding a stack of activities that callers register, so that all of them
 * can be finished together before the process is killed. Activities enter through addActivity and
 * leave through finishActivity, and appExit drains the stack from the top.
 */
package com.caltezo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的 Activity 栈，用于退出应用
 */
public class ActivityManagerUtil {
    private static ActivityManagerUtil instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized ActivityManagerUtil getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并关闭
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                // Activities that are already closing are skipped, so finish() is not requested
                // twice.
                activity.finish();
            }
        }
    }

    /**
     * 关闭全部 Activity 并结束进程
     */
    public void appExit() {
        while (!activityStack.isEmpty()) {
            // finishActivity removes an entry on every pass, so the loop ends; an activity added
            // twice is removed one occurrence per pass.
            finishActivity(activityStack.peek());
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
