/*
 * Converter for OkGo requests that turns an HTTP response body into the requested type with Gson.
 * The target comes from the Type given to the constructor, else from the Class, else from the type
 * argument of an anonymous subclass; String targets receive the raw body text.
 */
package com.caltezo.http.callback;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkGo 转换器：用 Gson 把响应体解析成 T
 */
public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    /** 类型取自子类的泛型参数，如 new JsonConvert<Foo>() {} */
    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A response with no body yields null instead of a parse error.
        if (body == null) return null;
        Type target = type != null ? type : clazz;
        if (target == null) {
            // Index 0 is the first type argument, e.g. new JsonConvert<List<Foo>>() {} resolves to
            // List<Foo>, a generic type that a Class object cannot carry.
            target = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        if (target == String.class) return (T) body.string();
        return new Gson().fromJson(body.charStream(), target);
    }
}
