/*
 * An Activity base that registers itself with App as an HTTP result listener, keyed by its
 * hashCode, when it is created. When it is destroyed, it unregisters and stops the clients filed
 * under that same key.
 */
package com.pack.homeaccess.android.base;

import android.os.Bundle;

import com.caltezo.http.AsyncHttpClient;
import com.caltezo.http.HttpResult;

/**
 * 带网络请求回调的Activity：以hashCode()为请求标识注册到App，结果由onRequestSuccess/onRequestFail送达
 */
public abstract class BaseRxActivity extends BaseActivity implements AsyncHttpClient.OnLoadResultListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 须在super.onCreate之前注册：initView里就会发请求
        App.addOnLoadResultListener(this, hashCode());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadResult(HttpResult result) {
        // 结果由onRequestSuccess/onRequestFail处理
    }

    @Override
    protected void onDestroy() {
        App.removeLoadResultListener(this);
        // This uses the same hashCode key that onCreate registered with, so it stops the requests
        // filed under that key.
        App.stopInHashcodeClient(hashCode());
        super.onDestroy();
    }
}
