/*
 * Lets the user change their password. The three masked fields are checked locally and, if they
 * pass, the old, new and repeated passwords are sent in one request. The response closes the
 * loading dialog, shows the server message, and finishes the screen when the status is 1.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.SendRequest;

public class ChagePsdActivity extends BaseRxActivity {

    private static final int CHANGE_PSD = 1121;
    @BindView(R.id.et_origin_psd)
    EditText etOriginPsd;
    @BindView(R.id.ed_new_psd)
    EditText edNewPsd;
    @BindView(R.id.ed_new_psd_repeat)
    EditText edNewPsdRepeat;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chage_psd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("\u4fee\u6539\u5bc6\u7801");
        // All three fields mask their input.
        etOriginPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edNewPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edNewPsdRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        // Any status other than 1 keeps the screen open for another try; the message is shown
        // either way.
        if (status == 1) {
            finish();
        }
        showToast(msg);
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }


    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        String originPsd = etOriginPsd.getText().toString();
        String newPsd = edNewPsd.getText().toString();
        String repeatPsd = edNewPsdRepeat.getText().toString();
        // The checks run in order and stop at the first failure: empty old, empty new, new equal
        // to old, empty repeat, then repeat mismatch. For example, old "a" and new "a" stop at the
        // third check before the repeat field is examined.
        if (TextUtils.isEmpty(originPsd)) {
            showToast("\u8bf7\u8f93\u5165\u539f\u5bc6\u7801");
            return;
        }

        if (TextUtils.isEmpty(newPsd)) {
            showToast("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
            return;
        }

        if (originPsd.equals(newPsd)) {
            showToast("\u539f\u5bc6\u7801\u548c\u65b0\u5bc6\u7801\u4e00\u6837");
            return;
        }

        if (TextUtils.isEmpty(repeatPsd)) {
            showToast("\u8bf7\u518d\u6b21\u8f93\u5165\u65b0\u5bc6\u7801");
            return;
        }
        if (!newPsd.equals(repeatPsd)) {
            showToast("\u4e24\u6b21\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u786e\u8ba4");
            return;
        }
        showLoadingDialog();
        // Neither callback looks at requestCode, so CHANGE_PSD only tags the call; any response
        // gets the same handling.
        SendRequest.changeUserPsd(originPsd, newPsd, repeatPsd, CHANGE_PSD, hashCode());
    }
}
