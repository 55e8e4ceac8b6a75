/*
 * Shows an HTML fragment, passed in through an intent extra, inside a WebView under a title that
 * is cut short when long. startRichTextActivity puts the fragment and title into extras, and
 * initView reads them back, sets up the WebView, wraps the fragment in html and body tags and
 * appends a script that resizes the images. The value stored under PARAM_URL is inserted as
 * markup, not loaded as an address. The network callbacks do nothing.
 */
package com.pack.homeaccess.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;

public class RichTextActivity extends BaseRxActivity {
    public static final String PARAM_URL = "param_url";
    public static final String TITLE = "title";
    private Intent intent = null;
    private String content = "", title = "";

    public static void startRichTextActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(TITLE, title);
        // Stores the launch time in milliseconds alongside the other extras; nothing in this class
        // reads it back.
        intent.putExtra("clickTime", System.currentTimeMillis());
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        intent = getIntent();
        content = intent.getStringExtra(PARAM_URL);
        title = intent.getStringExtra(TITLE);
        if(!TextUtils.isEmpty(title)){
            // Titles longer than 15 characters show only their first 14: a 20-character title
            // shows characters 0 to 13, while a 15-character title is shown whole.
            if(title.length() > 15){
                setTitleTxt(title.substring(0,14));
            }else{
                setTitleTxt(title);
            }
        }
        // Without this, a missing extra would be concatenated below as the literal text null
        // inside the body.
        if(content == null) content = "";
        WebView contentTv = findViewById(R.id.tv_content);
        WebSettings webSettings = contentTv.getSettings();
        // 允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLoadWithOverviewMode(true);
        contentTv.setVerticalScrollBarEnabled(false);
        contentTv.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(true);

        contentTv.getSettings().setBlockNetworkImage(false);
        contentTv.getSettings().setJavaScriptEnabled(true);
        // 默认本地打开链接
        contentTv.setWebViewClient(new WebViewClient());
        // Single-column layout works with the overview-mode setting above to fit the page to the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        content = "<html><body>"+content+"</body></html>";

        // The base URL is null, so relative links in the fragment have no base to resolve against.
        // The script comes after the markup, so when it runs every img element already exists and
        // gets full width with auto height, keeping its aspect ratio.
        contentTv.loadDataWithBaseURL(null, content + "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';}" +
                "</script>", "text/html; charset=UTF-8", "utf-8", null);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
