/*
 * Lists bonus or coin entries in LoadDataLayout, picked by an int type from the launch intent.
 * initView registers the activity as the reload listener and starts the first load through
 * onReload, so the first load and a user retry follow the same path. The single request's response
 * moves the layout into its no-data, success or error state.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.BonusCoinAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.BonusCoinEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.ArrayList;

/**
 * 奖金(type 1) / 通达币(type 2) 明细
 */
public class CionDetailActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener {
    private static final String TYPE = "type";
    /**
     * Sole request code; onRequestSuccess does not check it because no other request is sent.
     */
    private static final int DETAILED_LIST = 1139;

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BonusCoinAdapter mAdapter;
    private int type;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, CionDetailActivity.class);
        intent.putExtra(TYPE, type);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cion_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 1 when no extra is given. Only 2 gets the coin title; 1 and every other
        // value get the bonus title, but the raw number is still sent to the server.
        type = getIntent().getIntExtra(TYPE, 1);
        setTitleTxt(type == 2 ? "通达币明细" : "奖金明细");
        mAdapter = new BonusCoinAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadDataView.setOnReloadListener(this);
        // Passing null and 0 is fine, because onReload reads neither argument.
        onReload(null, 0);
    }

    @Override
    public void onReload(View v, int status) {
        loadDataView.setLoadingStatus();
        // Type goes out as a string, so 2 is sent as "2". The call always uses the first-load
        // state and the same request code.
        SendRequest.getMasterDetailedList(HttpResult.HttpResultLoadState.FISTLOAD, String.valueOf(type), DETAILED_LIST, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        if (JsonUtil.getStatus(json) == 1) {
            BonusCoinEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), BonusCoinEntity.class);
            // A null entity, a null list and an empty list all show the no-data state rather than
            // an empty list.
            if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
                loadDataView.setNoDataStatus();
                return;
            }
            // The list is copied into a new ArrayList before it is handed to the adapter.
            mAdapter.setData(new ArrayList<>(entity.getList()));
            loadDataView.setSuccessStatus();
        } else {
            // A status other than 1 shows the server message and the error state, from which the
            // user can trigger onReload again.
            showToast(JsonUtil.getMsg(json));
            loadDataView.setErrorStatus();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        loadDataView.setErrorStatus();
        showToast(msg);
    }
}
