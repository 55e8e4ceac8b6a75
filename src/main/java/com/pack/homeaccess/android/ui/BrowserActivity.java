/*
 * Shows a web page in a WebView whose loading goes through a Sonic session, and adds a share mode
 * or a confirmation button chosen by the btn_type extra. doBeforeSetContentViewOnChild reads the
 * extras, normalizes the URL and creates the session before the layout exists. initView then sets
 * up the title bar and WebView, and binds the WebView to the session client, or loads the URL
 * directly when no session was created. In share mode a shop-info request fills shopInfoEntity
 * through onRequestSuccess, and the share button needs it before it can do anything.
 */
package com.pack.homeaccess.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.KeyBoardUtil;
import com.caltezo.utils.Util;
import com.caltezo.utils.vasSonic.SonicJavaScriptInterface;
import com.caltezo.utils.vasSonic.SonicRuntimeImpl;
import com.caltezo.utils.vasSonic.SonicSessionClientImpl;
import com.caltezo.widget.TitleBarLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.MasterShareDialog;
import com.pack.homeaccess.android.entity.MasterShopInfoEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.user.PayActivity;
import com.pack.homeaccess.android.ui.user.RegisterSuccessActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.ShareManager;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicConstants;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 网页浏览 webview 页面
 */

public class BrowserActivity extends BaseRxActivity {
    public static final String PARAM_URL = "param_url";
    public static final String TITLE = "title";
    public static final String HAVE_BTN_TYPE = "btn_type";//1 注册成功界面 2大众可查看页面
    /**
     * Assigned in initView and set to null in onDestroy, so the back handler checks it for null.
     */
    WebView webView;
    /**
     * Null when the engine declines to create a session; every use is guarded for that case.
     */
    private SonicSession sonicSession;
    /**
     * Stays null without a session; initView then falls back to a plain loadUrl.
     */
    private SonicSessionClientImpl sonicSessionClient = null;
    @BindView(R.id.myProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.know_tv)
    TextView knowTv;
    private Intent intent = null;
    private String url = "";
    private String title = "";
    private int haveKnowBtn = 0;
    /**
     * Filled only by a successful shop-info response; until then the share button shows an error
     * toast.
     */
    private MasterShopInfoEntity shopInfoEntity;
    /**
     * Request code passed to SendRequest.masterShopInfo together with this activity's hashCode.
     */
    private final int master_info_id = 123;

    /**
     * The clickTime extra stamps when the page was requested, alongside the loadUrlTime stamp
     * added in initView.
     */
    public static void startBrowserActivity(Context mContext, String title, String paramUrl) {
        Intent intent = new Intent(mContext, BrowserActivity.class);
        intent.putExtra(PARAM_URL, paramUrl);
        intent.putExtra(TITLE, title);
        intent.putExtra("clickTime", System.currentTimeMillis());
        mContext.startActivity(intent);
    }

    /**
     * The same launch with HAVE_BTN_TYPE added, which selects the button mode in initView and
     * onBackPressed.
     */
    public static void startKnowBrowserActivity(Context mContext, String title, String paramUrl,int btnType) {
        Intent intent = new Intent(mContext, BrowserActivity.class);
        intent.putExtra(PARAM_URL, paramUrl);
        intent.putExtra(TITLE, title);
        intent.putExtra(HAVE_BTN_TYPE,btnType);
        intent.putExtra("clickTime", System.currentTimeMillis());
        mContext.startActivity(intent);
    }

    @Override
    public void doBeforeSetContentViewOnChild() {
        super.doBeforeSetContentViewOnChild();
        intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        url = TextUtils.isEmpty(url) || url.startsWith("http") ? url : "http://" + url;
        title = intent.getStringExtra(TITLE);
        haveKnowBtn = intent.getIntExtra(HAVE_BTN_TYPE,0);
        // Without a URL nothing can be shown, so the activity finishes before any Sonic setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // init sonic engine if necessary, or maybe u can do this when application created
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The engine is created once per process; later activities reuse the existing instance.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
        // if it's sonic mode , startup sonic session at first time
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // no cached data; connections are served from the bundled offline page
        sessionConfigBuilder.setCacheInterceptor(new SonicCacheInterceptor(null) {
            @Override
            public String getCacheData(SonicSession session) {
                return null;
            }
        });
        // Every connection the session opens is served by OfflinePkgSessionConnection, which reads
        // a bundled asset instead of the network.
        sessionConfigBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
            @Override
            public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                return new OfflinePkgSessionConnection(BrowserActivity.this, session, intent);
            }
        });
        // create sonic session and run sonic flow
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        // The client is created and bound only when a session exists; initView uses its presence
        // to choose between the Sonic path and a plain load.
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(title)) {
            // Titles over 15 characters are cut to their first 14, e.g. a 20-character title shows
            // 14; titles of up to 15 are shown whole.
            if (title.length() > 15) {
                setTitleTxt(title.substring(0, 14));
            }else{
                setTitleTxt(title);
            }
        }
        // Mode 2 turns the right side of the title bar into a share action and fills in the user's
        // profile panel; mode 1 shows the confirmation button; any other value hides it.
        if (haveKnowBtn == 2){
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_IMG);
            getBaseTitleBar().setRightDrawable(R.mipmap.btn_top_share_b);
            getBaseTitleBar().setRightTextString("分享");
            // Starts the shop-info request right away so shopInfoEntity is usually ready before
            // the user taps share.
            SendRequest.masterShopInfo(master_info_id,hashCode());
            getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shopInfoEntity==null){
                        showToast("用户店铺参数异常");
                        return;
                    }
                    String storeName_str;
                    // Accounts with auth status 1 are shared under the store name, all others
                    // under the user name.
                    if (shopInfoEntity.getSr_auth_status() == 1) {
                        storeName_str = shopInfoEntity.getStorename();
                    } else {
                        storeName_str = shopInfoEntity.getUsername();
                    }
                    ShareManager.getInstance().fillShareViews(mContext, shopInfoEntity.getService_infoStr(), storeName_str, new ShareManager.BitmapCreatCallback() {
                        @Override
                        public void onSuccess(Bitmap shareBitmap) {
                            // The mini-program path carries the user's alias id as master_id, the
                            // same id passed for the H5 share page.
                            String path = String.format(Locale.getDefault(), "/pages/master/master?master_id=%s", spUtils.getUserAliasId());
                            new MasterShareDialog(mContext, "您好，这是我的家通达服务微店", "您好，这是我的家通达服务微店",
                                    "", RequestPage.getInstance().getMasterSharePageH5(String.valueOf(spUtils.getUserAliasId())),
                                    String.valueOf(spUtils.getUserAliasId()), shareBitmap, false).setMiniProgramPath(path)
                                    .show();
                        }
                        // A failed bitmap render does nothing, so no dialog appears.
                        @Override
                        public void onFail() {
                        }
                    });
                }
            });
            findViewById(R.id.layout_share).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_user_name)).setText(spUtils.getUsername());
            ((TextView) findViewById(R.id.tv_mobile)).setText(spUtils.getMobile());
            ((TextView) findViewById(R.id.tv_star)).setText(String.format("%s星级", spUtils.getEvalScore()));
            // Certification and deposit badges pick their filled or empty images; the deposit
            // badge is filled only when the stored deposit parses to more than zero.
            GlideImageUtil.loadHeadCircleImage(mContext, spUtils.getAvatar(), (ImageView) findViewById(R.id.image_head), R.mipmap.user_header_icon);
            ((ImageView) findViewById(R.id.iv_rz)).setImageResource(isApplyin() ? R.mipmap.order_code_info_rz1 : R.mipmap.order_code_info_rz0);
            ((ImageView) findViewById(R.id.iv_bzj)).setImageResource(Double.valueOf(spUtils.getDespot()) > 0 ? R.mipmap.order_code_info_bzj1 : R.mipmap.order_code_info_bzj0);
        }else{
            if (haveKnowBtn == 1){
                knowTv.setVisibility(View.VISIBLE);
                knowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming moves on to the registration-success screen, closes the
                        // keyboard and finishes this page, the same path the back key takes in
                        // this mode.
                        startNewAcitvity(new Intent(BrowserActivity.this, RegisterSuccessActivity.class));
                        KeyBoardUtil.closeKeyBoard(BrowserActivity.this);
                        finishCurrentAty(mContext);
                    }
                });
            }else{
                knowTv.setVisibility(View.GONE);
            }
        }

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != sonicSession) {
                    // Tells the Sonic client the page has finished so the session can complete its
                    // flow.
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The newer request-based callback hands off to the URL-string overload so both
                // API levels share one path.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    // With a session, each resource request is offered to the Sonic client;
                    // returning null lets the WebView load the resource itself.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This app link opens the deposit payment for the missing amount; for example, a
                // limit of 1000 and a stored deposit of 300 pass "700.0" to PayActivity, while a
                // deposit at or above the limit only shows a toast.
                if (url.contains("jtdapp://gotoDeposit")){
                    try {
                        int jine = spUtils.getJine();
                        double yishouJine=Double.valueOf(spUtils.getDespot());
                        if(yishouJine>=jine){
                            showToast("您的保障金金额已达最大值");
                        }else{
                            double yuejine = Util.doubleSubtract(jine,Double.valueOf(spUtils.getDespot()));
                            String beizhu=yuejine+"";
                            PayActivity.startPayActivityWithMoney(mContext,beizhu,1);
                        }
                    }catch (Exception e){
                        // A deposit value that cannot be parsed lands here.
                        showToast("数据有误");
                    }
                }else{
                    // Every other URL is loaded inside this same WebView, and returning true keeps
                    // the system from opening it elsewhere.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        // Removes this interface name before the sonic bridge is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Stamped on the intent before the bridge is built, so SonicJavaScriptInterface receives
        // the intent with this time included.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true); //扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // On the Sonic path the client loads the page once the WebView is bound and clientReady is
        // called; otherwise the URL is loaded directly.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            webView.loadUrl(url);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and made visible again whenever a later load reports
                // less.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Browser history is used up first; only at the first page does the button mode decide the
        // result.
        if (webView != null && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回webView的上一页面
        }else if (haveKnowBtn == 1){
            startNewAcitvity(new Intent(BrowserActivity.this, RegisterSuccessActivity.class));
            KeyBoardUtil.closeKeyBoard(BrowserActivity.this);
            finishCurrentAty(mContext);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed before the WebView it serves, and both are nulled so later
        // checks see them as gone.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_broswer;
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Only a status of 1 stores the shop info; other responses leave the previous value, which
        // may still be null.
        if (JsonUtil.getStatus(json)==1){
            shopInfoEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), MasterShopInfoEntity.class);
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    /**
     * A Sonic connection that answers every request with one HTML file from the app's assets.
     */
    private static class OfflinePkgSessionConnection extends SonicSessionConnection {

        /**
         * Held weakly so the connection does not keep the activity alive; once the activity is
         * collected, connecting fails.
         */
        private final WeakReference<Context> context;

        public OfflinePkgSessionConnection(Context context, SonicSession session, Intent intent) {
            super(session, intent);
            this.context = new WeakReference<Context>(context);
        }

        @Override
        protected int internalConnect() {
            // The asset stream becomes responseStream, which internalGetResponseStream returns and
            // disconnect closes; a missing context or asset returns the unknown error code.
            Context ctx = context.get();
            if (null != ctx) {
                try {
                    AssetManager assetManager = ctx.getAssets();
                    InputStream offlineHtmlInputStream = assetManager.open("sonic-demo-index.html");
                    responseStream = new BufferedInputStream(offlineHtmlInputStream);
                    return SonicConstants.ERROR_CODE_SUCCESS;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return SonicConstants.ERROR_CODE_UNKNOWN;
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            return responseStream;
        }

        @Override
        public void disconnect() {
            if (null != responseStream) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The status is always 200 and the header map and values are always empty, because the
         * content comes from a local file rather than an HTTP server.
         */
        @Override
        public int getResponseCode() {
            return 200;
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return new HashMap<>(0);
        }

        @Override
        public String getResponseHeaderField(String key) {
            return "";
        }
    }
}
