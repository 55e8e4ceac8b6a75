/*
 * Shows a user's settlement application information, fetched with one auth-info request. The
 * loading layout moves through loading, success, no-data or error states according to the reply,
 * and its reload button repeats the fetch. On success the returned phone number is written into
 * the contact line. A reapply button opens the application screen.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.AuthData;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;

/**
 * 用户-入驻信息
 */
public class EnterInfoActivity extends BaseRxActivity {

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.enter_fail_layout)
    LinearLayout enterFailLayout;
    @BindView(R.id.enter_undeal_layout)
    LinearLayout enterUndealLayout;
    @BindView(R.id.enter_success_layout)
    LinearLayout enterSuccessLayout;
    @BindView(R.id.enter_fail_tv)
    TextView enterFailTv;
    @BindView(R.id.reapply_tv)
    TextView reapplyTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Request code matched in both callbacks so only the auth-info reply changes this screen.
     */
    private static final int AUTH_INFO = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("入驻信息");
        // Reload from the error or no-data state runs the same fetch as the first load.
        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // The loading state is set before the request so the progress view stays until a callback
        // changes it.
        loadDataView.setLoadingStatus();
        SendRequest.getAuthMessage(AUTH_INFO, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case AUTH_INFO:
                // Status 1 means the data loaded; any other status shows the no-data state along
                // with the server message.
                if (status == 1) {
                    loadDataView.setSuccessStatus();
                    String data = JsonUtil.getDataObjectJson(json);
                    AuthData entity = GsonUtil.getObjectFromGson(data, AuthData.class);
                    if (null != entity) {
                        // A null entity leaves the success layout shown but the phone line
                        // unchanged.
                        tvPhone.setText(entity.getFail_phone() + "处理！");
                    }
                } else {

                    loadDataView.setNoDataStatus();
                    showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        switch (requestCode) {
            case AUTH_INFO:
                // A failed request shows the error state, whose reload button calls getData again.
                loadDataView.setErrorStatus();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enter_info;
    }

    @OnClick(R.id.reapply_tv)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, ApplyInActivity.class);
        // The extra "applyin" set to 1 is passed to ApplyInActivity when the user reapplies.
        intent.putExtra("applyin", 1);
        startNewAcitvity(intent);
    }
}
