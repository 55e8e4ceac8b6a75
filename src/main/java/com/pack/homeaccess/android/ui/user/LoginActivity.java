/*
 * Runs the login screen, which offers password login, SMS-code login and WeChat authorization, and
 * refuses each of them until the agreement checkbox is ticked. Clicks check the input and send
 * requests through SendRequest, tagged with one of the three request codes and this activity's
 * hashCode. Replies come back to onRequestSuccess or onRequestFail, which branch on that code. A
 * successful login stores the access token, posts events 1 and 5 and message 112233, sets result
 * 100 and closes the screen. Event registration happens in initView and is undone in onDestroy.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.http.OnLoadServiceTimeListener;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.CodeEntity;
import com.pack.homeaccess.android.entity.EventBusMessage;
import com.pack.homeaccess.android.entity.LoginEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.utils.Md5Util;
import com.pack.homeaccess.android.utils.ThirdLoginManager;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.pack.homeaccess.android.utils.UCenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseRxActivity implements ThirdLoginManager.IOAuthLoginedListener {

    /**
     * Read only by the tv_login branch, which sends a hashed and time-encoded form of it, never
     * the raw text.
     */
    @BindView(R.id.ed_psd)
    EditText accountPwdEt;

    /**
     * tvPassType and tvCodeType are the links that switch modes; onViewClicked shows one and hides
     * the other together with its layout.
     */
    @BindView(R.id.tv_mima)
    TextView tvPassType;
    @BindView(R.id.tv_yanzhengm)
    TextView tvCodeType;
    @BindView(R.id.account_phone_et)
    ClearEditText phonePhoneEt;
    @BindView(R.id.tv_agress)
    TextView tvAgrees;
    @BindView(R.id.cb_argeement)
    CheckBox chAgreement;

    @BindView(R.id.ll_mima)
    LinearLayout llPassType;

    @BindView(R.id.ll_yanzhengma)
    LinearLayout llCodeType;


    /**
     * Request codes given to SendRequest and matched again in onRequestSuccess, so the three
     * values must stay distinct.
     */
    private final int LOGINBYACCOUNT = 1;
    private final int GETCODESEND = 2;
    private final int OAUTHUSERLOGIN = 3;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        setTitleTxt("");

        // Builds the clickable agreement links, which needs tvAgrees to be bound and to already
        // hold its full label text.
        Agrees();
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Status and message are parsed once for every branch; status 1 means success, and any
        // other value just shows the server message.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case LOGINBYACCOUNT:
                if (status == 1) {
                    LoginEntity account = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), LoginEntity.class);
                    if (account != null) {
                        showToast(msg);
                        // The token is saved before the events are posted, so anything reacting to
                        // them can already read it.
                        spUtils.setUser_Access_Token(account.getAccess_token());
                        EventBusUtils.sendEvent(new EventBusEvent(1));
                        EventBusUtils.sendEvent(new EventBusEvent(5));
                        EventBus.getDefault().post(new EventBusMessage(112233));
                        setResult(100);
                        finishCurrentAty(mContext);
                    } else {
                        showToast("获取数据失败");
                    }
                } else {
                    showToast(msg);
                }
                // Runs after both outcomes, so the dialog closes whether or not the login
                // succeeded.
                closeLoadingDialog();
                break;
            case GETCODESEND:
                closeLoadingDialog();
                if (status == 1) {
                    CodeEntity code = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), CodeEntity.class);
                    if (code != null) {
                        Intent intent = new Intent(mContext, CodeActivity.class);
                        // The phone is read from the field again when the reply arrives, so an
                        // edit made during the request is what CodeActivity receives.
                        intent.putExtra("phone", phonePhoneEt.getText().toString());
                        intent.putExtra("has_user", code.getHas_user());
                        startNewAcitvity(intent);
                    } else {
                        showToast("获取数据失败");
                    }
                } else {
                    showToast(msg);
                }
                break;
            case OAUTHUSERLOGIN:
                closeLoadingDialog();
                if (status == 1) {
                    CodeEntity codeEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), CodeEntity.class);

                    // A bind id of "0" means the WeChat account is already linked and the embedded
                    // user is logged in directly; any other id is handed to BindMobileActivity to
                    // link a phone number.
                    if (codeEntity.getBind_oauth_id().equals("0")) {
                        LoginEntity account = codeEntity.getUser();
                        showToast(msg);
                        spUtils.setUser_Access_Token(account.getAccess_token());
                        EventBusUtils.sendEvent(new EventBusEvent(1));
                        EventBusUtils.sendEvent(new EventBusEvent(5));
                        EventBus.getDefault().post(new EventBusMessage(112233));
                        setResult(100);
                        finishCurrentAty(mContext);
                    } else {
                        Intent intent = new Intent(mContext, BindMobileActivity.class);
                        intent.putExtra("bind_oauth_id", codeEntity.getBind_oauth_id());
                        startNewAcitvity(intent);
                    }

                } else {
                    showToast(msg);
                }
                break;

        }
    }


    /**
     * One handler for all three request codes: it closes the dialog and shows the failure message.
     */
    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    @OnClick({R.id.tv_mima, R.id.tv_yanzhengm, R.id.account_forget_pwd_tv, R.id.tv_wechat, R.id.tv_getcode, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Each mode button leaves exactly one input layout visible and shows the link back to
            // the other mode.
            case R.id.tv_mima:
                tvPassType.setVisibility(View.GONE);
                llPassType.setVisibility(View.VISIBLE);
                tvCodeType.setVisibility(View.VISIBLE);
                llCodeType.setVisibility(View.GONE);
                break;
            case R.id.tv_yanzhengm:
                tvPassType.setVisibility(View.VISIBLE);
                llPassType.setVisibility(View.GONE);
                tvCodeType.setVisibility(View.GONE);
                llCodeType.setVisibility(View.VISIBLE);
                break;
            case R.id.account_forget_pwd_tv:
                startNewAcitvity(ForgetPwdActivity.class);
                break;
            case R.id.tv_wechat:
                // The same agreement check guards the WeChat, get-code and login branches.
                if (!chAgreement.isChecked()) {
                    ToastUtil.show("请先阅读并同意乐邦入驻协议和隐私政策");
                    return;
                }
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    showToast("请先安装微信");
                    return;
                }
                ThirdLoginManager.getInstance().loginBywx(this);
                // The listener is a singleton field, so this activity receives the callbacks that
                // follow, such as onOAuthLoginSuccess.
                ThirdLoginManager.getInstance().setIOAuthLoginedListener(this);
                break;
            case R.id.tv_getcode:
                if (!chAgreement.isChecked()) {
                    ToastUtil.show("请先阅读并同意乐邦入驻协议和隐私政策");
                    return;
                }
                String phoneAccount = phonePhoneEt.getText().toString();
                // Only emptiness and length are checked: for example, a 10-character entry is
                // rejected, while any 11 characters pass, digits or not.
                if (TextUtils.isEmpty(phoneAccount)) {
                    showToast("请输入手机号码");
                    return;
                } else if (phoneAccount.length() != 11) {
                    showToast("您输入的手机号码格式不正确，请重新输入");
                    return;
                }

                // "login_mobile" is the scene sent with the code request; the reply is handled
                // under GETCODESEND.
                SendRequest.postCodeSend(phoneAccount, "login_mobile", GETCODESEND, mActivity.hashCode());
                break;

            case R.id.tv_login:
                if (!chAgreement.isChecked()) {
                    ToastUtil.show("请先阅读并同意乐邦入驻协议和隐私政策");
                    return;
                }
                final String accountPhone = phonePhoneEt.getText().toString();
                // This field also accepts a member number here, so no length check is applied.
                if (TextUtils.isEmpty(accountPhone)) {
                    showToast("请输入手机号码或会员号");
                    return;
                }
                final String accountPwd = accountPwdEt.getText().toString();
                if (TextUtils.isEmpty(accountPwd)) {
                    showToast("请输入您的登录密码");
                    return;
                }
                // The dialog opens before the asynchronous time request, and every later path
                // closes it: the failure callback, the exception branch, or
                // onRequestSuccess/onRequestFail.
                showLoadingDialog();
                // 用服务器时间加密密码后再登录
                App.loadServiceTime(new OnLoadServiceTimeListener() {
                    @Override
                    public void onSuccess(long serviceTime) {
                        String encodePwd;
                        try {
                            // The MD5 digest is encoded with the server time instead of the device
                            // clock, so a wrong phone clock does not affect the result.
                            String userPwd = Md5Util.MD5(accountPwd);
                            encodePwd = UCenter.getInstance(LoginActivity.this).encode(userPwd, 60, serviceTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeLoadingDialog();
                            showToast("登录失败，请重试");
                            return;
                        }
                        SendRequest.postLoginByAccount(accountPhone, encodePwd, LOGINBYACCOUNT, mActivity.hashCode());
                    }

                    @Override
                    public void onFaile() {
                        closeLoadingDialog();
                        showToast(getString(R.string.lib_net_conn_error));
                    }
                });
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed activity.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


    /**
     * Codes 1 and 7 both close the screen; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent event) {
        switch (event.getCode()) {
            case 1:
                finish();
                break;
            case 7:
                finish();
                break;
        }
    }


    /**
     * Styles two character ranges of the existing label, 6 to 12 and 13 to 17 (end exclusive), as
     * green clickable links; the label needs at least 17 characters, or setSpan throws.
     */
    private void Agrees() {
        SpannableString spannableString = new SpannableString(tvAgrees.getText().toString());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理点击事件
                BrowserActivity.startBrowserActivity(mContext, "服务指南", RequestPage.getInstance().getRegisterAgreementUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置字体颜色
                ds.setColor(Color.parseColor("#00C657"));
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理点击事件
                BrowserActivity.startBrowserActivity(LoginActivity.this, "隐私协议", getString(R.string.user_agreement_url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置字体颜色
                ds.setColor(Color.parseColor("#00C657"));
            }
        }, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgrees.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        tvAgrees.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onOAuthLoginSuccess(SHARE_MEDIA platform, Map<String, String> data) {
        // A null result is dropped with no message; otherwise the openid and access_token are sent
        // to the server under OAUTHUSERLOGIN.
        if (data == null) return;
        SendRequest.oauthUserLogin(data.get("openid"), data.get("access_token"), OAUTHUSERLOGIN, mActivity.hashCode());
    }

    @Override
    public void onOAuthLoginCancel() {
        ToastUtil.show("授权登录取消");
    }

    @Override
    public void onFailure() {
        ToastUtil.show("授权失败");
    }


    @Override
    public void onAuthStart() {
        // Closes any loading dialog when authorization starts, because the WeChat flow takes over
        // the screen.
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 11 with result 1111 closes this screen as well; every other request code
            // goes to UMShareAPI so the share SDK receives its authorization result.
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
