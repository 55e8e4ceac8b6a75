/*
 * Application subclass that holds process-wide state and acts as a static gateway to one shared
 * AsyncHttpClient. onCreate stores the instance and creates the client, so every static helper
 * needs onCreate to have run first. initNeed, which onCreate does not call, sets up push,
 * analytics, OkGo, image loading, activity tracking, StrictMode, sharing and crash reporting.
 * attachBaseContext installs MultiDex and routes main-thread and uncaught exceptions to the crash
 * reporter. The request helpers check the request flag, prefix the host URL and hand off to the
 * client, which delivers results to listeners registered by group id.
 */
package com.pack.homeaccess.android.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.AsyncHttpClient;
import com.caltezo.http.AsyncHttpClient.OnDownloadProgressListener;
import com.caltezo.http.AsyncHttpClient.OnLoadResultListener;
import com.caltezo.http.HttpResult;
import com.caltezo.http.HttpResult.HttpResultLoadState;
import com.caltezo.http.HttpResult.HttpResultStatus;
import com.caltezo.http.OnLoadServiceTimeListener;
import com.caltezo.utils.LogUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.widget.glideimageview.GlideImageLoader;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.dialog.JpushOrderMsgDialog;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.order.OrderDetailActivity;
import com.pack.homeaccess.android.utils.ShareManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Application 的主类
 */

public class App extends Application{
    /**
     * Set in onCreate; every static accessor and helper below reads it, so they return null or
     * throw NullPointerException if used before onCreate.
     */
    private static App app;
    public static boolean bJpush;
    public static boolean bCurrent = false;
    public static boolean isDownLoadApp = false;
    public static int home_tab_index = -1;
    public static boolean isRunning = false;
    /**
     * Starts as an empty string rather than null, so getAddressJson never returns null unless a
     * caller sets it to null.
     */
    private String addressJson = "";

    public static int go_module_index = -1;
    public static int go_module_relationid = -1;
    public static String go_module_relationurl = "";

    public static int refresh_index = 0;

    public static Context getAppContext(){
        return app;
    }

    public static App getApp(){
        return app;
    }

    /**
     * Dereferences app directly, so it throws NullPointerException if called before onCreate.
     */
    public static Resources getAppResources() {
        return app.getResources();
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the client is built so that code reached through getAppContext during
        // client setup already sees a non-null context.
        app =App.this;
        // The client is static and shared; every asyncGet, asyncPost, asyncPut, asyncDelete,
        // upload and download call in this class goes through this one instance.
        client = AsyncHttpClient.getInstance(App.this);
    }

    /**
     * Must be called explicitly on the application instance, for example through getApp(); until
     * it runs, OkGo, push, crash reporting and activity tracking are not set up.
     */
    public void initNeed() {
        // Runs first so that patch loading is in place before the other SDKs start.
        Beta.installTinker();

        ShareManager.getInstance().preinit(this);

        LogUtil.DEBUG_MODE = true;
        // 初始化JPush
        try {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            JAnalyticsInterface.setDebugMode(false);
            JAnalyticsInterface.init(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        //OKHttp的初始化
        initOkHttp();

        //九宫格布局、图片加载初始化
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                // Every grid image is loaded by URL with the placeholder colour shown until it
                // arrives.
                GlideImageLoader.create(imageView).loadImage(url, R.color.placeholder_color);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                // No cached bitmap is supplied for any url.
                return null;
            }
        });

        // Only onActivityResumed does anything; it keeps MyActivityManager pointing at the most
        // recently resumed activity, which showJpushOrderMsgDialog uses as the dialog owner.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        setStrictMode();

        //分享组件初始化
        ShareManager.getInstance().initShare(getApplicationContext());
        // The third argument turns on the crash reporter's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

    }

    /** Set strict mode. */
    protected void setStrictMode() {
        // The thread policy permits every operation, so disk and network access on the main thread
        // are not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        // The VM policy detects every supported violation and only logs it, without stopping the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll().penaltyLog().build());
    }

    /**
     * One dialog instance is reused across push messages while it stays showing on the same
     * activity.
     */
    private JpushOrderMsgDialog jpushOrderMsgDialog;
    public void showJpushOrderMsgDialog(String json){
        final Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        // A new dialog is built when none exists, the old one was dismissed, or the resumed
        // activity changed since it was created; otherwise the open dialog is updated in place.
        if(jpushOrderMsgDialog == null || !jpushOrderMsgDialog.isShowing() || jpushOrderMsgDialog.getOwnerActivity() != activity){
            jpushOrderMsgDialog = new JpushOrderMsgDialog(activity, json).setClickListener(new JpushOrderMsgDialog.OnClickListener() {
                @Override
                public void onScanClick(String orderId) {
                    Intent intent = new Intent(activity,OrderDetailActivity.class);
                    // The order id arrives as a string; if it is not a valid integer, parseInt
                    // throws NumberFormatException and the click does not open the detail page.
                    intent.putExtra("orderId",Integer.parseInt(orderId));
                    // Request code 2 lets the owning activity recognise the result coming back
                    // from the order detail page.
                    PageSwitchUtil.startForResult(activity,intent,2);
                }
            });
            jpushOrderMsgDialog.setOwnerActivity(activity);
        }
        // Runs for both a reused and a freshly built dialog, so an open dialog refreshes its
        // content with the newest message.
        jpushOrderMsgDialog.requestOrderInfo(json);

        // The show check stops a second show call on a dialog that is already visible.
        if(!jpushOrderMsgDialog.isShowing()){
            jpushOrderMsgDialog.show();
        }
    }

    /**
     * 判断程序的状态
     *
     */
    public static boolean isBackground(){
        SPUtils sp = SPUtils.getInstance(app.getApplicationContext());
        // When the agreement flag in preferences is not 1, the method skips the process check and
        // returns false.
        if(sp.getIsAgreement()==1) {
            ActivityManager am = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                // The app's own process is the one whose name equals the package name; other
                // processes are skipped.
                if (appProcess.processName.equals(getAppContext().getPackageName())) {
                    // Foreground and visible both count as not in the background; any other
                    // importance, such as cached or service, returns true.
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        // Also reached when the app's process is missing from the running list.
        return false;
    }

    /**
     * 配置OKHttp
     */
    private void initOkHttp(){
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //超时时间设置
            builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            // Read, write and connect timeouts are each 60 * 1000 ms, which is 60 seconds.
            builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            // Cookies are persisted in shared preferences, so sessions survive process restarts.
            builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
            // OkGo is initialised with this client and retries failed requests up to 3 times.
            OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setRetryCount(3);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Assigned in onCreate; the static helpers below use it without a null check.
     */
    private static AsyncHttpClient client;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed right after the base context is attached so classes from secondary dex files
        // can load during the rest of startup.
        MultiDex.install(this);


        // The posted task runs on the main thread and takes over its message loop. If a message
        // throws an Exception, the catch reports it and the loop starts again, so the main thread
        // keeps processing messages.
        new Handler(getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();//主线程异常后会执行此处，然后循环、
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable("我是奔溃"+e.getMessage())); //保存奔溃信息

                }
            }
        });

        // Exceptions that escape any thread, and errors not caught on the main thread, are passed
        // to the crash reporter with only their message text.
        Thread.setDefaultUncaughtExceptionHandler((thread, e)-> CrashReport.postCatchedException(new Throwable("我是奔溃"+e.getMessage()))); //捕获未捕获的异常、
    }

    // 添加请求结果监听
    public static void addOnLoadResultListener(OnLoadResultListener mOnLoadResultListener, int groupId) {
        // Listeners are grouped by groupId, so stopInHashcodeClient can cancel one group's
        // requests at a time.
        client.addOnLoadResultListener(mOnLoadResultListener,groupId);
    }

    public static void removeLoadResultListener(OnLoadResultListener mOnLoadResultListener) {
        client.removeLoadResultListener(mOnLoadResultListener);
    }

    public static void stopInHashcodeClient(int groupId){client.stopInHashcodeClient(groupId);}


    /**
     * 执行异步post请求
     * @param url		网络链接
     * @param params	网络参数
     * @param requestFlag	请求的flag
     */
    public static void asyncPost(String url, HashMap<String, String> params, int requestFlag, int groupId) throws Exception {
        asyncPost(url, params, requestFlag, groupId, null, "");
    }

    public static void asyncPost(String url, HashMap<String, String> params, int requestFlag, int groupId,
                                 HttpResultLoadState mHttpResultLoadState,String tag)
            throws Exception{
        // A flag of zero or below throws before anything is sent; for example, requestFlag 0 fails
        // here, while 5 passes and identifies the result.
        if(requestFlag<=0){
            throw new Exception("id必须大于0");
        }
        // The relative url is prefixed with the host from getUrl before the client sends it.
        client.asyncPost(getUrl(url), params, requestFlag, groupId, mHttpResultLoadState,tag);
    }

    public static void asyncUploadPost(String url, HashMap<String, String> params,
                                       LinkedHashMap<String, String> files,
                                       boolean isShowLoading,
                                       int requestFlag, int groupId) throws Exception {
        if (requestFlag<=0){
            throw new Exception("id必须大于0");
        }
        // Same flag rule as the other helpers; the files map keeps insertion order, so parts are
        // added in the order given.
        client.asyncUploadPost(getUrl(url), params,files, isShowLoading, requestFlag, groupId);
    }

    /**
     * 执行异步get请求
     * @param url		网络请求路径
     * @param params	网络请求参数
     * @param requestFlag	请求flag
     */
    public static void asyncGet(String url, HashMap<String, String> params, int requestFlag, int groupId) throws Exception {
        // Short overloads pass a null load state and an empty tag to the full versions.
        asyncGet(url, params, requestFlag, groupId, null, "");
    }

    /**
     * 执行异步get请求
     * @param url		网络请求路径
     * @param params	网络请求参数
     * @param requestFlag	请求flag
     * @param mHttpResultLoadState	加载状态监听器
     * @param tag		请求tag
     */
    public static void asyncGet(String url, HashMap<String, String> params, int requestFlag, int groupId,
                                HttpResultLoadState mHttpResultLoadState,String tag)
            throws Exception{
        if(requestFlag<=0){
            throw new Exception("id必须大于0");
        }
        client.asyncGet(getUrl(url), params, requestFlag, groupId, mHttpResultLoadState, tag);
    }

    /**
     * 执行异步put请求
     * @param url		网络请求路径
     * @param params    网络请求参数
     * @param requestFlag   请求flag
     */
    public static void asyncPut(String url, HashMap<String, String> params, int requestFlag, int groupId) throws Exception {
        asyncPut(url, params, requestFlag, groupId, null, "");
    }

    public static void asyncPut(String url, HashMap<String, String> params, int requestFlag, int groupId,
                                HttpResultLoadState mHttpResultLoadState, String tag)
            throws Exception{
        if(requestFlag<=0){
            throw new Exception("id必须大于0");
        }
        client.asyncPut(getUrl(url), params, requestFlag, groupId, mHttpResultLoadState, tag);
    }

    /**
     * 执行异步delete请求
     * @param url		网络请求路径
     * @param params	网络请求参数
     * @param requestFlag	请求flag
     */
    public static void asyncDelete(String url, HashMap<String, String> params, int requestFlag, int groupId) throws Exception {
        asyncDelete(url, params, requestFlag, groupId, null, "");
    }

    public static void asyncDelete(String url, HashMap<String, String> params, int requestFlag, int groupId,
                                   HttpResultLoadState mHttpResultLoadState, String tag)
            throws Exception{
        if(requestFlag<=0){
            throw new Exception("id必须大于0");
        }
        client.asyncDelete(getUrl(url), params, requestFlag, groupId, mHttpResultLoadState, tag);
    }

    public static void downloadFile(String url, String dirPath, String name, String tag, OnDownloadProgressListener listener) {
        // The url is used as given, without the host prefix, and the request flag is not checked.
        client.asyncDownload(url,dirPath,name,tag,listener);
    }


    /**
     * Fetches the server time from COM_SCHEME plus "getTime" and reports it through the listener's
     * onSuccess or onFaile callback.
     */
    public static void loadServiceTime(final OnLoadServiceTimeListener listener) {
        client.setOnLoadResultListener(new OnLoadResultListener() {
            @Override
            public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResultLoadState loadState, String tag) {
            }

            @Override
            public void loadResult(HttpResult mHttpResult) {
                if(listener !=null){
                    // onSuccess fires only when the HTTP status is SUCCESS, the body parses as
                    // JSON and its "status" is 1; the "data" value is then read as a long.
                    if(mHttpResult.getStatus() == HttpResultStatus.SUCCESS){
                        String json = mHttpResult.getUnCoderData();
                        try {
                            JSONObject obj = new JSONObject(json);
                            if(obj.getInt("status") == 1){
                                listener.onSuccess(obj.getLong("data"));
                                return;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Reached on a non-success result, a status other than 1, or a parse error, so
                    // each non-null listener receives exactly one callback.
                    listener.onFaile();
                }
            }

            @Override
            public void onRequestFail(int requestCode, HttpResultStatus status, HttpResultLoadState loadState, String msg) {
            }
        });
        String url = RequestPage.getInstance().COM_SCHEME+"getTime";
        // Calls the client directly with flag 0, so the requestFlag check in the helpers above
        // does not apply.
        client.asyncGet(url,0);
    }

    private static String getUrl(String url){
        // For example, url "getTime" becomes COM_HOST_URL followed by "getTime"; nothing is added
        // between the two parts.
        return RequestPage.getInstance().COM_HOST_URL+url;
    }
}
