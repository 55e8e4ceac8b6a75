/*
 * Shows a screen after registration, titled "registration successful", that offers two next steps.
 * Tapping the info layout sends the user to ApplyInActivity with a type extra of 1. Tapping the
 * deposit layout opens a confirm dialog whose accept button goes to PayActivity. Both next screens
 * are started through startAndFinishNewAcitvity, and this screen makes no network requests of its
 * own.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseRxActivity {

    @BindView(R.id.yajin_layout)
    LinearLayout yajinLayout;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_success;
    }

    /**
     * The back button is hidden, so the screen is left through one of the two layouts.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("注册成功");
        showBack(false);
    }

    /**
     * Only reads the status and message from the response and acts on neither.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {


    }


    /**
     * Routes the two tappable layouts; any other view id does nothing.
     */
    @OnClick({R.id.info_layout, R.id.yajin_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_layout:
                // The "type" extra of 1 is the only data handed to ApplyInActivity.
                Intent intent = new Intent(mActivity, ApplyInActivity.class);
                intent.putExtra("type",1);
                startAndFinishNewAcitvity(intent);
                break;
            case R.id.yajin_layout:
                // The dialog shows a 500 deposit title with cancel and pay buttons. Only the yes
                // button has behaviour: it opens PayActivity and returns true, while the cancel,
                // checkbox and know callbacks are empty.
                IKnowDialog dialog = new IKnowDialog(mContext);
                dialog.setTitle("缴纳保障金¥500")
                        .setContent2("缴纳保障金，有助于接到更多平台订单！可选择从账户余额中缴纳保障金。")
                        .setNoTxt("取消").setYesTxt("支付保障金")
                        .setClickListener(new IKnowDialog.OnClickListener() {
                            @Override
                            public boolean onYesClick() {
                                startAndFinishNewAcitvity(new Intent(mActivity,PayActivity.class));
                                return true;
                            }

                            @Override
                            public void onNoClick() {

                            }

                            @Override
                            public void onCheckBoxClick(boolean isChecked) {

                            }

                            @Override
                            public void onKnowClick() {

                            }
                        }).setShowType(1).show();
                break;
        }
    }

}
