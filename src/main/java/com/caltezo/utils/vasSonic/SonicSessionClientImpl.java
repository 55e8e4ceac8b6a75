/*
 * Sonic session client that forwards load requests to a WebView bound after it is constructed.
 */
package com.caltezo.utils.vasSonic;

import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * 把 Sonic 会话接到 WebView 上：会话就绪后由 WebView 加载页面
 */
public class SonicSessionClientImpl extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        // Loads issued before bindWebView, or while no view is bound, are dropped, not queued.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
