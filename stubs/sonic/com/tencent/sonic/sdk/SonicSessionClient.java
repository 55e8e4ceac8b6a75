// Stand-in for VasSonic (not served): the WebView side of a session; loadUrl is the app's to implement.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** WebView 就绪：会话让客户端加载页面 */
    public void clientReady() {
        if (session != null) session.onClientReady();
    }

    /** 无缓存层：页面加载完无需处理 */
    public void pageFinish(String url) {
    }

    /** 无缓存层：返回 null，由 WebView 自行加载资源 */
    public Object requestResource(String url) {
        // VasSonic asks the bound session first.
        return null;
    }

    public abstract void loadUrl(String url);
}
