// Stand-in for OkGo 3 (not served): the concrete request OkGo.get/post/... hand out.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

public class HttpRequest<T> extends Request<T, HttpRequest<T>> {
    public HttpRequest(HttpMethod method, String url) {
        super(method, url);
    }
}
