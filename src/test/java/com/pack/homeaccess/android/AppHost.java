package com.pack.homeaccess.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.caltezo.http.AsyncHttpClient;
import com.caltezo.utils.ActivityManagerUtil;
import com.caltezo.utils.SPUtils;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.standin.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the tests and the start: the server stand-in, a fresh process per test (the
 * app's singletons cleared), and the device's part of starting screens. Robolectric's main looper is
 * paused and driven from the test thread (idle, and waitFor while HTTP answers arrive); so the host
 * runs the main loop itself and drops App's crash-catching loop, which would take the main loop over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected StandInServer server;
    protected App app;
    protected SPUtils sp;

    @Before
    public void startHost() throws Exception {
        // This must run before anything idles the main looper. Once App's posted loop starts, it
        // never hands the looper back to the test.
        dropAppsMainLoop();
        app = (App) RuntimeEnvironment.getApplication();
        server = StandInServer.start(app.getString(R.string.server_url));
        server.reset();
        sp = SPUtils.getInstance(app);
    }

    @After
    public void endProcess() throws Exception {
        // work still under way (HTTP answers, image loads) ends in this test, while its app stands:
        // landing later, it would run this test's screens in the next one's start
        Object client = staticValue(AsyncHttpClient.class, "aClient");
        // Null when no request went through this client in the test.
        if (client != null) {
            Field pool = AsyncHttpClient.class.getDeclaredField("executorService");
            pool.setAccessible(true);
            java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService) pool.get(client);
            executor.shutdown();
            // Waits at most 10 seconds. Tasks still running after that are left running.
            executor.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
        }
        // and the API calls, answered here
        settled();
        com.bumptech.glide.Glide.tearDown();
        idle();
        // and its windows close, so that no layout of theirs is left due for the next test's start
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        // Each removal runs through onMain, which idles the looper, so the windows' detach work
        // runs now.
        for (String name : windows.getViewRootNames()) onMain(() -> windows.removeView(windows.getRootView(name), true));
        // a new process for the next test: the app's singletons go
        clearStatic(AsyncHttpClient.class, "aClient");
        clearStatic(SPUtils.class, "instance");
        clearStatic(ActivityManagerUtil.class, "instance");
        clearStatic(RequestPage.class, "requestPage");
        // FileProvider keeps its path roots in this static cache. Clearing it makes the next app
        // build them from its own directories.
        Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** App.attachBaseContext posts a runnable that runs Looper.loop() for good: the host owns the loop. */
    private static void dropAppsMainLoop() throws Exception {
        android.os.MessageQueue queue = android.os.Looper.getMainLooper().getQueue();
        Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
        Field next = android.os.Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        List<android.os.Message> drop = new ArrayList<>();
        // Walks the queue's linked list directly. The removals happen after the walk, so next
        // pointers are not changed under it.
        for (android.os.Message m = (android.os.Message) head.get(queue); m != null; m = (android.os.Message) next.get(m)) {
            // Matches any nested, anonymous or lambda class of App by the binary-name prefix App$.
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(App.class.getName() + "$")) drop.add(m);
        }
        for (android.os.Message m : drop) m.getTarget().removeCallbacks(m.getCallback());
    }

    private static Object staticValue(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The user has agreed earlier: what SplashActivity does after the agreement. */
    protected void agreed() {
        sp.setIsagreement(1);
        onMain(() -> app.initNeed());
    }

    /** Logs in as a user of the seed data by the app's own request, as LoginActivity does. */
    protected void loggedInAs(String mobile, String password) throws Exception {
        String token = server.login(mobile, password);
        sp.setUser_Access_Token(token);
    }

    // ---- acting on the main thread ----

    protected static void onMain(Runnable r) {
        // Runs directly on the test thread, which is the paused looper's thread, then drains
        // whatever the runnable posted.
        r.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static <T> T onMain(Callable<T> c) {
        // One-element arrays carry the result and the error out of the lambda. Checked exceptions
        // from the callable come out wrapped in RuntimeException.
        Object[] out = new Object[1];
        RuntimeException[] err = new RuntimeException[1];
        onMain(() -> {
            try {
                out[0] = c.call();
            } catch (Exception e) {
                err[0] = new RuntimeException(e);
            }
        });
        if (err[0] != null) throw err[0];
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /**
     * Waits (up to 10 s) for a condition: the paused main looper is run meanwhile, its clock kept in
     * step with the real one, so HTTP answers and delayed posts arrive.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper clock is advanced 20 ms, then 20 ms of real time is slept. This keeps the
            // two clocks roughly even, so delayed posts fire close to when real time says.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached only when the condition never held within the 10 seconds.
        fail("timed out waiting for " + what);
    }

    /** Waits (up to 10 s) till the API calls, which OkGo runs on OkHttp's dispatcher, and those their answers start are answered. */
    protected static void settled() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor calls = (java.util.concurrent.ThreadPoolExecutor) com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().executorService();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // The task count is taken first. If the completed count equals it, the dispatcher had
            // nothing in flight, and idle() then runs the answers it posted.
            long started = calls.getTaskCount();
            boolean answered = calls.getCompletedTaskCount() == started; // their answers are posted to the main looper
            idle();
            // A call started while idling raises the task count, so another round follows. Running
            // out of time returns without failing, unlike waitFor.
            if (answered && calls.getTaskCount() == started) return; // and started no more calls
        }
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // ---- screens ----

    protected static <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        A a = onMain(() -> Robolectric.buildActivity(cls, intent).setup().get());
        idle();
        return a;
    }

    /** The device's part: the screen an activity started is brought up. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // brought up once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static Dialog latestDialog() {
        return onMain(() -> ShadowDialog.getLatestDialog());
    }

    protected static void click(View v) {
        onMain(() -> v.performClick());
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        onMain(() -> ((TextView) a.findViewById(id)).setText(text));
    }

    protected static String text(Activity a, int id) {
        return onMain(() -> ((TextView) a.findViewById(id)).getText().toString());
    }

    /** The text of the latest toast (ToastUtil shows its own view). */
    protected static String toast() {
        return onMain(() -> {
            android.widget.Toast t = ShadowToast.getLatestToast();
            // A toast with no custom view falls back to its plain text. ToastUtil's view is read
            // as its texts joined by spaces.
            return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts(t.getView()));
        });
    }

    /** Every text a view shows, in order (what a user reads on the screen). */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        onMain(() -> collect(root, out));
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped along with all its children. Empty texts are left
        // out, and the walk is depth first in child order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
