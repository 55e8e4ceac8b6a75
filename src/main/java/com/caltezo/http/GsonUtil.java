/*
 * Converts JSON text into Java objects with Gson, building a fresh Gson instance on every call.
 * Each method catches parse errors and returns a fallback: null for single objects, and an empty
 * or partly filled list for the list variants.
 */
package com.caltezo.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 对json处理的公共类
 *
 */
public class GsonUtil {
    private GsonUtil(){}
    /**
     * 解析出一个Object
     */
    public static <T> T getObjectFromGson(String json, Class<T> object) {
        Gson gson = new Gson();
        T tempData = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                tempData = gson.fromJson(json, object);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
        return tempData;
    }

    /**
     * 解析一个含有泛型的过来的数据
     */
    public static <T> List<T> getListFromGson(String json,  Type type) {
        // Starts as an empty list, so empty input or a failed parse returns an empty list rather
        // than null.
        List<T> data = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if (!TextUtils.isEmpty(json)) {
                data = gson.fromJson(json,type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * 解析一个List<Object>
     */
    public static <T> List<T> getListFromGson(String json, Class<T> object) {
        List<T> data = new ArrayList<>();
        try {
            // Parses into JsonObject elements first and converts each one with the concrete class,
            // because a TypeToken built on the type variable T would not carry the element class
            // at runtime.
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            List<JsonObject> jsonObjs = new Gson().fromJson(json, type);

            // An exception partway through keeps the elements already added, so the caller can get
            // a shortened list.
            for (JsonObject jsonObj : jsonObjs) {

                data.add(new Gson().fromJson(jsonObj, object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * 对含有泛型的解析
     * @param json 接收到的json
     * @param type 当type为template<T>时，type参数对应为Type type = new TypeToken<过来的数据类型<接受的数据格式>>(){}.getType();
     * @param <T> 返回类型为T
     */
    public static <T> T getObjectOrListFromGson(String json,  Type type){
        Gson gson = new Gson();
        try {
            if (!TextUtils.isEmpty(json)){
                return  gson.fromJson(json,type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for empty input or any parse failure.
        return null;
    }
}
