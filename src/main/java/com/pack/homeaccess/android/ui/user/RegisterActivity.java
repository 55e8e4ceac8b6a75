/*
 * Runs the phone-number sign-up screen, which requests an SMS code and then submits the
 * registration form. The click handler checks the inputs locally. It then sends one of two
 * requests, tagged GETCODESEND or REGISTER, and both responses come back through onRequestSuccess
 * or onRequestFail, which branch on that tag. The resend cooldown survives leaving and reopening
 * the screen: a successful code request saves a send time and a duration through spUtils, and
 * startDowntimer rebuilds the countdown from those two saved values.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.entity.EventBusMessage;
import com.pack.homeaccess.android.entity.LoginEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.BrowserActivity;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseRxActivity {


    @BindView(R.id.code_et)
    ClearEditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.countdownview)
    CountdownView countdownview;
    @BindView(R.id.pwd_et)
    ClearEditText pwdEt;
    @BindView(R.id.pwd_again_et)
    ClearEditText pwdAgainEt;
    @BindView(R.id.invite_code_et)
    ClearEditText inviteCodeEt;
    @BindView(R.id.service_dircetion_tv)
    TextView serviceDircetionTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.phone_et)
    ClearEditText phoneEt;


    /**
     * Saved through spUtils as the cooldown length whenever a code is sent, so the value in force
     * is the one saved at the last send, not the current value of this field.
     */
    private  int mintures=60000;//验证码等待时间毫秒
    /**
     * Filled only by the register branch; the code-request branch reads the phone number into a
     * local variable of the same name instead.
     */
    private  String phone;
    private  String code;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    /**
     * Calling startDowntimer here means a cooldown that is still running when the screen is
     * reopened resumes with its remaining time rather than restarting or vanishing.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("注册");
        serviceDircetionTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceDircetionTv.getPaint().setAntiAlias(true);
        // When the countdown reaches zero, the get-code button comes back and the timer is hidden.
        countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener(){

            @Override
            public void onEnd(CountdownView cv) {
                getCodeTv.setVisibility(View.VISIBLE);
                countdownview.setVisibility(View.GONE);
            }
        });
        startDowntimer();


    }

    /**
     * Responses are told apart by the request code passed in the click handler: 1 for the code
     * request, 2 for registration. The status and message are read from the raw json before
     * branching.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState,String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case GETCODESEND: {
                closeLoadingDialog();
                if (status == 1) {
                    // The send time and duration are saved before startDowntimer runs, because
                    // that method reads both values back to work out how much time remains.
                    spUtils.setRegisterTime(System.currentTimeMillis());
                    spUtils.setRegisterCount(mintures);
                    startDowntimer();
                }
                if(status == 0){
                    // A status of 0 on a code request opens a two-button prompt; choosing yes sets
                    // RESULT_OK and closes this screen.
                    new ApplyinPromptDialog(mContext, new String[]{"提醒", "该手机号已注册，验证手机号可直接登录", "取消", "确定"}).setClickListener(new ApplyinPromptDialog.OnClickListener() {
                        @Override
                        public void onYesClick() {
                            setResult(RESULT_OK);
                            finishCurrentAty(mContext);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();

                }else {
                    showToast(msg);
                }
            }
            break;
            case REGISTER: {
                closeLoadingDialog();
                if (status == 1) {
                    showToast(msg);
                    // The data object is parsed as a LoginEntity. When parsing succeeds, its
                    // access token is stored and three events are posted; the agreement page, the
                    // 1111 result and the finish happen whether or not parsing succeeds.
                    String dataJson = JsonUtil.getDataObjectJson(json);
                    LoginEntity registerEntity = GsonUtil.getObjectFromGson(dataJson, LoginEntity.class);
                    if (registerEntity != null) {
                        spUtils.setUser_Access_Token(registerEntity.getAccess_token());
                        EventBusUtils.sendEvent(new EventBusEvent<>(1));
                        EventBusUtils.sendEvent(new EventBusEvent<>(5));
                        EventBus.getDefault().post(new EventBusMessage(112233));
                    }
                    // The agreement page is opened before this screen finishes, and the 1111
                    // result is set so the caller sees that registration went through.
                    BrowserActivity.startKnowBrowserActivity(mContext,"服务指南", RequestPage.getInstance().getRegisterAgreementUrl(),1);
                    mActivity.setResult(1111);
                    finishCurrentAty(mContext);

                } else {
                    showToast(msg);
                }
            }
            break;
            default:
                break;
        }

    }

    /**
     * Request codes sent with each request and matched in both response callbacks; they must stay
     * distinct.
     */
    private final int GETCODESEND = 1;
    private final int REGISTER = 2;

    /**
     * On failure, both request types only close the loading dialog and show the error message.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState,String msg) {
        switch (requestCode) {
            case GETCODESEND:
                closeLoadingDialog();
                showToast(msg);
                break;
            case REGISTER:
                closeLoadingDialog();
                showToast(msg);
                break;
            default:
                break;
        }
    }




    /**
     * Checks run in a fixed order and the first failure shows a toast and returns without sending
     * anything. The phone number must be exactly 11 characters, the code non-empty, the password
     * at least 6 characters and equal to the repeated one. The invite code may be empty.
     */
    @OnClick({R.id.get_code_tv, R.id.service_dircetion_tv, R.id.register_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv: {
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                    return;
                } else if (phone.length() != 11) {
                    showToast("手机号码格式错误");
                    return;
                }
                showLoadingDialog();
                // The activity's hash code is sent along with the request code.
                SendRequest.postCodeSend(phone, "register_mobile", GETCODESEND, mActivity.hashCode());
                break;
            }
            case R.id.service_dircetion_tv:
                BrowserActivity.startBrowserActivity(mContext, "服务指南", RequestPage.getInstance().getRegisterAgreementUrl());
                break;
            case R.id.register_tv:
                phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                    return;
                } else if (phone.length() != 11) {
                    showToast("手机号码格式错误");
                    return;
                }
                code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }
                String password = pwdEt.getText().toString();
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showToast("请输入6-12位的密码，可支持字母、数字及下划线");
                    return;
                }
                String passwordag = pwdAgainEt.getText().toString();
                if (TextUtils.isEmpty(passwordag)) {
                    showToast("请再次输入登录密码");
                    return;
                }
                if (!password.equals(passwordag)) {
                    showToast("两个输入密码不一致，请重新设置");
                    return;
                }
                String inviteCode = inviteCodeEt.getText().toString();
                showLoadingDialog();
                SendRequest.postRegister(phone, code, password, passwordag, inviteCode, REGISTER, mActivity.hashCode());
                break;
            // Finishes this screen, returning to whatever screen opened it.
            case R.id.login_tv:
                finishCurrentAty(mContext);
                break;
        }
    }

    /**
     * Compares the time since the last saved send with the saved duration. For example, if a code
     * was sent 20000 ms ago with a 60000 ms duration, 20000 < 60000, so the button is hidden and
     * the countdown starts at 40000 ms. Once the gap reaches the duration, the button shows again.
     */
    private void startDowntimer(){
        long currentTime=System.currentTimeMillis();
        long registerTime= spUtils.getRegisterTime();
        long subMintues=currentTime-registerTime;
        long adviseMintues= spUtils.getRegisterCount();
        if(subMintues<adviseMintues){
            getCodeTv.setVisibility(View.GONE);
            countdownview.setVisibility(View.VISIBLE);
            countdownview.start(adviseMintues-subMintues);
        }else{
            getCodeTv.setVisibility(View.VISIBLE);
            countdownview.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 with result 1111 passes the same 1111 result on to this screen's caller
        // and closes it, the same result the register branch sets.
        if(requestCode==11 && resultCode==1111){
            setResult(1111);
            finishCurrentAty(mContext);
        }
    }
}
