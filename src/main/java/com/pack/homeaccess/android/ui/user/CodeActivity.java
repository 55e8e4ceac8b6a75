/*
 * Verifies the SMS code sent to the phone number passed in the "phone" extra. It logs in as soon
 * as the code view reports that input is complete, with no submit button. A 60-second resend
 * countdown starts when the screen opens, and the resend button sends a new "login_mobile" code
 * and restarts it. A successful login stores the access token and posts event-bus notifications.
 * It then goes on to a registration-success screen or returns result 100, depending on the
 * "has_user" extra. Request codes GETCODESEND and LOGINBYMOBILE route server replies in
 * onRequestSuccess.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.EventBusMessage;
import com.pack.homeaccess.android.entity.LoginEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.widget.CustomerCodeView;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CodeActivity extends BaseRxActivity {

    @BindView(R.id.tv_code_time1)
    TextView tvCodeTime;
    @BindView(R.id.tv_code1)
    TextView tvCode;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.CustomerCodeView)
    CustomerCodeView mCustomerCodeView;
    /**
     * Countdown subscription, disposed in onDestroy so its callbacks stop with the screen.
     */
    private Disposable mdDisposable;
    private String codePhone;
    private final int GETCODESEND = 2;
    private final int LOGINBYMOBILE = 3;
    /**
     * Replaced by the "has_user" extra. After login, "0" leads to the registration-success screen
     * and any other value returns to the caller.
     */
    private String has_user = "0";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("");
        codePhone = getIntent().getStringExtra("phone");
        has_user = getIntent().getStringExtra("has_user");
        // Filling the last digit triggers the login request directly, using whatever the code view
        // holds at that moment.
        mCustomerCodeView.setInputCompleteListener(new CustomerCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                showLoadingDialog();
                SendRequest.postLoginByMobile(codePhone, mCustomerCodeView.getEditContent(), LOGINBYMOBILE, mActivity.hashCode());
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

        // The number is shown exactly as received, after a fixed "+86 " prefix.
        tvNumber.setText("验证码已发至+86 " + codePhone);

        // The countdown starts on open, but no code is sent here; only the resend click sends one.
        tvCodeTime.setVisibility(View.VISIBLE);
        tvCode.setVisibility(View.GONE);
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        tvCodeTime.setText(60 - along + "s后重新发送");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        tvCodeTime.setVisibility(View.GONE);
                        tvCode.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe();

    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case GETCODESEND:
                // For a resend reply, status and message are ignored and only the dialog is
                // closed.
                closeLoadingDialog();
                break;
            case LOGINBYMOBILE:
                if (status == 1) {
                    String data = JsonUtil.getDataObjectJson(json);
                    LoginEntity loginEntity = GsonUtil.getObjectFromGson(data, LoginEntity.class);
                    // A status-1 reply whose data cannot be parsed into a LoginEntity shows a
                    // generic failure toast instead of logging in.
                    if (loginEntity != null) {
                        showToast(msg);
                        spUtils.setUser_Access_Token(loginEntity.getAccess_token());
                        EventBusUtils.sendEvent(new EventBusEvent(1));
                        EventBusUtils.sendEvent(new EventBusEvent(5));
                        EventBus.getDefault().post(new EventBusMessage(112233));
                        // The registration-success screen replaces this one; otherwise result 100
                        // tells the caller the login succeeded.
                        if (has_user.equals("0")) {
                            startAndFinishNewAcitvity(RegisterSuccessActivity.class);
                        } else {
                            setResult(100);
                            finishCurrentAty(mContext);
                        }
                    } else {
                        showToast("获取数据失败");
                    }
                } else {
                    showToast(msg);
                }
                // Runs after every login outcome, so the dialog opened by inputComplete is always
                // closed.
                closeLoadingDialog();
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_code;
    }


    @Override
    protected void onDestroy() {
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_code1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code1: //重新发送
                SendRequest.postCodeSend(codePhone, "login_mobile", GETCODESEND, mActivity.hashCode());
                tvCodeTime.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                // Restarts the same countdown, from "60s" down to "1s" and then back to the resend
                // button, and stores the new subscription in mdDisposable.
                mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long along) {
                                tvCodeTime.setText(60 - along + "s后重新发送");
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() {
                                tvCodeTime.setVisibility(View.GONE);
                                tvCode.setVisibility(View.VISIBLE);
                            }
                        })
                        .subscribe();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 with result 1111 closes this screen; every other result is passed to the
        // Umeng share SDK so its login and share callbacks are delivered.
        switch (requestCode) {
            case 11:
                if (resultCode == 1111) {
                    finishCurrentAty(mContext);
                }
                break;
            default:
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
