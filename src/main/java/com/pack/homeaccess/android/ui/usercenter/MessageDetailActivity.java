/*
 * Displays one message from the title, time and content passed as intent extras, then reports the
 * message as read by sending its msg_id. The screen's text never waits on the network. The read
 * request matters only for its reply: on status 1 it posts an event bus event carrying 8, and
 * otherwise nothing happens.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.SendRequest;

public class MessageDetailActivity extends BaseRxActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String msg_id;
    private final int READ_MSG = 0x01;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setTitleTxt("信息详情");
        msg_id = getIntent().getStringExtra("msg_id");
        tvTitle.setText(String.valueOf(getIntent().getStringExtra("msg_title")));
        tvTime.setText(String.valueOf(getIntent().getStringExtra("msg_time")));
        tvContent.setText(String.valueOf(getIntent().getStringExtra("msg_content")));
        // Sent once in initView with no loading dialog shown; its reply arrives under READ_MSG.
        SendRequest.getReadMsg(msg_id, READ_MSG, mActivity.hashCode());
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // A failed read request only shows a toast; the message text already on screen stays.
        closeLoadingDialog();
        showToast(msg);
    }

    @OnClick({})
    public void onViewClicked(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        String info = JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);
        switch (requestCode) {

            case READ_MSG:
                // notify the message list that this message has been read
                if (status == 1) {
                    // Posted only when the server status is 1; any other status is dropped without
                    // feedback.
                    EventBusUtils.sendEvent(new EventBusEvent<Integer>(8));
                }
                break;
        }
    }
}
