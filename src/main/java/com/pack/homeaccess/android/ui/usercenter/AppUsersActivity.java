/*
 * Shows, for one area, the counts of approved users and VIP users plus a per-service list of names
 * and counts. The area id travels as an intent extra from newInstance to initView, which shows a
 * loading dialog and sends one request. The success callback fills both counters and hands the
 * service list to the nested adapter, and either callback closes the dialog.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.AppUsersEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.ArrayList;

/**
 * 城市业务员：区域内APP用户统计
 */
public class AppUsersActivity extends BaseRxActivity {
    /**
     * Extra key shared by newInstance, which writes the area id, and initView, which reads it
     * back.
     */
    private static final String AREA_ID = "areaId";
    private static final int APP_USER_NUMS = 1146;

    @BindView(R.id.tv_approve_count)
    TextView tvApproveCount;
    @BindView(R.id.tv_vip_count)
    TextView tvVipCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ServiceInfoAdapter mAdapter;

    public static void newInstance(Context context, String areaId) {
        Intent intent = new Intent(context, AppUsersActivity.class);
        intent.putExtra(AREA_ID, areaId);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_users;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("APP用户");
        mAdapter = new ServiceInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        showLoadingDialog();
        // If the activity was started without the extra, getStringExtra returns null, and that
        // null is sent as the area id.
        SendRequest.programUser(getIntent().getStringExtra(AREA_ID), APP_USER_NUMS, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        if (JsonUtil.getStatus(json) == 1) {
            AppUsersEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), AppUsersEntity.class);
            // A null parse result leaves both counters and the list as they were, with no message
            // shown.
            if (entity != null) {
                // String.valueOf ensures a numeric count is shown as text; an int passed to
                // setText would be taken as a string resource id.
                tvApproveCount.setText(String.valueOf(entity.getApprove_count()));
                tvVipCount.setText(String.valueOf(entity.getVip_count()));
                mAdapter.setNewData(entity.getService_info());
            }
        } else {
            showToast(JsonUtil.getMsg(json));
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    /**
     * Binds each service row by putting the name into tv_name and the count, converted to text,
     * into tv_number. It starts from an empty list, so no rows show until setNewData is called
     * after the response.
     */
    class ServiceInfoAdapter extends BaseQuickAdapter<AppUsersEntity.ServiceInfoBean, BaseViewHolder> {

        public ServiceInfoAdapter() {
            super(R.layout.item_app_users, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AppUsersEntity.ServiceInfoBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_number, String.valueOf(item.getCount()));
        }
    }
}
