/*
 * Receives WeChat Pay results: the SDK's IWXAPI parses the launching intent and calls onResp,
 * which shows a toast for success, cancellation or failure and closes the screen. onNewIntent
 * repeats this when the activity is reused. The inherited network callbacks are left empty.
 */
package com.pack.homeaccess.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：提示后关闭，PayActivity 回到前台时向服务器查询订单状态
 */
public class WXPayEntryActivity extends BaseRxActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("支付结果");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest result delivered to this reused activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                showToast("支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                showToast("支付已取消");
            } else {
                showToast("支付失败");
            }
        }
        // Runs for every response type, so a non-payment response also closes the screen.
        finish();
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
    }
}
