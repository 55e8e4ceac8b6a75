/*
 * Binds a phone number to an account, using the id passed in the "bind_oauth_id" extra. The user
 * must tick the agreement checkbox and enter an 11-character number before an SMS code can be
 * requested. Requesting a code starts a 60-second countdown label that replaces the send button.
 * Submitting the number and code posts a bind request. Responses come back through
 * onRequestSuccess and onRequestFail, routed by the request codes GETCODESEND and BINDACCOUNT. A
 * successful bind stores the returned access token, posts several event-bus notifications, returns
 * result 100 and closes the screen.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.CodeEntity;
import com.pack.homeaccess.android.entity.EventBusMessage;
import com.pack.homeaccess.android.entity.LoginEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 绑定手机页
 */
public class BindMobileActivity extends BaseRxActivity {
    @BindView(R.id.tv_agress)
    TextView tvAgrees;
    @BindView(R.id.tv_code_time)
    TextView tvCodeTime;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.code)
    ClearEditText phoneCodeEt;
    @BindView(R.id.account_phone_et)
    ClearEditText phonePhoneEt;
    @BindView(R.id.cb_argeement)
    CheckBox chAgreement;
    /**
     * Holds the countdown subscription so onDestroy can dispose it, which stops the timer from
     * updating views after the screen is gone.
     */
    private Disposable mdDisposable;
    /**
     * Request codes sent with each request and matched in onRequestSuccess to tell the code-send
     * reply from the bind reply, so they must stay distinct.
     */
    private final int GETCODESEND = 2;
    private final int BINDACCOUNT =3;
    /**
     * Replaced in initView by the intent extra of the same name, then sent unchanged with the bind
     * request.
     */
    private  String bind_oauth_id = "0";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("绑定手机");
        // Agrees reads the current text of tvAgrees, so it relies on the bound view already
        // holding the agreement sentence from the layout.
        Agrees();
        bind_oauth_id = getIntent().getStringExtra("bind_oauth_id");
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status 1 counts as success only for the bind reply; a code-send reply just shows the
        // server message whatever its status.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case GETCODESEND:
                closeLoadingDialog();
                showToast(msg);
                break;
            case BINDACCOUNT:
                closeLoadingDialog();
                if (status == 1) {
                    // A successful bind carries a data object whose user entry supplies the access
                    // token saved to preferences.
                    String data = JsonUtil.getDataObjectJson(json);
                    CodeEntity codeEntity = GsonUtil.getObjectFromGson(data, CodeEntity.class);
                    LoginEntity loginEntity = codeEntity.getUser();
                    showToast(msg);
                    spUtils.setUser_Access_Token(loginEntity.getAccess_token());
                    EventBusUtils.sendEvent(new EventBusEvent(1));
                    EventBusUtils.sendEvent(new EventBusEvent(5));
                    EventBus.getDefault().post(new EventBusMessage(112233));
                    // Result code 100 is set before finishing so the calling screen can tell that
                    // the bind completed.
                    setResult(100);
                    finishCurrentAty(mContext);
                } else {
                    showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Any failed request, for either request code, closes the loading dialog and shows the
        // failure message.
        closeLoadingDialog();
        showToast(msg);
    }

    @OnClick({R.id.tv_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code: //验证码
                // 发送短信
                if (!chAgreement.isChecked()) {
                    ToastUtil.show("请先阅读并同意优米入驻协议和隐私政策");
                    return;
                }
                String phone = phonePhoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only the length is checked; for example "1380013800" (10 characters) is
                // rejected, while any 11 characters pass.
                if (phone.length() != 11) {
                    showToast("您输入的手机号码格式不正确，请重新输入");
                    return;
                }
                showLoadingDialog();
                // The countdown starts right after the request is posted, without waiting for the
                // server's reply.
                SendRequest.postCodeSend(phone,"bind_mobile", GETCODESEND, mActivity.hashCode());
                tvCodeTime.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                // intervalRange emits 0 through 59, one value per second with the first at once,
                // so the label runs from "60s" (0) down to "1s" (59). It completes after the 60th
                // value.
                mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long along) throws Exception {
                                tvCodeTime.setText(60 - along + "s后重新发送");
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() {
                                // When the countdown ends, the label is hidden and the send button
                                // shown again so a new code can be requested.
                                tvCodeTime.setVisibility(View.GONE);
                                tvCode.setVisibility(View.VISIBLE);
                            }
                        })
                        .subscribe();
                break;
            case R.id.tv_login:
                String phones = phonePhoneEt.getText().toString();
                if (TextUtils.isEmpty(phones)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phones.length() != 11) {
                    showToast("您输入的手机号码格式不正确，请重新输入");
                    return;
                }
                String code = phoneCodeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }
                // For binding, the agreement is checked only after the number and code pass, so
                // input errors are reported first.
                if(!chAgreement.isChecked()){
                    ToastUtil.show("请先阅读并同意优米入驻协议和隐私政策");
                    return;
                }
                // The reply is handled in the BINDACCOUNT branch of onRequestSuccess.
                SendRequest.bindAccount(phones,code,bind_oauth_id,BINDACCOUNT,mActivity.hashCode());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The field is still null if no code was ever requested on this screen.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }


    private void Agrees() {

        SpannableString ss = new SpannableString(tvAgrees.getText().toString());
        // The first link opens the agreement URL from RequestPage in the in-app browser; the
        // second opens AgreementActivity. Both draw their text in the same green.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.startBrowserActivity(mContext,
                        "服务指南",
                        RequestPage.getInstance().getRegisterAgreementUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                /**设置文件颜色*/
                ds.setColor(Color.parseColor("#00C657"));
            }
        };
        ClickableSpan spanPrivate = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startNewAcitvity(AgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                /**设置文件颜色*/
                ds.setColor(Color.parseColor("#00C657"));
            }
        };

        /*设置部分文字点击事件*/
        ss.setSpan(span, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The fixed offsets mark characters 6–11 and 13–16 of the layout text, so that text needs
        // at least 17 characters or setSpan throws. The exclusive flags keep each span from
        // growing when text is inserted at its edges.
        ss.setSpan(spanPrivate, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps once the LinkMovementMethod below is set on the view.
        tvAgrees.setText(ss);
        /*设置TextView可点击*/
        tvAgrees.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child started with request code 11 that returns 1111 closes this screen as well.
        if (requestCode == 11 && resultCode == 1111) {
            finishCurrentAty(mContext);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bindmible;
    }
}
