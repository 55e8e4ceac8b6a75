/*
 * Keeps an address JSON string in shared static state and parses it into CityEntity objects, and
 * separately reads text files from the app's assets into one string. getCityList parses whatever
 * was last stored through setAddressJson at the moment it is called. getJson only returns its text
 * to the caller and does not store it in the field.
 */
package com.caltezo.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.caltezo.entity.CityEntity;
import com.caltezo.http.GsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LocalJsonResolutionUtils {
    /**
     * Starts empty, so getCityList returns an empty list until a value is set.
     */
    static String addressJson = "";

    public static String getAddressJson() {
        return addressJson;
    }

    public static void setAddressJson(String addressJson) {
        LocalJsonResolutionUtils.addressJson = addressJson;
    }

    /**
     * 获取地区数组
     */
    public static List<CityEntity> getCityList() {
        List<CityEntity> options1Items = new ArrayList<>();
        String json = addressJson;
        // TextUtils.isEmpty is true for null as well as "", so setAddressJson(null) also yields
        // the empty list.
        if (!TextUtils.isEmpty(json)) {
            options1Items = GsonUtil.getListFromGson(json, CityEntity.class);
        }
        return options1Items;
    }

    /**
     * 读取assets中的json文件内容
     *
     * @param context  上下文
     * @param fileName 文件名
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, so lines are joined directly: "{" and "\"a\":1}"
                // become "{\"a\":1}", which is still valid JSON.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // If the asset cannot be opened or read, the text read so far is returned, possibly an
            // empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
