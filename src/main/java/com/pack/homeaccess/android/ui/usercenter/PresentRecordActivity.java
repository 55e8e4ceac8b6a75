/*
 * Lists the user's withdrawal records page by page. initView reads the record type from the intent
 * and asks for page 1, and pull-to-refresh and the reload button also restart at page 1. Scrolling
 * to the footer requests the next page. onRequestSuccess fills or appends to the adapter and turns
 * load-more on only when ten or more rows arrive. A failure on a later page steps the counter
 * back, so the same page is asked for again.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRvAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.InComeEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class PresentRecordActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener, OnLoadMoreListener {
    private static final String TYPE = "type";
    /**
     * Used both as the request code for the list request and as the code startActivity opens this
     * screen with.
     */
    private final static int INCOME_LIST_DATAS = 1121;

    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    WkSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;

    private PresentRecordAdapter mAdapter;

    /**
     * Record type sent with every list request; it defaults to 1 when the launching intent carries
     * no type extra.
     */
    private int incomeType;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, PresentRecordActivity.class);
        intent.putExtra(TYPE, type);
        PageSwitchUtil.startForResultNoAnim(context, intent, INCOME_LIST_DATAS);
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleTxt("提现记录");
        incomeType = getIntent().getIntExtra(TYPE, 1);
        mAdapter = new PresentRecordAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnLoadMoreListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);

        loadDataView.setOnReloadListener(this);
        getDatas(HttpResult.HttpResultLoadState.FISTLOAD);
    }

    /**
     * Page number of the latest request. The success and failure handlers compare it with 1 to
     * choose between the full-screen states and the list states, so it must be set before each
     * request is sent.
     */
    int page;

    private void getDatas(HttpResult.HttpResultLoadState state) {
        // FISTLOAD also shows the loading view, and REFRESH keeps the list on screen under the
        // swipe spinner. Any other state moves on one page: after pages 1 and 2 have loaded, a
        // load-more sends page 3.
        if (state == HttpResult.HttpResultLoadState.FISTLOAD) {
            page = 1;
            loadDataView.setLoadingStatus();
        } else if (state == HttpResult.HttpResultLoadState.REFRESH) {
            page = 1;
        } else {
            page += 1;
        }
        SendRequest.getpresentRecordList(incomeType, page, INCOME_LIST_DATAS, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // The spinner is stopped for every reply, including load-more replies where it was not
        // showing.
        swipeRefreshLayout.setRefreshing(false);
        String msg = JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);
        if (status == 1) {
            InComeEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), InComeEntity.class);
            fillIncomeDatas(entity);
        } else {
            showToast(msg);
            // On page 1 a rejected request leaves nothing to show, so the error view covers the
            // list; on later pages the loaded rows stay and only the toast reports it.
            if (page == 1) {
                loadDataView.setErrorStatus();
            } else {
                loadDataView.setSuccessStatus();
            }
        }
    }

    private void fillIncomeDatas(InComeEntity entity) {
        // An empty or missing list ends paging. Page 1 then shows the no-data view, later pages
        // keep the rows already loaded, and load-more is turned off either way.
        if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
            if (page == 1) {
                loadDataView.setNoDataStatus();
            } else {
                loadDataView.setSuccessStatus();
            }
            recyclerView.setLoadMoreEnable(false);
            return;
        }
        loadDataView.setSuccessStatus();
        // Page 1 replaces the adapter's rows, which is what makes refresh and reload clear old
        // data; later pages append.
        if (page == 1) {
            mAdapter.setDatas(entity.getList());
        } else {
            mAdapter.addDatas(entity.getList());
        }
        // Ten is taken as the page size: a reply of 10 rows leaves load-more on, while a reply of
        // 7 marks the last page.
        recyclerView.setLoadMoreEnable(entity.getList().size() >= 10);
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            loadDataView.setErrorStatus();
        } else {
            // Stepping back undoes the increment in getDatas, so the next load-more retries the
            // same page: a failed page 3 leaves page at 2, and the retry asks for 3 again.
            page -= 1;
            loadDataView.setSuccessStatus();
        }
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        getDatas(HttpResult.HttpResultLoadState.REFRESH);
    }

    @Override
    public void onReload(View v, int status) {
        getDatas(HttpResult.HttpResultLoadState.FISTLOAD);
    }

    @Override
    public void onLoadMore() {
        getDatas(HttpResult.HttpResultLoadState.LOADMORE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_present_recordlist;
    }

    /**
     * Starts with an empty list that setDatas and addDatas fill, and binds each record's creation
     * time, cash amount and status name as text into one row.
     */
    class PresentRecordAdapter extends BaseRvAdapter<InComeEntity> {

        public PresentRecordAdapter(Context context) {
            super(context, R.layout.layout_present_record_list_item, new ArrayList<InComeEntity>());
        }

        @Override
        protected void convert(ViewHolder holder, final InComeEntity bean, final int position) {
            holder.setText(R.id.tv_apply_time, bean.getCreated_time());
            holder.setText(R.id.tv_apply_amount, bean.getCash());
            holder.setText(R.id.tv_apply_status, bean.getStatus_name());
        }
    }


}
