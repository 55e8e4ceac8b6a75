/*
 * Shows two reminder switches, one for order reminders and one for door reminders, whose state
 * spUtils stores as 1 for on and 2 for off. Tapping a switch records which one in type, shows a
 * loading dialog and asks the server for the opposite of the stored value. The stored value and
 * the icon flip only when the reply has status 1. Because type is shared, the reply handler acts
 * on whichever switch was tapped last.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.SendRequest;

public class MsgSettingActivity extends BaseRxActivity {
    /**
     * 按钮反显
     *
     * 1  选中开启 2 未选中 关闭
     */
    @BindView(R.id.iv_getorder_voice_tip)
    ImageView ivGetorderVoiceTip;
    @BindView(R.id.iv_gohome_msg_tip)
    ImageView ivGohomeMsgTip;

    /**
     * Request code for both switch updates; the reply handler tells them apart only by type.
     */
    private final int REMINDERUPDATE = 0x01;

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    /**
     * Set in onViewClicked before each request and read in onRequestSuccess; it is null until the
     * first tap, and while null the success branch changes nothing.
     */
    private String type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("消息提醒");
        // No request is made on open, so the overlay is set to success at once and both icons come
        // from the stored values; any value other than 1 shows the switch as off.
        loadDataView.setSuccessStatus();

        if (spUtils.getOrderReminder() == 1) {
            ivGetorderVoiceTip.setImageResource(R.mipmap.selected_switch_icon);
        } else {
            ivGetorderVoiceTip.setImageResource(R.mipmap.unselected_switch_icon);
        }

        if (spUtils.getDoorReminder() == 1){
            ivGohomeMsgTip.setImageResource(R.mipmap.selected_switch_icon);
        }else {
            ivGohomeMsgTip.setImageResource(R.mipmap.unselected_switch_icon);
        }

    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int state = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);

        switch (requestCode) {
            case REMINDERUPDATE:
                closeLoadingDialog();
                // The server message is shown as a toast whatever the status; only status 1
                // changes state.
                showToast(msg);
                if (state == 1) {
                    if ("order_reminder".equals(type)) {
                        // Flips by reading the stored value again: a stored 1 becomes 2 with the
                        // off icon, and anything else becomes 1 with the on icon. This matches the
                        // value sent in onViewClicked as long as the stored value has not changed
                        // in between.
                        if (spUtils.getOrderReminder() == 1) {
                            spUtils.setOrderReminder(2);
                            ivGetorderVoiceTip.setImageResource(R.mipmap.unselected_switch_icon);
                        } else {
                            spUtils.setOrderReminder(1);
                            ivGetorderVoiceTip.setImageResource(R.mipmap.selected_switch_icon);
                        }
                    } else if ("door_reminder".equals(type)) {
                        if (spUtils.getDoorReminder() == 1) {
                            spUtils.setDoorReminder(2);
                            ivGohomeMsgTip.setImageResource(R.mipmap.unselected_switch_icon);
                        } else {
                            spUtils.setDoorReminder(1);
                            ivGohomeMsgTip.setImageResource(R.mipmap.selected_switch_icon);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        switch (requestCode) {
            case REMINDERUPDATE:
                showToast(msg);
                break;
        }
    }


    @OnClick({R.id.iv_getorder_voice_tip, R.id.iv_gohome_msg_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_getorder_voice_tip:
                type = "order_reminder";
                showLoadingDialog();
                // Sends 2 when the stored value is 1 and 1 otherwise; for example, a stored 2
                // sends 1 to turn the reminder on.
                SendRequest.postUserReminderUpdate(type, (spUtils.getOrderReminder() == 1) ? 2 : 1, REMINDERUPDATE, this.hashCode());
                break;
            case R.id.iv_gohome_msg_tip:
                type = "door_reminder";
                showLoadingDialog();
                SendRequest.postUserReminderUpdate(type, (spUtils.getDoorReminder() == 1) ? 2 : 1, REMINDERUPDATE, this.hashCode());
                break;
        }
    }
}
