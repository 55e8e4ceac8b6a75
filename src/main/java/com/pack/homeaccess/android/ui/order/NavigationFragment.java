/*
 * Hosts the AMap navigation view on which guidance started by NavigationActivity is drawn, and
 * forwards the fragment's lifecycle to that view: creation with the saved state, then resume,
 * pause and destroy.
 */
package com.pack.homeaccess.android.ui.order;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.amap.api.navi.AMapNaviView;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxFragment;

/**
 * 导航地图（显示NavigationActivity发起的高德导航）
 */
public class NavigationFragment extends BaseRxFragment {
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The map view is created here from the saved state, in the Bundle overload; the View
        // overload is left empty.
        mAMapNaviView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    public void onDestroy() {
        mAMapNaviView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }
}
