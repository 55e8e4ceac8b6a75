/*
 * Shows one entry of a description list. initView reads the index from the intent and sends the
 * request, and onRequestSuccess fills the title and content from the entry at that index. A
 * loading dialog covers the request and is closed on both success and failure.
 */
package com.pack.homeaccess.android.ui.index;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.MemberDataEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.List;

/**
 * 会员优势：会员说明里第type条
 */
public class MemberAdvantageActivity extends BaseRxActivity {
    /**
     * Request code passed to the description request.
     */
    private static final int INSURANCE_DESCRIPTION = 1129;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_member_advantage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("会员优势");
        // Index into the returned list; it is 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        showLoadingDialog();
        SendRequest.getDescription(INSURANCE_DESCRIPTION, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        // Status 1 is treated as success; any other status shows the server's message as a toast.
        if (JsonUtil.getStatus(json) == 1) {
            List<MemberDataEntity> list = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), MemberDataEntity.class);
            // An index past the end leaves the layout text as it is. For example, type 3 with a
            // three-entry list changes nothing.
            if (type < list.size()) {
                tvTitle.setText(list.get(type).getTitle());
                tvContent.setText(list.get(type).getDesc());
            }
        } else {
            showToast(JsonUtil.getMsg(json));
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // On failure only the message is shown, and the views keep their layout text.
        closeLoadingDialog();
        showToast(msg);
    }
}
