/*
 * Reacts to JPush broadcasts by first reading is_standard and orderId from the JSON extras, then
 * branching on the intent action. When a notification arrives, it may show an order dialog and
 * choose lights, sound, vibration or an mp3 for order types. A tap on a notification opens order
 * detail or the order list. A custom message is posted on EventBus and shown as a local
 * notification through setNotiType and createNotificationChannel, which use the
 * NotificationManager that onReceive stores first.
 */
package com.pack.homeaccess.android.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.caltezo.utils.LogUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.StringUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.base.MyActivityManager;
import com.pack.homeaccess.android.entity.EventBusMessage;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.order.OrderDetailActivity;
import com.pack.homeaccess.android.utils.MediaUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * JPush 广播接收器
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * Shared by every receiver instance; each custom message takes its current value as
     * notification id and then increments it, so successive messages get ids 0, 1, 2 and do not
     * replace each other.
     */
    static int notificationCounter;
    /**
     * Assigned at the start of each onReceive; setNotiType and createNotificationChannel rely on
     * it having been set there first.
     */
    private NotificationManager notificationManager;

    /**
     * 处理 JPush 的注册、自定义消息、通知到达与通知点击
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = intent.getExtras();
        String is_standard = "";
        String orderId = "";
        // getString throws when a key is absent, so a payload without orderId keeps orderId empty;
        // a null bundle or malformed JSON is caught and leaves both values as set before the
        // failure.
        try {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (StringUtil.isEmpty(extras)) {
                is_standard = "";
            } else {
                JSONObject jsonObject = new JSONObject(extras);
                is_standard = jsonObject.getString("is_standard");
                orderId = jsonObject.getString("orderId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtil.e("JPush 用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            processCustomMessage(context, bundle, true);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//通知消息到达
            LogUtil.e("接收到推送下来的通知");
            // The order dialog is shown only while the app is in the foreground and is_standard
            // equals 2.
            if (is_standard.equalsIgnoreCase("2") && !App.isBackground()) {
                App app = (App) App.getAppContext();
                app.showJpushOrderMsgDialog(orderId);
            }

            try {// 开启振动，判断是不是接收订单通知
                BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(App.getAppContext());
                // Makes lights, sound and vibration the default for JPush notifications; the order
                // branch below may replace this builder.
                builder.notificationDefaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                JPushInterface.setDefaultPushNotificationBuilder(builder);
                Bundle bundle_noti = intent.getExtras();
                String extras = bundle_noti.getString(JPushInterface.EXTRA_EXTRA);//获取收到的消息[type值]
                // A notification with no extras makes this throw, which the catch below absorbs.
                JSONObject json = new JSONObject(extras);
                if (json.has("type")) {
                    String type = json.optString("type");
                    // For order types with the reminder setting at 1, a builder without
                    // DEFAULT_SOUND replaces the one above and the bundled mp3 is played instead.
                    if (("rob_success".equals(type) || "rob".equals(type))
                            && SPUtils.getInstance(App.getAppContext()).getOrderReminder() == 1) {
                        BasicPushNotificationBuilder build = new BasicPushNotificationBuilder(App.getAppContext());
                        build.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
                        JPushInterface.setDefaultPushNotificationBuilder(build);
                        MediaUtils.playMp3(App.getAppContext(), R.raw.notification_sound);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//通知消息点击
            Activity mCurrentActivity = MyActivityManager.getInstance().getCurrentActivity();
            // A tap with a non-empty orderId and a live activity opens the detail screen for
            // result with request code 2; any other tap opens the order list.
            if (null != mCurrentActivity && orderId != null && !orderId.isEmpty()) {
                Intent orderIntent = new Intent(mCurrentActivity, OrderDetailActivity.class);
                // The detail screen receives orderId as an int, so the text "123" becomes 123.
                orderIntent.putExtra("orderId", Integer.parseInt(orderId));
                PageSwitchUtil.startForResult(mCurrentActivity, orderIntent, 2);
            } else {
                Intent orderIntent = new Intent(App.getAppContext(), OrderActivity.class);
                // The application context is not an activity, so starting an activity from it
                // needs NEW_TASK.
                orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(orderIntent);
            }
        }
    }

    // 处理透传的自定义消息
    private void processCustomMessage(Context context, Bundle bundle, boolean onlineNoti) {
        if (bundle == null) return;
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);//透传的信息
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);//附加字段的内容
        LogUtil.e("message = " + message);
        LogUtil.e("id_type = " + extras);

        // Posted before the notification is built, so subscribers hear of each custom message even
        // if building fails.
        EventBus.getDefault().post(new EventBusMessage(112233));
        // Post-increment: with the counter at 5, this notification uses id 5 and the counter
        // becomes 6.
        setNotiType(context, message, extras, notificationCounter++, onlineNoti);
    }

    /**
     * 在线推送：显示通知或直接打开首页
     */
    private void setNotiType(Context context, String message, String extra, int notifyID, boolean onlineNoti) {
        // These static app fields are set on every call, whichever branch runs.
        App.home_tab_index = 2;
        App.bJpush = true;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//点击跳转到首页

        if (onlineNoti) {//在线通知
            try {
                // A null message throws here and is caught, so no notification is shown; "<br />"
                // tags are dropped before Html.fromHtml renders the rest.
                String msg = message.replace("<br />", "");
                // The request code is the already incremented counter, one above notifyID, so each
                // message gets its own PendingIntent; FLAG_ONE_SHOT lets it fire once.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notificationCounter, intent, PendingIntent.FLAG_ONE_SHOT);
                // On Android O and later the channel must exist before notifying; calling again
                // with the same id keeps the existing channel.
                createNotificationChannel("3333", context.getString(R.string.channel_name,context.getString(R.string.app_name)));
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "3333");
                // On Android O and later the channel's settings decide sound, so DEFAULT_SOUND
                // takes effect only on older versions.
                notificationBuilder.setContentTitle(context.getString(R.string.channel_name,context.getString(R.string.app_name)))
                        .setContentText(Html.fromHtml(msg))
                        .setContentIntent(resultPendingIntent)
                        .setTicker(Html.fromHtml(msg))
                        .setWhen(System.currentTimeMillis())
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setSmallIcon(R.mipmap.small_logo);
                Notification notification = notificationBuilder.build();
                notificationManager.notify(notifyID, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The non-online path opens MainActivity directly, with NEW_TASK because the context
            // comes from a receiver.
            context.startActivity(intent);
        }
    }

    private void createNotificationChannel(String id, String name) {
        // NotificationChannel exists only from API 26; older versions notify without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    id,
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Lights, badge, vibration and sound are all turned off, so notifications on this
            // channel arrive silently.
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
