/*
 * Object exposed to page JavaScript that reports two launch timestamps read from the Intent it was
 * built with.
 */
package com.caltezo.utils.vasSonic;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面里的 window.sonic：取页面打开耗时（clickTime、loadUrlTime 来自启动 Intent）
 */
public class SonicJavaScriptInterface {
    private final Intent intent;

    /** sessionClient 只用于 Sonic 的增量数据接口，本页面不用 */
    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.intent = intent;
    }

    /**
     * On API 17 and up only annotated methods can be called from JavaScript, and calls arrive on a
     * WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public String getPerformance() {
        JSONObject result = new JSONObject();
        try {
            // -1 marks a missing extra, giving for example {"clickTime":-1,"loadUrlTime":-1}.
            result.put("clickTime", intent.getLongExtra("clickTime", -1));
            result.put("loadUrlTime", intent.getLongExtra("loadUrlTime", -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
