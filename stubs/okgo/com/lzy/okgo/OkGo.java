// Stand-in for OkGo 3 (not served): global OkHttp client, retry count and main-thread delivery; request factories.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.HttpRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient okHttpClient;
    /**
     * Starts at 0 here, so nothing is retried unless setRetryCount is called; OkGo itself starts
     * at 3.
     */
    private int retryCount;

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** 取消该 tag 下排队和进行中的请求 */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static <T> HttpRequest<T> get(String url) {
        return new HttpRequest<>(HttpMethod.GET, url);
    }

    public static <T> HttpRequest<T> post(String url) {
        return new HttpRequest<>(HttpMethod.POST, url);
    }

    public static <T> HttpRequest<T> put(String url) {
        return new HttpRequest<>(HttpMethod.PUT, url);
    }

    public static <T> HttpRequest<T> delete(String url) {
        return new HttpRequest<>(HttpMethod.DELETE, url);
    }

    public static <T> HttpRequest<T> head(String url) {
        return new HttpRequest<>(HttpMethod.HEAD, url);
    }

    public static <T> HttpRequest<T> patch(String url) {
        return new HttpRequest<>(HttpMethod.PATCH, url);
    }

    public static <T> HttpRequest<T> options(String url) {
        return new HttpRequest<>(HttpMethod.OPTIONS, url);
    }

    public static <T> HttpRequest<T> trace(String url) {
        return new HttpRequest<>(HttpMethod.TRACE, url);
    }
}
