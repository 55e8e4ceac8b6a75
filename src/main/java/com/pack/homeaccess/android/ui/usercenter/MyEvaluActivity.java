/*
 * Lists the user's received ratings page by page, with pull-to-refresh, load-more and reload on
 * error. All three triggers go through loadDatas, which sets page from the load state and sends
 * one request. The reply handlers then use page to choose between replacing and appending the
 * adapter data, and between the empty, error and success views. EvalueAdapter renders each
 * entity's three star scores, text and time.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRvAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.EvalueEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MyEvaluActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener, OnLoadMoreListener {
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.swipe_refresh_layout)
    WkSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter recyclerView;

    private EvalueAdapter adapter;
    /**
     * Zero-based page index shared by loadDatas and the reply handlers. It is changed before the
     * request is sent, so the handlers see the page that was asked for.
     */
    int page;
    private static final int USER_COMMENT_LIST = 1121;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_evalu;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的评价");
        loadDataView.setOnReloadListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new EvalueAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        loadDataView.setLoadingStatus();
        loadDatas(HttpResult.HttpResultLoadState.FISTLOAD);
    }

    private void loadDatas(HttpResult.HttpResultLoadState loadState) {
        // First load and refresh both restart at page 0, but only first load switches the whole
        // view to loading; refresh leaves the rows and the swipe spinner visible.
        if (loadState == HttpResult.HttpResultLoadState.FISTLOAD) {
            page = 0;
            loadDataView.setLoadingStatus();
        }
        if (loadState == HttpResult.HttpResultLoadState.REFRESH) {
            page = 0;
        }
        // Load-more advances page before the request, and onRequestFail steps it back. So if page
        // 2 fails, page returns to 1 and the next load-more asks for 2 again.
        if (loadState == HttpResult.HttpResultLoadState.LOADMORE) {
            page++;
        }
        SendRequest.getUserConmmestList(page, USER_COMMENT_LIST, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Stops the spinner on every reply, including replies to requests not started by a swipe.
        swipeRefreshLayout.setRefreshing(false);
        int status = JsonUtil.getStatus(json);
        String message = JsonUtil.getMsg(json);
        if (status == 1) {
            String jsonData = JsonUtil.getDataObjectJson(json);
            EvalueEntity evalueEntity = GsonUtil.getObjectFromGson(jsonData, EvalueEntity.class);
            // A null entity, null list or empty list shows the no-data view on page 0 and keeps
            // the current rows on later pages. Load-more is switched off in every one of these
            // cases.
            if (evalueEntity == null || evalueEntity.getList() == null || evalueEntity.getList().size() <= 0) {
                if (page == 0) {
                    loadDataView.setNoDataStatus();
                } else {
                    loadDataView.setSuccessStatus();
                }
                recyclerView.setLoadMoreEnable(false);
                return;
            }
            loadDataView.setSuccessStatus();
            // Later pages append to the adapter; page 0 replaces its data, which clears old rows
            // on refresh.
            if (page > 0) {
                adapter.addDatas(evalueEntity.getList());
            } else {
                adapter.setDatas(evalueEntity.getList());
            }
            // Ten or more items keep load-more on. Fewer are taken as the last page, e.g. 7 rows
            // turns it off.
            recyclerView.setLoadMoreEnable(evalueEntity.getList().size() >= 10);
        } else {
            // A status other than 1 keeps the rows on later pages and shows the error view on page
            // 0.
            showToast(message);
            if (page > 0) {
                loadDataView.setSuccessStatus();
            } else {
                loadDataView.setErrorStatus();
            }
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (page > 0) {
            page--;
            loadDataView.setSuccessStatus();
        } else {
            loadDataView.setErrorStatus();
        }
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        loadDatas(HttpResult.HttpResultLoadState.REFRESH);
    }

    @Override
    public void onReload(View v, int status) {
        loadDatas(HttpResult.HttpResultLoadState.FISTLOAD);
    }

    @Override
    public void onLoadMore() {
        loadDatas(HttpResult.HttpResultLoadState.LOADMORE);
    }

    /**
     * Inner class holding the activity; it starts with an empty list that setDatas and addDatas
     * fill.
     */
    class EvalueAdapter extends BaseRvAdapter<EvalueEntity> {
        public EvalueAdapter(Context mContext) {
            super(mContext, R.layout.layout_evalue_item, new ArrayList<EvalueEntity>());
        }

        @Override
        protected void convert(ViewHolder holder, EvalueEntity entity, int position) {
            // %d needs getSkill, getAttitude and getEfficiency to return whole-number types;
            // otherwise String.format throws at bind time.
            holder.setText(R.id.tv_skill, String.format("专业技能：%d星", entity.getSkill()));
            holder.setText(R.id.tv_attitude, String.format("服务态度 ：%d星", entity.getAttitude()));
            holder.setText(R.id.tv_effil, String.format("服务时效：%d星", entity.getEfficiency()));
            holder.setText(R.id.tv_content, entity.getContent());
            holder.setText(R.id.tv_date, entity.getOn_time());
        }
    }
}
