package com.pack.homeaccess.android.ui.order;

import android.view.View;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.base.BaseRxFragment;

public class NavigationFragment extends BaseRxFragment {
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onRequestSuccess(int requestCode, String httpUrl, String httpMethod, ResultBO result, HttpResult.HttpResultLoadState loadState, String hintMsg) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus httpResultStatus, HttpResult.HttpResultLoadState loadState, String errorMsg) {

    }
}
