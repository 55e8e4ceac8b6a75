/*
 * Wraps OkGo GET, POST, PUT, DELETE and multipart upload calls, plus a plain HttpURLConnection
 * file download, behind one shared client whose results come back through Android Handlers. Every
 * OkGo request carries the same signed header set from addHeaders and is tagged with a
 * caller-supplied hash code. Its outcome is packed into an HttpResult and passed through
 * handleResult to handler, which picks either the single listener (code 0) or the listener
 * registered under that hash code in listeners. Downloads run on the cached thread pool and report
 * progress or failure as DownloadMode messages to downHandler, which calls the listener carried
 * inside each message. Callers register a listener before firing a request and can cancel pending
 * OkGo calls with the same hash code through stopInHashcodeClient.
 */
package com.caltezo.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.caltezo.R;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult.HttpResultLoadState;
import com.caltezo.http.HttpResult.HttpResultStatus;
import com.caltezo.utils.AESCrypt;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.DeviceUtil;
import com.caltezo.utils.LogUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.Util;
import com.luck.picture.lib.compress.Luban;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClient {

    /**
     * Message.what code that downHandler treats as a progress update, including the final 100
     * percent report, so receiving it does not by itself mean the transfer has ended.
     */
    private final static int DOWNLOAD_SUCCESS = 1;
    /**
     * Message.what code for a failed download; the DownloadMode in msg.obj then carries the error
     * text, file name, tag and listener.
     */
    private final static int DOWNLOAD_FAIL = 2;
    /**
     * Hash code reserved for the single listener set through setOnLoadResultListener: results
     * tagged 0 go to that listener, and the keyed map is never consulted for them.
     */
    public final static int defauleId = 0;

    /**
     * Shared instance created lazily by getInstance; it keeps whatever Context the first caller
     * passed.
     */
    private static AsyncHttpClient aClient;

    /**
     * Used for the network check, header values, error strings and image compression.
     */
    private Context context;
    /**
     * Cached pool used only by asyncDownload; OkGo requests are dispatched by OkGo, and each
     * upload gets a fresh Thread of its own.
     */
    private ExecutorService executorService;
    /**
     * Listeners keyed by the hash code a caller passes with each request; handler looks a result
     * up here by HttpResult.getHashCode().
     */
    private HashMap<Integer, OnLoadResultListener> listeners;
    /**
     * Single listener for results tagged with defauleId; when set, it takes those results and the
     * map is not looked at.
     */
    private OnLoadResultListener listener;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * client, so every OnLoadResultListener callback arrives on that thread. For each result it
     * calls loadResult first, then onRequestSuccess for SUCCESS or onRequestFail for NET_ERROR and
     * SERVICE_ERROR; a result with any other status gets only loadResult.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HttpResult result = (HttpResult) msg.obj;
            // The hash code copied from the request decides the target: 0 with a single listener
            // set goes there and returns; any other code goes to the keyed map; 0 with no single
            // listener reaches no one.
            int key = result.getHashCode();
            if (key == defauleId && listener != null) {
                listener.loadResult(result);
                if (result.getStatus() == HttpResultStatus.SUCCESS) {
                    LogUtil.d("strbody", result.getEnCoderData() + "");
                    // Second argument is the raw body, third is the ascii2Native-converted text,
                    // and the ResultBO is parsed by Gson from the raw body, not from the converted
                    // one.
                    listener.onRequestSuccess(result.getRequestCode(), result
                            .getUnCoderData(), result.getEnCoderData(), GsonUtil
                            .getObjectFromGson(result.getUnCoderData(),
                                    ResultBO.class), result.getLoad_status(),
                            result.getTag());
                } else if (result.getStatus() == HttpResultStatus.NET_ERROR
                        || result.getStatus() == HttpResultStatus.SERVICE_ERROR) {
                    listener.onRequestFail(result.getRequestCode(),
                            result.getStatus(), result.getLoad_status(),
                            result.getLog());
                }
                // Returning here keeps a result tagged 0 from also reaching the keyed branch
                // below.
                return;
            }
            if (listeners == null) {
                return;
            }
            // A code with no listener in the map, or an exception thrown from inside any callback,
            // lands in the catch below and is only printed, so that result is dropped.
            if (key != defauleId) {
                try {
                    OnLoadResultListener listener = listeners.get(key);
                    listener.loadResult(result);
                    if (result.getStatus() == HttpResultStatus.SUCCESS) {
                        LogUtil.d("strbody", result.getEnCoderData() + "");
                        // Same argument order as the single-listener branch above, so both kinds
                        // of listener see identical values.
                        listener.onRequestSuccess(result.getRequestCode(),
                                result.getUnCoderData(), result.getEnCoderData(),
                                GsonUtil.getObjectFromGson(result.getUnCoderData(),
                                        ResultBO.class), result.getLoad_status(),
                                result.getTag());
                    } else if (result.getStatus() == HttpResultStatus.NET_ERROR
                            || result.getStatus() == HttpResultStatus.SERVICE_ERROR) {
                        listener.onRequestFail(result.getRequestCode(),
                                result.getStatus(), result.getLoad_status(),
                                result.getLog());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 文件下载handler
     */
    private Handler downHandler = new Handler() {
        // 重写此方法，用于接收消息，并根据消息更新UI
        public void handleMessage(Message msg) {
            // The listener travels inside each DownloadMode, so several downloads with different
            // listeners can share this one handler; a message without a listener is dropped before
            // super.handleMessage runs.
            OnDownloadProgressListener downloadListener = msg.obj instanceof DownloadMode ? ((DownloadMode) msg.obj).getListener() : null;
            if (downloadListener == null) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    if (msg.obj instanceof DownloadMode) {
                        DownloadMode mode = (DownloadMode) msg.obj;
                        // Progress is an integer percent from 0 to 100; path is the folder and
                        // file name joined with a slash.
                        downloadListener.onDownloadProgress(mode.getProgress(), mode.getPath(), mode.getFileName(), mode.getTag());
                    }
                    break;
                case DOWNLOAD_FAIL: {
                    if (msg.obj instanceof DownloadMode) {
                        DownloadMode mode = (DownloadMode) msg.obj;
                        // Failure messages reuse the DownloadMode created at the start of
                        // download, so only the error text, file name, tag and listener are filled
                        // in there.
                        downloadListener.onDowanloadError(mode.getErrorMsg(), mode.getFileName(), mode.getTag());
                    }
                }
                break;
            }
            // Reached only after a listener was found; Handler's own handleMessage does nothing.
            super.handleMessage(msg);
        }
    };

    /**
     * Locks on the Context passed in; after the first call creates the instance, later arguments
     * are ignored and the stored instance is returned.
     */
    public static AsyncHttpClient getInstance(Context context) {
        synchronized (context) {
            if (aClient == null) {
                aClient = new AsyncHttpClient(context);
            }
        }
        return aClient;
    }

    /**
     * Public, so new also works; such an instance has its own listener map, Handlers and thread
     * pool, separate from the one getInstance returns.
     */
    public AsyncHttpClient(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // Both are created once per instance; the map starts empty, so keyed results reach no one
        // until addOnLoadResultListener fills it.
        listeners = new HashMap<Integer, OnLoadResultListener>();
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * 加headers
     */
    private HttpHeaders addHeaders() {
        // Builds a fresh header set for each request; every OkGo call attaches it, while download
        // sends none of these headers.
        HttpHeaders headers = new HttpHeaders();

        // User-Agent combines the app version name with the platform's http.agent property; if
        // reading either throws, only this header is left out and the request still goes ahead.
        try {
            headers.put("User-Agent", "DemoClient_App/" + AppUtil.getVersionName(context) + " " + System.getProperty("http.agent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Request-Id is the device IMEI string with the current millisecond time appended
            // directly, with no separator; an exception from the IMEI lookup drops only this
            // header.
            headers.put("Request-Id", DeviceUtil.getIMEI(context) + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These four values are read again below for the sign text, so the headers and the signed
        // text carry the same values.
        headers.put("app-ver", AppUtil.getVersionName(context));
        headers.put("device-os", "android");
        headers.put("os-ver", AppUtil.getSystemVersion());
        headers.put("device-ver", AppUtil.getSystemModel());

        // The signed text lists the four keys in alphabetical order as key=value pairs joined by
        // ampersands, e.g.
        // app-ver=<version>&device-os=android&device-ver=<model>&os-ver=<release>.
        StringBuilder signSb = new StringBuilder();
        signSb.append("app-ver=").append(AppUtil.getVersionName(context))
                .append("&device-os=").append("android")
                .append("&device-ver=").append(AppUtil.getSystemModel())
                .append("&os-ver=").append(AppUtil.getSystemVersion());
        String sign = signSb.toString();
        LogUtil.i("AsyncHttpClient", "sign=" + sign);
        // The AES-encrypted form of that text goes out as the sign header; if encryption throws,
        // the request is sent without a sign header.
        try {
            AESCrypt aescrypt = new AESCrypt();
            String aesSign = aescrypt.encrypt(sign);
            headers.put("sign", aesSign);
            LogUtil.i("AsyncHttpClient", "aesSign=" + aesSign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Accept access-token
        headers.put("access-token", SPUtils.getInstance(context).getUser_Access_Token());
        return headers;
    }

    /**
     * post异步提交
     */
    public void asyncPost(String url, final HashMap<String, String> params, final int requestId, final int hashCode, final HttpResultLoadState load_status, final String tag) {
        // The argument order changes: this overload takes hashCode fourth, the full one takes it
        // last, and itemPosition is filled with Integer.MIN_VALUE. The request has already been
        // handed to OkGo when the two log lines run.
        asyncPost(url, params, requestId, load_status, Integer.MIN_VALUE, tag, hashCode);
        LogUtil.i("AsyncHttpClient", url);
        LogUtil.i("AsyncHttpClient", String.valueOf(params));
    }

    /**
     * post异步提交
     */
    public void asyncPost(final String url, final HashMap<String, String> params, final int requestId, final HttpResultLoadState load_status, final int itemPosition, final String tag, final int hashCode) {
        // Logs each parameter pair; the raw Iterator casts keys and values to String, which
        // matches the HashMap<String, String> declared for params.
        if (params != null && params.size() > 0) {
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry enty = (Map.Entry) iter.next();
                LogUtil.d((String) enty.getKey() + "：" + (String) enty.getValue());
            }
        }
        // With no connection no request is made: a NET_ERROR result carrying the connection-error
        // string goes straight to handler, so the caller still gets onRequestFail.
        if (NetUtil.networkState(context)) {
            // The tag is the caller's hash code, so stopInHashcodeClient with the same code
            // cancels this call.
            OkGo.<String>post(url)
                    .tag(hashCode)
                    .headers(addHeaders())
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtil.i("AsyncHttpClient", "response=" + response);
                            final HttpResult result = new HttpResult();
                            String body;
                            try {
                                body = response.body();
                                // An empty or null body counts as SERVICE_ERROR, yet the body is
                                // still stored below; e.g. a reply with an empty body reaches
                                // onRequestFail, not onRequestSuccess.
                                if (!TextUtils.isEmpty(body)) {
                                    result.setStatus(HttpResultStatus.SUCCESS);
                                    result.setLog("请求成功");
                                } else {
                                    result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                    result.setLog(context.getString(R.string.lib_net_errors));
                                }
                                result.setUnCoderData(body);
                                // The converted copy goes into EnCoderData, which handler passes
                                // as the body argument of onRequestSuccess; an exception here or
                                // in body() turns the whole result into SERVICE_ERROR.
                                result.setEnCoderData(Ascii2NativeUtil.ascii2Native(body));
                            } catch (Exception e) {
                                result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                result.setLog(context.getString(R.string.lib_net_errors));
                                e.printStackTrace();
                            }
                            // Request context is copied onto the result so the listener can tell
                            // calls apart by request id, tag, load state and list position.
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashCode);
                            result.setRequestCode(requestId);
                            // Hands off to handler rather than calling the listener here, so
                            // listener code runs on the client's Looper.
                            handleResult(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Every OkGo error is reported as SERVICE_ERROR with the same generic
                            // string; the response details are only logged.
                            super.onError(response);
                            LogUtil.i("AsyncHttpClient", "response=" + response);
                            HttpResult result = new HttpResult();
                            result.setStatus(HttpResultStatus.SERVICE_ERROR);
                            result.setLog(context.getString(R.string.lib_net_errors));
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashCode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }
                    });
        } else {
            HttpResult result = new HttpResult();
            result.setStatus(HttpResultStatus.NET_ERROR);
            result.setLog(context.getString(R.string.lib_net_conn_error));
            result.setItemPosition(itemPosition);
            result.setTag(tag);
            result.setLoad_status(load_status);
            result.setHashCode(hashCode);
            result.setRequestCode(requestId);
            handleResult(result);
        }
    }

    /**
     * 上传文件+数据
     */
    public void asyncUploadPost(final String url, final HashMap<String, String> params, final LinkedHashMap<String, String> files, final boolean bCompressed, final int requestId, final int hashCode) {
        // Everything below, including the blocking Luban get() call, runs on a new Thread; that
        // thread also performs the network check and builds the headers before handing the call to
        // OkGo.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams param = new HttpParams();

                // Text fields are copied into OkGo's HttpParams; a null map sends no fields.
                if (params != null) {
                    Set<Entry<String, String>> set = params.entrySet();
                    for (Entry<String, String> entry : set) {
                        param.put(entry.getKey(), entry.getValue());
                    }
                }

                if (files != null) {
                    Set<Entry<String, String>> set = files.entrySet();
                    for (Entry<String, String> entry : set) {
                        // Only values StringUtil.isPic accepts are attached as files; any other
                        // path in files is skipped without notice, and an exception for one file
                        // skips just that file.
                        if (StringUtil.isPic(entry.getValue())) {
                            try {
                                File file = new File(entry.getValue());
                                if (bCompressed) {
                                    // Luban compresses a single LocalMedia built from the path and
                                    // get() waits for it; the first result's compressed path
                                    // becomes the uploaded file under the same form key.
                                    File compFile = new File(Luban.with(context).loadMediaData(java.util.Collections.singletonList(com.luck.picture.lib.entity.LocalMedia.parseLocalMedia(file.getPath(), 0, 0))).get().get(0).getCompressPath());
                                    param.put(entry.getKey(), compFile);
                                } else {
                                    param.put(entry.getKey(), file);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The network check comes after the files are prepared, so compression has already
                // run when the result turns out to be NET_ERROR.
                if (NetUtil.networkState(context)) {
                    OkGo.<String>post(url)
                            .tag(hashCode)
                            .headers(addHeaders())
                            .params(param)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    final HttpResult result = new HttpResult();
                                    String body;
                                    try {
                                        body = response.body();
                                        if (!TextUtils.isEmpty(body)) {
                                            result.setStatus(HttpResultStatus.SUCCESS);
                                            result.setLog("请求成功");
                                        } else {
                                            result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                            result.setLog(context.getString(R.string.lib_net_errors));
                                        }
                                        result.setUnCoderData(body);
                                        result.setEnCoderData(Ascii2NativeUtil.ascii2Native(body));
                                    } catch (Exception e) {
                                        result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                        result.setLog(context.getString(R.string.lib_net_errors));
                                        e.printStackTrace();
                                    }
                                    // Upload results set only hash code and request id; tag, load
                                    // state and item position stay at HttpResult's defaults when
                                    // they reach the listener.
                                    result.setHashCode(hashCode);
                                    result.setRequestCode(requestId);
                                    handleResult(result);
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    HttpResult result = new HttpResult();
                                    result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                    result.setLog(context.getString(R.string.lib_net_errors));
                                    result.setHashCode(hashCode);
                                    result.setRequestCode(requestId);
                                    handleResult(result);
                                }
                            });
                } else {
                    HttpResult result = new HttpResult();
                    result.setStatus(HttpResultStatus.NET_ERROR);
                    result.setLog(context.getString(R.string.lib_net_conn_error));
                    result.setHashCode(hashCode);
                    result.setRequestCode(requestId);
                    handleResult(result);
                }
            }
        }).start();
    }

    /**
     * get异步提交
     */
    public void asyncGet(String url, final HashMap<String, String> params, final int requestId, final int hashcode, final HttpResultLoadState load_status, final String tag) {
        // Same argument reshuffle as asyncPost: hashcode moves to the end and itemPosition becomes
        // Integer.MIN_VALUE.
        asyncGet(url, params, requestId, load_status, Integer.MIN_VALUE, tag, hashcode);
        LogUtil.i("AsyncHttpClient", url);
        LogUtil.i("AsyncHttpClient", String.valueOf(params));
    }

    /**
     * get异步提交
     */
    public void asyncGet(final String url, final HashMap<String, String> params, final int requestId, final HttpResultLoadState load_status, final int itemPosition, final String tag, final int hashcode) {
        // Same flow as asyncPost: offline gives NET_ERROR without a request, an empty body gives
        // SERVICE_ERROR, and the tag lets stopInHashcodeClient cancel the call.
        if (NetUtil.networkState(context)) {
            OkGo.<String>get(url)
                    .tag(hashcode)
                    .headers(addHeaders())
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            final HttpResult result = new HttpResult();
                            String body;
                            try {
                                body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    result.setStatus(HttpResultStatus.SUCCESS);
                                    result.setLog("请求成功");
                                } else {
                                    result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                    result.setLog(context.getString(R.string.lib_net_errors));
                                }
                                result.setUnCoderData(body);
                                result.setEnCoderData(Ascii2NativeUtil.ascii2Native(body));
                            } catch (Exception e) {
                                result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                result.setLog(context.getString(R.string.lib_net_errors));
                                e.printStackTrace();
                            }
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            HttpResult result = new HttpResult();
                            result.setStatus(HttpResultStatus.SERVICE_ERROR);
                            result.setLog(context.getString(R.string.lib_net_errors));
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }
                    });
        } else {
            HttpResult result = new HttpResult();
            result.setStatus(HttpResultStatus.NET_ERROR);
            result.setLog(context.getString(R.string.lib_net_conn_error));
            result.setItemPosition(itemPosition);
            result.setTag(tag);
            result.setLoad_status(load_status);
            result.setHashCode(hashcode);
            result.setRequestCode(requestId);
            handleResult(result);
        }
    }

    /**
     * get异步提交
     */
    public void asyncGet(String url, final int hashcode) {
        // Integer.MIN_VALUE goes into requestId here, not itemPosition, so listeners see that
        // value as the request code.
        asyncGet(url, Integer.MIN_VALUE, hashcode);
        LogUtil.i("AsyncHttpClient", url);
    }

    /**
     * get异步提交
     */
    public void asyncGet(final String url, final int requestId, final int hashcode) {
        // Sends no parameters, so any query must already be in url; results carry only hash code
        // and request id.
        if (NetUtil.networkState(context)) {
            OkGo.<String>get(url)
                    .tag(hashcode)
                    .headers(addHeaders())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            final HttpResult result = new HttpResult();
                            String body;
                            try {
                                body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    result.setStatus(HttpResultStatus.SUCCESS);
                                    result.setLog("请求成功");
                                } else {
                                    result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                    result.setLog(context.getString(R.string.lib_net_errors));
                                }
                                result.setUnCoderData(body);
                                result.setEnCoderData(Ascii2NativeUtil.ascii2Native(body));
                            } catch (Exception e) {
                                result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                result.setLog(context.getString(R.string.lib_net_errors));
                                e.printStackTrace();
                            }
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            HttpResult result = new HttpResult();
                            result.setStatus(HttpResultStatus.SERVICE_ERROR);
                            result.setLog(context.getString(R.string.lib_net_errors));
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }
                    });
        } else {
            HttpResult result = new HttpResult();
            result.setStatus(HttpResultStatus.NET_ERROR);
            result.setLog(context.getString(R.string.lib_net_conn_error));
            result.setHashCode(hashcode);
            result.setRequestCode(requestId);
            handleResult(result);
        }
    }


    /**
     * put异步提交
     */
    public void asyncPut(String url, final HashMap<String, String> params, final int requestId, final int hashcode, final HttpResultLoadState load_status, final String tag) {
        // Same argument reshuffle as asyncPost; the full overload below follows the same offline,
        // empty-body and error rules.
        asyncPut(url, params, requestId, load_status, Integer.MIN_VALUE, tag, hashcode);
        LogUtil.i("AsyncHttpClient", url);
        LogUtil.i("AsyncHttpClient", String.valueOf(params));
    }

    /**
     * put异步提交
     */
    public void asyncPut(final String url, final HashMap<String, String> params, final int requestId, final HttpResultLoadState load_status, final int itemPosition, final String tag, final int hashcode) {
        // The HTTP method is the only difference from the POST path; params, headers and tag are
        // attached the same way.
        if (NetUtil.networkState(context)) {
            OkGo.<String>put(url)
                    .tag(hashcode)
                    .headers(addHeaders())
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            final HttpResult result = new HttpResult();
                            String body;
                            try {
                                body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    result.setStatus(HttpResultStatus.SUCCESS);
                                    result.setLog("请求成功");
                                } else {
                                    result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                    result.setLog(context.getString(R.string.lib_net_errors));
                                }
                                result.setUnCoderData(body);
                                result.setEnCoderData(Ascii2NativeUtil.ascii2Native(body));
                            } catch (Exception e) {
                                result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                result.setLog(context.getString(R.string.lib_net_errors));
                                e.printStackTrace();
                            }
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            HttpResult result = new HttpResult();
                            result.setStatus(HttpResultStatus.SERVICE_ERROR);
                            result.setLog(context.getString(R.string.lib_net_errors));
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }
                    });
        } else {
            HttpResult result = new HttpResult();
            result.setStatus(HttpResultStatus.NET_ERROR);
            result.setLog(context.getString(R.string.lib_net_conn_error));
            result.setItemPosition(itemPosition);
            result.setTag(tag);
            result.setLoad_status(load_status);
            result.setHashCode(hashcode);
            result.setRequestCode(requestId);
            handleResult(result);
        }
    }

    /**
     * delete异步提交
     */
    public void asyncDelete(String url, final HashMap<String, String> params, final int requestId, final int hashcode, final HttpResultLoadState load_status, final String tag) {
        // Same argument reshuffle as the other verbs: hashcode moves to the end and itemPosition
        // becomes Integer.MIN_VALUE.
        asyncDelete(url, params, requestId, load_status, Integer.MIN_VALUE, tag, hashcode);
        LogUtil.i("AsyncHttpClient", url);
        LogUtil.i("AsyncHttpClient", String.valueOf(params));
    }

    /**
     * delete异步提交
     */
    public void asyncDelete(final String url, final HashMap<String, String> params, final int requestId, final HttpResultLoadState load_status, final int itemPosition, final String tag, final int hashcode) {
        // DELETE with params attached through OkGo; results are built exactly as in the PUT and
        // POST paths.
        if (NetUtil.networkState(context)) {
            OkGo.<String>delete(url)
                    .tag(hashcode)
                    .headers(addHeaders())
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            final HttpResult result = new HttpResult();
                            String body;
                            try {
                                body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    result.setStatus(HttpResultStatus.SUCCESS);
                                    result.setLog("请求成功");
                                } else {
                                    result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                    result.setLog(context.getString(R.string.lib_net_errors));
                                }
                                result.setUnCoderData(body);
                                result.setEnCoderData(Ascii2NativeUtil.ascii2Native(body));
                            } catch (Exception e) {
                                result.setStatus(HttpResultStatus.SERVICE_ERROR);
                                result.setLog(context.getString(R.string.lib_net_errors));
                                e.printStackTrace();
                            }
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            HttpResult result = new HttpResult();
                            result.setStatus(HttpResultStatus.SERVICE_ERROR);
                            result.setLog(context.getString(R.string.lib_net_errors));
                            result.setItemPosition(itemPosition);
                            result.setTag(tag);
                            result.setLoad_status(load_status);
                            result.setHashCode(hashcode);
                            result.setRequestCode(requestId);
                            handleResult(result);
                        }
                    });
        } else {
            HttpResult result = new HttpResult();
            result.setStatus(HttpResultStatus.NET_ERROR);
            result.setLog(context.getString(R.string.lib_net_conn_error));
            result.setItemPosition(itemPosition);
            result.setTag(tag);
            result.setLoad_status(load_status);
            result.setHashCode(hashcode);
            result.setRequestCode(requestId);
            handleResult(result);
        }
    }

    /**
     * 文件下载
     */
    public void asyncDownload(final String url, final String filePath, final String name, final String tag, final OnDownloadProgressListener listener) {
        // An empty or null name returns at once with no callback, so the listener never hears
        // about that call.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Each download runs on a pooled thread; several can run at once because the cached pool
        // adds threads on demand.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                fileDownload(url, filePath, name, tag, listener);
            }
        });
    }

    /**
     * 文件下载
     */
    protected void fileDownload(String url, String filePath, String name, String tag, OnDownloadProgressListener listener) {
        // Protected and only forwards to download, so a subclass that overrides it changes what
        // each pooled download task does.
        download(url, filePath, name, tag, listener);
    }

    private void download(final String urls, final String filePath, final String fileName, final String tag, final OnDownloadProgressListener listener) {
        // This mode holds only the listener at first; every failure branch fills it with error
        // details, while progress reports use fresh objects.
        DownloadMode mode = new DownloadMode();
        mode.setListener(listener);
        if (NetUtil.networkState(context)) {
            URL url;
            try {
                url = new URL(urls);

                // Connect timeout is 10 s and read timeout 200 s; a stall longer than the read
                // timeout throws and is reported as a failure through the Exception catch.
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                //指定连接超时时间
                con.setConnectTimeout(10 * 1000);
                //如果读取数据时间超过指定时间，那么认为下载失败
                con.setReadTimeout(200 * 1000);
                con.setRequestMethod("GET");
                // Asking for identity encoding keeps the bytes read from the stream in line with
                // Content-Length, which the percentage math below relies on.
                con.setRequestProperty("Accept-Encoding", "identity");
                int status = con.getResponseCode();
                // Only 200 starts writing; any other status sends DOWNLOAD_FAIL with the code in
                // the message.
                if (status == HttpURLConnection.HTTP_OK) {
                    // Content-Length, or -1 when the server does not send it.
                    long totalSize = con.getContentLength();
                    InputStream i = con.getInputStream();
                    //创建写入文件的流
                    RandomAccessFile f = new RandomAccessFile(filePath + "/" + fileName, "rwd");
                    // Truncates any existing file at that path so an older, longer file leaves no
                    // tail; rwd mode writes each chunk's content synchronously to storage. The
                    // folder must already exist, otherwise opening the file throws and the
                    // Exception catch reports failure.
                    f.setLength(0);
                    //定义缓冲区
                    byte[] b = new byte[1024];
                    //读取下载的长度
                    int rel = 0;
                    //已通知的百分比
                    int progress = 0;
                    // Running byte total used for the percentage.
                    long tempSize = 0L;
                    //读数据
                    while ((rel = i.read(b)) != -1) {
                        //写数据
                        f.write(b, 0, rel);
                        // A message goes out only when the integer percent rises, e.g. total 2048
                        // bytes: after 1024 bytes 1024*100/2048 = 50 > 0 sends 50, after 2048
                        // bytes 100 > 50 sends 100, and reads that do not move the percent send
                        // nothing. With an unknown length of -1 the quotient is never positive, so
                        // the loop sends no progress at all.
                        tempSize += rel;
                        //设置进度
                        if (progress < tempSize * 100 / totalSize) {
                            Message message = downHandler.obtainMessage();
                            message.what = DOWNLOAD_SUCCESS;
                            progress = (int) (tempSize * 100 / totalSize);
                            // A new DownloadMode per message, since queued messages would
                            // otherwise share one object whose progress keeps changing before the
                            // handler reads it.
                            mode = new DownloadMode();
                            mode.setListener(listener);
                            mode.setProgress(progress);
                            mode.setTag(tag);
                            mode.setFileName(fileName);
                            mode.setPath(filePath + "/" + fileName);
                            message.obj = mode;
                            downHandler.sendMessage(message);
                        }
                    }

                    //判断是否下载完成
                    if (tempSize == totalSize || totalSize < 0) {
                        // Final 100 report, sent when the byte count equals Content-Length or the
                        // length was unknown; after a known-length download the listener therefore
                        // sees 100 twice, once from the loop and once here. A zero-length body
                        // skips the loop and gets only this one.
                        Message message = downHandler.obtainMessage();
                        message.what = DOWNLOAD_SUCCESS;
                        mode = new DownloadMode();
                        mode.setListener(listener);
                        mode.setProgress(100);
                        mode.setTag(tag);
                        mode.setFileName(fileName);
                        mode.setPath(filePath + "/" + fileName);
                        message.obj = mode;
                        downHandler.sendMessage(message);
                    }
                    //关流
                    i.close();
                    f.close();
                    LogUtil.d("下载情况", "下载完成");
                } else {
                    // The response code is read again for the message; HttpURLConnection returns
                    // the stored code without a new request.
                    Message message = downHandler.obtainMessage();
                    message.what = DOWNLOAD_FAIL;
                    String erorrmis = "请求错误，错误代码" + con.getResponseCode();
                    putDownLoadErrorMsg(mode, fileName, erorrmis, tag);
                    message.obj = mode;
                    downHandler.sendMessage(message);
                    System.out.println("错误代码：" + con.getResponseCode());
                    LogUtil.d("下载情况", "下载失败");
                }
                con.disconnect();
            } catch (Error e) {
                // Errors such as OutOfMemoryError are caught too: Util.gc() runs first, then the
                // failure goes out like any other, with the Error's message as the text.
                Util.gc();
                Message message = downHandler.obtainMessage();
                message.what = DOWNLOAD_FAIL;
                String errormis = e.getMessage();
                putDownLoadErrorMsg(mode, fileName, errormis, tag);
                message.obj = mode;
                downHandler.sendMessage(message);
                System.out.println("e=" + e.toString());
                e.printStackTrace();
            } catch (Exception e) {
                // Covers bad URLs, I/O failures and timeouts; the exception message, which may be
                // null, becomes the error text.
                Message message = downHandler.obtainMessage();
                message.what = DOWNLOAD_FAIL;
                String errormis = e.getMessage();
                putDownLoadErrorMsg(mode, fileName, errormis, tag);
                message.obj = mode;
                downHandler.sendMessage(message);
                e.printStackTrace();
                System.out.println("下载错误 e=" + e.toString());
            }
        } else {
            // Offline downloads fail at once with a fixed message and no connection attempt.
            Message message = downHandler.obtainMessage();
            message.what = DOWNLOAD_FAIL;
            String errormis = "网络未连接";
            putDownLoadErrorMsg(mode, fileName, errormis, tag);
            message.obj = mode;
            downHandler.sendMessage(message);
        }
    }

    /**
     * 将下载失败的原因设置一下
     *
     * @param downloadMode
     * @param fileName
     */
    private void putDownLoadErrorMsg(DownloadMode downloadMode, String fileName, String Error, String tag) {
        // Mutates the passed mode in place; the caller then sends that same object, so the
        // listener set when it was created is kept.
        downloadMode.setErrorMsg(Error);
        downloadMode.setFileName(fileName);
        downloadMode.setTag(tag);
    }


    /**
     * 停止某个连接
     */
    public void stopInHashcodeClient(int hashCode) {
        // Cancels only OkGo calls tagged with this code; downloads over HttpURLConnection are not
        // affected.
        OkGo.getInstance().cancelTag(hashCode);
    }

    private void handleResult(HttpResult result) {
        // A plain Message with what left at 0; handler ignores what and reads only the HttpResult
        // in obj.
        Message msg = new Message();
        msg.obj = result;
        // Queued rather than dispatched directly, so callbacks run later on the handler's Looper
        // even when handleResult is called from that same thread.
        handler.sendMessage(msg);
    }

    public void addOnLoadResultListener(OnLoadResultListener listener, int hashCode) {
        // First registration for a code wins; a later call with the same code is ignored until the
        // old listener is removed. Registering under defauleId does not affect delivery, since
        // handler routes code 0 only to the single listener.
        if (!listeners.containsKey(hashCode)) {
            this.listeners.put(hashCode, listener);
        }
    }

    public void removeLoadResultListener(OnLoadResultListener listener) {
        // Removes one map entry whose value equals the listener; a listener registered under two
        // codes needs two calls.
        this.listeners.values().remove(listener);
    }

    public void setOnLoadResultListener(OnLoadResultListener listener) {
        // Replaces the single listener for code 0; passing null makes results tagged 0 reach no
        // one.
        this.listener = listener;
    }

    /**
     * Receives request outcomes on the handler's Looper: loadResult for every result, followed by
     * onRequestSuccess or onRequestFail depending on the status.
     */
    public interface OnLoadResultListener {
        /**
         * @param result 请求结果
         */
        void loadResult(HttpResult result);

        /**
         * unCoderData is the raw response text, body is its ascii2Native conversion, and mResultBO
         * is Gson's parse of the raw text.
         */
        void onRequestSuccess(int requestId, String unCoderData, String body, ResultBO mResultBO, HttpResultLoadState load_status, String tag);

        void onRequestFail(int requestId, HttpResultStatus status, HttpResultLoadState load_status, String log);
    }

    /**
     * 文件下载监听器
     */
    public interface OnDownloadProgressListener {
        /**
         * @param progress 进度
         * @param path     文件路径
         * @param fileName 文件名
         * @param tag      标签/位置/id
         */
        void onDownloadProgress(int progress, String path, String fileName, String tag);

        /**
         * @param error    错误信息
         * @param fileName 文件名
         * @param tag      标签/位置/id
         */
        void onDowanloadError(String error, String fileName, String tag);
    }
}
