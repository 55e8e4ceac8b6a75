/*
 * Builds OkGo requests that deliver their parsed body as an RxJava Observable. The short overloads
 * fill in null for params, headers and either the Type or the Class. All of them end in the
 * six-argument method, which picks the request verb, attaches headers and params, chooses a
 * JsonConvert and adapts the request.
 */
package com.caltezo.http;

import com.caltezo.http.callback.JsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * OKGO添加RxJava支持
 * Rx请求封装管理类
 */
public class RxUtils {
    public static <T> Observable<T> request(HttpMethod method, String url, Type type) {
        return request(method, url, type, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Type type, HttpParams params) {
        return request(method, url, type, params, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Type type, HttpParams params, HttpHeaders headers) {
        // Passes null for the Class so the Type decides the converter.
        return request(method, url, type, null, params, headers);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> cls) {
        return request(method, url, cls, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> cls, HttpParams params) {
        return request(method, url, cls, params, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Class<T> cls, HttpParams params, HttpHeaders headers) {
        // Passes null for the Type so the Class decides the converter.
        return request(method, url, null, cls, params, headers);
    }
    /**
     * A Type wins over a Class when both are given; with neither, the no-argument JsonConvert is
     * used.
     */
    public static <T> Observable<T> request(HttpMethod method, String url, Type type, Class<T> cls, HttpParams params, HttpHeaders headers) {
        Request<T, ? extends Request> request;
        // Any method not listed below, including null, falls back to GET.
        if(method==HttpMethod.GET)
        request= OkGo.<T>get(url);
        else if(method==HttpMethod.POST)
            request = OkGo.<T>post(url);
        else if(method==HttpMethod.PUT)
            request = OkGo.<T>put(url);
        else if(method==HttpMethod.DELETE)
            request = OkGo.<T>delete(url);
        else if(method==HttpMethod.HEAD)
            request = OkGo.<T>head(url);
        else if(method==HttpMethod.PATCH)
            request = OkGo.<T>patch(url);
        else if(method==HttpMethod.OPTIONS)
            request = OkGo.<T>options(url);
        else if(method==HttpMethod.TRACE)
            request = OkGo.<T>trace(url);
        else
            request=OkGo.<T>get(url);
        request.headers(headers);
        request.params(params);
        if (type != null)       request.converter(new JsonConvert<T>(type));
        else if (cls != null)   request.converter(new JsonConvert<T>(cls));
        else                    request.converter(new JsonConvert<T>());
        // ObservableBody makes the Observable emit the converted body rather than the whole
        // response object.
        return request.adapt(new ObservableBody<T>());
    }
}
