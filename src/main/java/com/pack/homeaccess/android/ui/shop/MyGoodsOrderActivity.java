/*
 * Shows the master's goods orders in a list inside a load-data layout that switches between
 * loading, content, no-data and error states, with pull-to-refresh. The first load, a pull and a
 * tap on the reload view all send the same request with the same code. One success handler and one
 * failure handler update both the list and the layout state. Every response stops the refresh
 * spinner, whichever trigger started the request.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.GoodsOrderAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.ShopOrderEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.List;

/**
 * 商品订单
 */
public class MyGoodsOrderActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener {
    /**
     * Request code for the order request. It is the only request on this screen, so the callbacks
     * do not check it.
     */
    private static final int ORDER_MALL = 1130;

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.swipe_refresh_layout)
    WkSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GoodsOrderAdapter mAdapter;

    public static void startNewActivity(Context context) {
        context.startActivity(new Intent(context, MyGoodsOrderActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_goods_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("商品订单");
        mAdapter = new GoodsOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadDataView.setOnReloadListener(this);
        // The loading state is set before the first request, so the layout shows progress until a
        // callback changes it.
        loadDataView.setLoadingStatus();
        SendRequest.masterOrder(1, ORDER_MALL, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        swipeRefreshLayout.setRefreshing(false);
        if (JsonUtil.getStatus(json) == 1) {
            // The list is read through getDataListObjectJson, a different path from the search
            // screen's getDataDataListObjectJson.
            List<ShopOrderEntity> list = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), ShopOrderEntity.class);
            mAdapter.setNewData(list);
            // An empty list gives the no-data state rather than the content state.
            if (list.size() > 0) {
                loadDataView.setSuccessStatus();
            } else {
                loadDataView.setNoDataStatus();
            }
        } else {
            showToast(JsonUtil.getMsg(json));
            // A non-success status is handled like a network failure: a toast plus the error
            // state.
            loadDataView.setErrorStatus();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        loadDataView.setErrorStatus();
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner already shows progress, so the layout is not switched to loading here,
        // unlike in onReload.
        SendRequest.masterOrder(1, ORDER_MALL, hashCode());
    }

    @Override
    public void onReload(View v, int status) {
        loadDataView.setLoadingStatus();
        SendRequest.masterOrder(1, ORDER_MALL, hashCode());
    }
}
