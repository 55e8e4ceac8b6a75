// Stand-in for JPush (not served): how pushed notifications are shown (defaults: sound, vibrate, lights).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
