/*
 * Simple screen that ignores network replies and offers one button, which leads to the order
 * screen.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.utils.PageSwitchUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.ui.index.OrderActivity;

public class OrderIncompleteActivity extends BaseRxActivity {

    /**
     * Opens this screen without a transition animation, passing 1121 to PageSwitchUtil as the
     * request code.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OrderIncompleteActivity.class);
        PageSwitchUtil.startForResultNoAnim(context, intent, 1121);
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleTxt("奖金提现");
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_incomplete;
    }

    @OnClick(R.id.tv_open_order)
    public void onViewClicked(View view) {
        // The id check keeps the handler tied to tv_open_order, the only view the generated
        // binding attaches it to.
        if (view.getId() == R.id.tv_open_order) {
            startNewAcitvity(OrderActivity.class);
            // The order screen is started first, and only then is finishCurrentAty called for this
            // page.
            finishCurrentAty(mContext);
        }
    }
}
