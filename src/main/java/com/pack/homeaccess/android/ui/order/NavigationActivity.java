package com.pack.homeaccess.android.ui.order;

import android.os.Bundle;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.base.BaseRxActivity;

public class NavigationActivity extends BaseRxActivity {
    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onRequestSuccess(int requestCode, String httpUrl, String httpMethod, ResultBO result, HttpResult.HttpResultLoadState loadState, String hintMsg) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus httpResultStatus, HttpResult.HttpResultLoadState loadState, String errorMsg) {

    }
}
