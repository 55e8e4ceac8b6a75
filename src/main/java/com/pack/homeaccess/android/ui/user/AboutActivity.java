/*
 * Shows the About screen with three rows: one opens the star-level screen directly, and the other
 * two fetch text from the server and then open it in a rich-text page. A click sends a request
 * tagged with a request code. The response arrives later in onRequestSuccess, where the same code
 * picks which field of the parsed CodeEntity to show and which title to use. Only a status of 1
 * opens a page; other statuses and failed requests leave the screen as it is.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.CodeEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.RichTextActivity;

/**
 * 关于我们界面
 */
public class AboutActivity extends BaseRxActivity {
    /**
     * 入驻协议
     */
    private final int GET_SETTLE_IN_DESCRIPTION = 2;
    /**
     * 隐私政策
     */
    private final int GET_SECRECY_DESCRIPTION = 3;

    /**
     * Builds an explicit intent for this activity and starts it from the given context, with no
     * extras.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("关于我们");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about;
    }


    /**
     * The two server-backed rows send the activity's hash code along with a request code. That
     * code must match a case in onRequestSuccess, or the reply is ignored.
     */
    @OnClick({R.id.rly_btn_my_star, R.id.rly_btn_rzxy, R.id.rly_btn_yyzc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_btn_my_star:
                AboutStarActivity.startNew(mContext);
                break;
            case R.id.rly_btn_rzxy:
                SendRequest.getSettleDescription(GET_SETTLE_IN_DESCRIPTION, mActivity.hashCode());
                break;
            case R.id.rly_btn_yyzc:
                SendRequest.getSecrecyDescription(GET_SECRECY_DESCRIPTION, mActivity.hashCode());
                break;
        }
    }


    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

        // Status 1 is the success value checked below; a status of 0, for example, opens nothing.
        int status = JsonUtil.getStatus(json);
        JsonUtil.getMsg(json);

        switch (requestCode) {
            case GET_SETTLE_IN_DESCRIPTION:
                if (status == 1) {
                    // The data object is parsed into CodeEntity, and only its settle-in
                    // description field is read here.
                    CodeEntity data = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), CodeEntity.class);
                    RichTextActivity.startRichTextActivity(this, "入驻协议", data.getSettle_in_description());

                }
                break;
            case GET_SECRECY_DESCRIPTION:
                if (status == 1) {
                    // Same shape as the settle-in case, but the secrecy description field is shown
                    // under the privacy-policy title.
                    CodeEntity data = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), CodeEntity.class);
                    RichTextActivity.startRichTextActivity(this, "隐私政策", data.getSecrecy_description());
                }
                break;
        }
    }


    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }
}
