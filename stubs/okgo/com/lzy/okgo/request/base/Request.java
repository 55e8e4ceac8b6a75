// Stand-in for OkGo 3 (not served): builds the OkHttp request (query or form/multipart body), runs it with retries.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final HttpMethod method;
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;
    private volatile Call call;

    public Request(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
            this.params.fileParamsMap.putAll(params.fileParamsMap);
        }
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    /**
     * Hands the request itself to the adapter, whereas OkGo wraps it in a Call before adapting.
     */
    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** 同步执行，用 converter 转换结果 */
    public T execute() throws Throwable {
        return run(converter);
    }

    /** 异步执行，结果在主线程回调；被取消的请求不回调 */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                Response<T> response;
                try {
                    response = Response.success(Request.this.run(callback));
                } catch (Throwable e) {
                    if (call != null && call.isCanceled()) return;
                    response = Response.error(e);
                }
                final Response<T> result = response;
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getException() == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                    }
                });
            }
        });
    }

    // IOException 时按 retryCount 重试；非 2xx 视为失败
    private T run(Converter<T> converter) throws Throwable {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        okhttp3.Request request = buildRequest();
        for (int retry = OkGo.getInstance().getRetryCount(); ; retry--) {
            call = client.newCall(request);
            try (okhttp3.Response raw = call.execute()) {
                // Every non-2xx status becomes an error here, whereas OkGo sends only 404 and 5xx
                // responses to onError and passes other codes to the converter.
                if (!raw.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + raw.code() + " " + raw.message());
                }
                return converter.convertResponse(raw);
            } catch (IOException e) {
                if (call.isCanceled() || retry <= 0) throw e;
            }
        }
    }

    private okhttp3.Request buildRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (method == HttpMethod.POST || method == HttpMethod.PUT || method == HttpMethod.PATCH || method == HttpMethod.DELETE) {
            return builder.url(url).method(method.name(), params.fileParamsMap.isEmpty() ? formBody() : multipartBody()).build();
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.url(urlBuilder.build()).method(method.name(), null).build();
    }

    private RequestBody formBody() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return body.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return body.build();
    }
}
