/*
 * Runs the forgotten-password flow: the user enters a phone number, an SMS code and a new password
 * twice, and the screen sends two kinds of request. A tap on get_code_tv validates the phone
 * number and asks for a code. On a success status, the send time and a 60000 ms window are saved
 * in spUtils, and startDowntimer() swaps the button for a countdown. Because initView() also calls
 * startDowntimer(), reopening the screen inside that window resumes the remaining countdown. A tap
 * on comfirm_tv validates all fields and submits the reset. Replies come back through
 * onRequestSuccess and onRequestFail, keyed by GETCODESEND or FINDPWS.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseRxActivity {
    @BindView(R.id.phone_et)
    ClearEditText phoneEt;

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

    @BindView(R.id.comfirm_tv)
    TextView comfirmTv;

    /**
     * Intent extra key used by openActivity() to pass the title and read back in initView().
     */
    private static final String TITLE = "TITLE";
    private String title;

    /**
     * Request code for the SMS code request; each response callback switches on it.
     */
    private final int GETCODESEND = 1;
    /**
     * Request code for the password reset submission.
     */
    private final int FINDPWS = 2;
    /**
     * Length of the cooldown saved after a successful code send; startDowntimer() compares the
     * time elapsed since the send against it.
     */
    private int mintures = 60000;//1分钟的毫秒


    public static void openActivity(Context context, String title) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(TITLE, title);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A null or empty extra falls back to the default title in the branch below.
        title = intent.getStringExtra(TITLE);
        if (title == null || title.isEmpty()) {
            setTitleTxt("忘记密码");
        } else {
            setTitleTxt(title);
        }

        // When the countdown reaches zero, the get-code button comes back so the user can ask for
        // a new code.
        countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                getCodeTv.setVisibility(View.VISIBLE);
                countdownview.setVisibility(View.GONE);
            }
        });

        // Restores any cooldown that is still running from the timestamp saved earlier, so closing
        // and reopening the screen does not allow an early resend.
        startDowntimer();
    }

    /**
     * Installs the same filter on both password fields: after each edit, the last character is
     * kept only if it is a digit, an ASCII letter or an underscore, and is deleted otherwise.
     */
    private void initTextChanged() {
        pwdEt.setOnTextChangedListener(new ClearEditText.TextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable etb) {
                try {
                    // When the field becomes empty, substring(-1, 0) throws
                    // StringIndexOutOfBoundsException; it is caught here, so clearing the field
                    // passes through without change.
                    wdEt(etb);
                } catch (Exception e) {
                }
            }

            private void wdEt(Editable etb) {
                String str=etb.toString();
                // Only the newest character is checked. For example, typing "ab#" deletes the '#'
                // and leaves "ab", but text pasted with a bad character in the middle is kept.
                String str2=str.substring(str.length()-1,str.length());//截取用户输入的最新一个字符
                String regex ="[0-9]*";
                //Pattern是一个正则表达式经过编译后的表现模式。
                Pattern p = Pattern.compile(regex);
                //一个Pattern实例来创建一个Matcher对象。
                Matcher m = p.matcher(str2);
                if(m.matches())
                {
                    return;
                }else {
                    regex="[a-zA-Z]";
                    p = Pattern.compile(regex);
                    //一个Pattern实例来创建一个Matcher对象。
                    m = p.matcher(str2);
                    if(m.matches())
                    {
                        return;
                    }else {
                        if(str2.equals("_"))
                        {
                            return;
                        }
                        else{
                            // Editing the Editable inside afterTextChanged changes the field's
                            // text in place.
                            etb.delete(str.length()-1, str.length());//如果不想等于这些值就删除最新输入那个
                            return;
                        }
                    }
                }
            }
        });
        // Same character filter as above, applied to the confirmation field.
        pwdAgainEt.setOnTextChangedListener(new ClearEditText.TextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable etb) {
                try {
                    wdEt(etb);
                } catch (Exception e) {
                }
            }

            private void wdEt(Editable etb) {
                String str=etb.toString();
                String str2=str.substring(str.length()-1,str.length());//截取用户输入的最新一个字符
                String regex ="[0-9]*";
                //Pattern是一个正则表达式经过编译后的表现模式。
                Pattern p = Pattern.compile(regex);
                //一个Pattern实例来创建一个Matcher对象。
                Matcher m = p.matcher(str2);
                if(m.matches())
                {
                    return;
                }else {
                    regex="[a-zA-Z]";
                    p = Pattern.compile(regex);
                    //一个Pattern实例来创建一个Matcher对象。
                    m = p.matcher(str2);
                    if(m.matches())
                    {
                        return;
                    }else {
                        if(str2.equals("_"))
                        {
                            return;
                        }
                        else{
                            etb.delete(str.length()-1, str.length());//如果不想等于这些值就删除最新输入那个
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO,
                                 HttpResult.HttpResultLoadState loadState, String tag) {
        // Status and message are read from the raw JSON. A status of 1 counts as success for both
        // request codes.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case GETCODESEND:
                closeLoadingDialog();
                if (status == 1) {
                    // The timestamp and the window are saved before startDowntimer() runs, so it
                    // computes an elapsed time near 0 and counts down from about 60000 ms.
                    spUtils.setForgetPwdTime(System.currentTimeMillis());
                    spUtils.setForgetPwdCount(mintures);//60秒
                    startDowntimer();
                }
                // The server message is shown on success and on failure alike.
                showToast(msg);
                break;
            case FINDPWS:
                closeLoadingDialog();
                if (status == 1) {
                    // A successful reset closes the screen.
                    finishCurrentAty(mContext);
                }
                showToast(msg);
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Failures only close the loading dialog and show the message. No timestamp is saved, so
        // the user can ask for a code again at once.
        switch (requestCode){
            case GETCODESEND:
                closeLoadingDialog();
                showToast(msg);
                break;
            case FINDPWS:
                closeLoadingDialog();
                showToast(msg);
                break;
        }
    }

    @OnClick({R.id.get_code_tv, R.id.comfirm_tv})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The phone number is checked only for being non-empty and exactly 11 characters;
                // its content is not checked.
                phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("您输入的手机号码格式不正确，请重新输入");
                    return;
                }
                showLoadingDialog();
                // The reply returns with request code GETCODESEND and is handled in
                // onRequestSuccess or onRequestFail.
                SendRequest.postCodeSend(phone, "find_password_mobile",GETCODESEND,mActivity.hashCode());
                break;
            case R.id.comfirm_tv:
                phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("您输入的手机号码格式不正确，请重新输入");
                    return;
                }
                String code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }
                String pwd=pwdEt.getText().toString();
                // Only the minimum length of 6 characters is checked here.
                if (TextUtils.isEmpty(pwd)||pwd.length()<6) {
                    showToast("请设置6-12位登录密码");
                    return;
                }
                String pwdAgain = pwdAgainEt.getText().toString();
                if (TextUtils.isEmpty(pwdAgain)||pwdAgain.length()<6) {
                    showToast("请再次输入6-12位登录密码");
                    return;
                }
                // The two passwords are compared only after both have passed the length check.
                if(!pwd.equals(pwdAgain)){
                    showToast("两个输入密码不一致，请重新设置");
                    return;
                }
                showLoadingDialog();
                // Both the password and its confirmation are sent, and the reply is routed by
                // FINDPWS.
                SendRequest.postFindPasswordByMobile(phone,code,pwd,pwdAgain,FINDPWS,mActivity.hashCode());
                break;
        }
    }

    /**
     * Decides between the countdown and the get-code button from the values in spUtils. For
     * example, with a send saved 20000 ms ago and a window of 60000, the elapsed time is 20000 and
     * 40000 ms remain, so the countdown starts at 40000. If the elapsed time is equal to or
     * greater than the window, the button is shown.
     */
    private void startDowntimer() {
        long time = spUtils.getForgetPwdTime();
        //记录的时间到当前时间的毫秒数
        long millisLeft = System.currentTimeMillis() - time;
        long totalCount = spUtils.getForgetPwdCount();
        if (millisLeft < totalCount) {
            //没有执行完,继续执行
            getCodeTv.setVisibility(View.GONE);
            countdownview.setVisibility(View.VISIBLE);
            countdownview.start(totalCount - millisLeft);
        } else {
            //已经执行完,显示获取验证码
            getCodeTv.setVisibility(View.VISIBLE);
            countdownview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when the activity started with request code 11 returns result 1111 does this screen
        // pass 1111 on to its own caller and close.
        if(requestCode == 11 && resultCode == 1111){
            setResult(1111);
            finishCurrentAty(mContext);
        }
    }
}
