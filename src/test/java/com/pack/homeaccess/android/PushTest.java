/*
 * Drives JPush broadcasts through the app's receivers and checks what each kind produces. A custom
 * message produces an EventBus event and a notification. A received order notification shows a
 * dialog on the screen in front. An opened notification starts an activity. push builds the
 * broadcast intent, sends it on the main thread and idles, so each assertion sees the receiver's
 * finished work. Only the first test subscribes this instance to EventBus, and only around its one
 * push, collecting the posted codes in events. The last test resolves the receiver, service and
 * file provider from the package manager.
 */
package com.pack.homeaccess.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.dialog.JpushOrderMsgDialog;
import com.pack.homeaccess.android.entity.EventBusMessage;
import com.pack.homeaccess.android.receiver.PushTagAliasReceiver;
import com.pack.homeaccess.android.service.JpushService;
import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;
import com.pack.homeaccess.android.ui.order.OrderDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J17: a JPush message arrives as the broadcast PushReceiver reads (the manifest registers it). */
public class PushTest extends AppHost {

    /**
     * Codes of the EventBusMessages posted while this instance is registered. JUnit makes a new
     * instance for each test, so the list starts empty in each one.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus finds this handler by its annotation. The register and unregister calls around the
     * push limit which posts are recorded.
     */
    @Subscribe
    public void onEvent(EventBusMessage message) {
        events.add(message.getCode());
    }

    private static void push(String action, String extras, String message) {
        // The extras JSON always goes under EXTRA_EXTRA. The message body is added only when one
        // is given, so the notification actions carry extras alone.
        Intent intent = new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        if (message != null) intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        // The broadcast is sent on the main thread, and idle() then runs the queued work, so
        // callers can assert as soon as push returns.
        onMain(() -> App.getAppContext().sendBroadcast(intent));
        idle();
    }

    @Test
    public void aCustomMessagePostsTheEventAndANotificationThatOpensHome() throws Exception {
        agreed();
        // Registering before the push and unregistering in finally keeps this test off the default
        // bus even if the push throws.
        EventBus.getDefault().register(this);
        try {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"is_standard\":\"1\",\"orderId\":\"501\"}", "您有新的订单<br />请及时查看");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The single custom message must produce exactly one event, with code 112233.
        assertEquals(java.util.Collections.singletonList(112233), events);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(App.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // The expected text is the pushed message with its "<br />" removed, so the two halves end
        // up joined with nothing between them.
        assertEquals("您有新的订单请及时查看", shadowOf(shown.get(0)).getContentText().toString());
        // getSavedIntent reads the intent wrapped by the notification's PendingIntent. This checks
        // where a tap leads without sending it.
        Intent home = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // home_tab_index is a static field on App, so the receiver's change to 2 can be read here
        // directly.
        assertEquals(2, App.home_tab_index);
    }

    @Test
    public void anOrderPushShowsTheOrderDialogWhoseButtonOpensTheOrder() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        MainActivity main = launch(MainActivity.class);
        // is_standard "2" with type "rob" is the order-push shape. The dialog then shows the order
        // whose id is 501 in the extras.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"is_standard\":\"2\",\"orderId\":\"501\",\"type\":\"rob\"}", null);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof JpushOrderMsgDialog && dialog.isShowing());
        // The dialog fills its fields only after the order is fetched, hence waitFor rather than
        // an immediate read.
        waitFor("the order", () -> ((android.widget.TextView) dialog.findViewById(R.id.tv_order_no)).getText().toString()
                .equals("订单号：JTD20261201001"));
        assertEquals("服务类型：家电清洗", onMain(() -> ((android.widget.TextView) dialog.findViewById(R.id.tv_type)).getText().toString()));
        assertEquals("服务时间：2026-12-12 09:00", onMain(() -> ((android.widget.TextView) dialog.findViewById(R.id.tv_time)).getText().toString()));

        // tv_scan must both close the dialog and start OrderDetailActivity from main, which
        // next(main) then opens.
        click(dialog.findViewById(R.id.tv_scan));
        assertTrue(!dialog.isShowing());
        OrderDetailActivity detail = (OrderDetailActivity) next(main);
        // robbing_tv showing means the order opened from the dialog is still open to grab.
        waitFor("the order to grab", () -> GrabAndQuoteTest.shown(detail, R.id.robbing_tv));
        assertEquals("JTD20261201001", text(detail, R.id.order_number_tv));
    }

    @Test
    public void anOrderPushAfterTheScreenOfTheLastOneWasClosedShowsOnTheScreenInFront() throws Exception {
        loggedInAs("13800000001", "123456");
        agreed();
        // Home is set up, then paused and stopped, so OrderActivity, set up next, is the resumed
        // screen in front when the first push arrives.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
        onMain(() -> home.setup());
        onMain(() -> home.pause().stop());
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class);
        onMain(() -> orders.setup());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"is_standard\":\"2\",\"orderId\":\"501\",\"type\":\"rob\"}", null);
        Dialog first = latestDialog();
        click(first.findViewById(R.id.tv_scan));
        // The screen the first dialog appeared over is destroyed and home comes back in front. The
        // second push must then find a window that still exists.
        onMain(() -> orders.pause().stop().destroy()); // the order list is left: home again
        onMain(() -> home.restart().resume());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"is_standard\":\"2\",\"orderId\":\"502\",\"type\":\"rob\"}", null);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof JpushOrderMsgDialog && dialog.isShowing());
        // Equal window tokens show the second dialog is attached to home's window, not to the
        // destroyed order list's.
        assertSame(home.get().getWindow().getAttributes().token, dialog.getWindow().getAttributes().token); // on the home screen's window
        waitFor("the order", () -> ((android.widget.TextView) dialog.findViewById(R.id.tv_order_no)).getText().toString()
                .equals("订单号：JTD20261201002"));
    }

    @Test
    public void openingANotificationOpensTheOrderOrTheOrderList() throws Exception {
        agreed();
        // With empty extras, the open leads to the order list, and the start is recorded on the
        // application rather than on an activity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "", null); // nothing on screen yet
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), list.getComponent().getClassName());

        loggedInAs("13800000001", "123456");
        MainActivity main = launch(MainActivity.class);
        // With is_standard "1", the open leads to OrderDetailActivity, started from main. The
        // string "504" in the extras arrives as the int extra 504.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"is_standard\":\"1\",\"orderId\":\"504\"}", null);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(504, order.getIntExtra("orderId", 0));
    }

    @Test
    public void theReceiversServiceAndProviderAreRegistered() throws Exception {
        // Limiting the query to the app's own package means only its receivers answer. The first
        // match must be PushTagAliasReceiver.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName()), 0);
        assertEquals(PushTagAliasReceiver.class.getName(), receivers.get(0).activityInfo.name);
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(JpushService.class.getName(), service.serviceInfo.name);
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // every path the authority declares. A non-null answer shows this camera path is covered.
        File photo = new File(Environment.getExternalStorageDirectory(), "jiatd/camerapicture_1.jpg"); // MediaUtils.launchCamera's
        assertNotNull(FileProvider.getUriForFile(app, "com.pack.homeaccess.android.fileprovider", photo));
    }
}
