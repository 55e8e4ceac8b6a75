// Stand-in for JAnalytics (not served; no analytics service here): init and debug switch do nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }
}
