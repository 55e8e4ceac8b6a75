/*
 * Entry points for GET calls that return an Observable: either the body parsed as a String or a
 * body converted to a generic Type supplied by the caller. Each call sends a fresh, empty header
 * set.
 */
package com.caltezo.http;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * <p>描述：服务器端API接口</p>
 * 1.传入请求参数，如果不需要参数传入null<br>
 * 2.调用get请求，返回异步网络请求Observable<br>
 */
public class ServerApi {
    public static Observable<String> getString(String url, HttpParams params) {
        HttpHeaders headers = new HttpHeaders();
        return RxUtils.request(HttpMethod.GET, url, String.class, params, headers);
    }
    public static<T> Observable<T> getData(Type type, String url, HttpParams params) {
        HttpHeaders headers = new HttpHeaders();
        return RxUtils.request(HttpMethod.GET,url, type, params, headers);
    }
}
