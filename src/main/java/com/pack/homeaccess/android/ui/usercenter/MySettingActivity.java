/*
 * A settings screen that shows either a set-password row or a change-password row, depending on a
 * stored flag. It also opens the account screens and handles sign-out and account cancellation
 * through confirm dialogs. Sign-out sets RESULT_OK and finishes at once. Cancellation first sends
 * a request tagged LOGOUT, and it sets RESULT_OK and finishes only when the server status is 1.
 * Both paths report the same RESULT_OK, so the opening screen cannot tell them apart from the
 * result code alone.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.user.ForgetPwdActivity;

public class MySettingActivity extends BaseRxActivity {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.rly_btn_set_pwd)
    RelativeLayout rly_btn_set_pwd;
    @BindView(R.id.rly_btn_change_pwd)
    RelativeLayout rly_btn_change_pwd;
    /**
     * Request code for the cancellation request; both network callbacks check it before they act.
     */
    private final int LOGOUT = 111;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("设置");
        // Only the exact string "1" counts as having a password, and any other value shows
        // set-password; equals is called on the returned value, so getHasPassword must not return
        // null here.
        if(spUtils.getHasPassword().equals("1")){
            rly_btn_set_pwd.setVisibility(View.GONE);
            rly_btn_change_pwd.setVisibility(View.VISIBLE);
        } else {
            rly_btn_set_pwd.setVisibility(View.VISIBLE);
            rly_btn_change_pwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rly_btn_user_msg,R.id.rly_btn_set_pwd, R.id.rly_btn_change_pwd, R.id.tv_btn_signout, R.id.rly_btn_msgtip_setting,
            R.id.rly_btn_msgtip_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Set-password reuses ForgetPwdActivity and passes it a title string.
            case R.id.rly_btn_set_pwd: //设置密码
                ForgetPwdActivity.openActivity(mContext,"设置密码");
                break;
            case R.id.rly_btn_change_pwd://修改密码
                PageSwitchUtil.start(mContext, new Intent(mContext, ChagePsdActivity.class));
                break;
            case R.id.rly_btn_user_msg://个人信息
                PageSwitchUtil.start(mContext, new Intent(mContext, UserMessageActivity.class));
                break;
            case R.id.rly_btn_msgtip_setting://消息提醒
                startNewAcitvity(MsgSettingActivity.class);
                break;
            case R.id.rly_btn_msgtip_logout: //注销账号
                // Confirming sends the cancellation request and the screen stays open until the
                // LOGOUT response arrives; the other dialog callbacks do nothing.
                new IKnowDialog(mContext).setContent("注销之后数据将会丢失,请确保当前账号金额数据结清,是否注销?").setNoTxt("取消").setYesTxt("确定").setClickListener(new IKnowDialog.OnClickListener() {
                    @Override
                    public void onKnowClick() {

                    }

                    @Override
                    public boolean onYesClick() {
                        SendRequest.getLogout(LOGOUT, MySettingActivity.this.hashCode());
                        return true;
                    }

                    @Override
                    public void onNoClick() {

                    }

                    @Override
                    public void onCheckBoxClick(boolean isCheck) {

                    }
                }).setShowType(1).show();
                break;
            case R.id.tv_btn_signout: //退出账号
                new IKnowDialog(mContext).setTitle("是否退出登录").setNoTxt("取消").setYesTxt("确定").setClickListener(new IKnowDialog.OnClickListener() {
                    @Override
                    public void onKnowClick() {

                    }

                    @Override
                    public boolean onYesClick() {
                        // Signing out sends no request here; it only reports RESULT_OK and closes
                        // the screen.
                        setResult(RESULT_OK);
                        finishCurrentAty(mContext);
                        return true;
                    }

                    @Override
                    public void onNoClick() {

                    }

                    @Override
                    public void onCheckBoxClick(boolean isCheck) {

                    }
                }).setShowType(1).show();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        if(requestCode == LOGOUT){
            // A status other than 1 shows the server message as a toast and keeps the screen open,
            // so the user can confirm again.
            if (status != 1) {
                showToast(msg);
                return;
            }
            setResult(RESULT_OK);
            finishCurrentAty(mContext);
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
       // Closes the loading dialog for every failure, but only a LOGOUT failure shows a toast.
       closeLoadingDialog();
        if(requestCode == LOGOUT){
            showToast(msg);
        }
    }
}
