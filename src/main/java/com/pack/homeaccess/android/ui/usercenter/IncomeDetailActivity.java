/*
 * Shows a paged, pull-to-refresh list of either income or deposit records, chosen by the
 * "desposite" extra that initView reads once. Every load goes through getDatas, which sends one of
 * two requests tagged with INCOME_LIST_DATAS and this activity's hash code. The reply comes back
 * to onRequestSuccess or onRequestFail together with the load state that was passed in. That load
 * state decides whether a reply replaces the list and resets page, appends rows and advances page,
 * or only changes the status overlay. The inner adapter binds each record and opens
 * IncomeOrderDetailActivity for records that carry an order id.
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

/**
 * description：  收益列表
 */

public class IncomeDetailActivity extends BaseRxActivity implements SwipeRefreshLayout.OnRefreshListener, LoadDataLayout.OnReloadListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    WkSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;

    /**
     * Request code sent with both list requests; the reply handlers here do not branch on it.
     */
    private final static int INCOME_LIST_DATAS = 1121;
    private IncomeDetailAdapter mAdapter;
    /**
     * A value of 1 selects the deposit list and title; any other value, including the default 0
     * when the extra is absent, selects the income list.
     */
    private int desposite;
    /**
     * Holds the last page that loaded, not the page in flight. It becomes 1 after a first load or
     * refresh and rises by one after each non-empty load-more, so a failed load-more leaves it
     * unchanged and the next attempt asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_income_detail_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        desposite = getIntent().getIntExtra("desposite", 0);
        if (desposite == 1) {
            setTitleTxt("保障金明细");
        } else {
            setTitleTxt("收入明细");
        }

        mAdapter = new IncomeDetailAdapter(this);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadDataView.setOnReloadListener(this);
        getDatas(HttpResult.HttpResultLoadState.FISTLOAD, page);
    }

    /**
     * The page parameter shadows the field; callers pass 1 for first load and refresh, or page + 1
     * for load more. Only a first load shows the full-screen loading overlay, so refresh and load
     * more keep the current list visible.
     */
    private void getDatas(HttpResult.HttpResultLoadState loadState, int page) {

        if (loadState == HttpResult.HttpResultLoadState.FISTLOAD) {
            loadDataView.setLoadingStatus();
        }
        if (desposite == 1) {
            SendRequest.getUserDepostList(page, loadState, INCOME_LIST_DATAS, this.hashCode());
        } else {
            SendRequest.getIncomeList(page, loadState, INCOME_LIST_DATAS, this.hashCode());
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body,
                                 ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Stops the pull-to-refresh spinner on every reply, whatever the load state.
        swipeRefreshLayout.setRefreshing(false);
        String msg = JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);

        if (status == 1) {
            InComeEntity inComeListEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), InComeEntity.class);
            // A missing entity, a null list or an empty list all count as no data rather than
            // success.
            if (inComeListEntity != null && inComeListEntity.getList() != null && inComeListEntity.getList().size() > 0) {
                loadDataView.setSuccessStatus();
                if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
                    page = 1;
                    mAdapter.setDatas(inComeListEntity.getList());
                } else {
                    page++;
                    mAdapter.addDatas(inComeListEntity.getList());
                }
                // A batch of 10 or more rows keeps load more on; a batch of 7 turns it off, so no
                // further page is requested.
                recyclerView.setLoadMoreEnable(inComeListEntity.getList().size() >= 10);
            } else {
                // On first load or refresh, no data shows the empty overlay; on load more the rows
                // already shown stay, and load more is switched off below.
                if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
                    loadDataView.setNoDataStatus();
                } else {
                    loadDataView.setSuccessStatus();
                }
                recyclerView.setLoadMoreEnable(false);
            }

        } else {
            showToast(msg);
            // A non-success status replaces the screen with the error overlay only when there is
            // no earlier list to keep, that is on first load or refresh.
            if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
                loadDataView.setErrorStatus();
            } else {
                loadDataView.setSuccessStatus();
            }

        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status,
                              HttpResult.HttpResultLoadState loadState, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
            loadDataView.setErrorStatus();
        } else {
            loadDataView.setSuccessStatus();
        }
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        getDatas(HttpResult.HttpResultLoadState.REFRESH, 1);
    }


    @Override
    public void onReload(View view, int status) {
        // Retrying from the error or empty overlay restarts from page 1 and shows the loading
        // overlay again.
        getDatas(HttpResult.HttpResultLoadState.FISTLOAD, 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded; page itself advances only when that reply
        // arrives with rows.
        getDatas(HttpResult.HttpResultLoadState.LOADMORE, page + 1);
    }

    /**
     * Starts with an empty list; setDatas and addDatas, called from onRequestSuccess, fill it.
     */
    class IncomeDetailAdapter extends BaseRvAdapter<InComeEntity> {

        public IncomeDetailAdapter(Context context) {
            super(context, R.layout.layout_incom_detail_item, new ArrayList<>());
        }

        @Override
        protected void convert(ViewHolder holder, final InComeEntity inComeEntity, int position) {
            // The listener is attached to every row, but it opens the order detail only when the
            // record's order id is above 0, passing both ids as extras.
            holder.setOnClickListener(R.id.rl_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inComeEntity.getOrder_id() > 0) {
                        Intent intent = new Intent(mContext, IncomeOrderDetailActivity.class);
                        intent.putExtra("fina_id", inComeEntity.getFina_id());
                        intent.putExtra("order_id", inComeEntity.getOrder_id());
                        startNewAcitvity(intent);
                    }
                }
            });


            holder.setText(R.id.tv_desc, inComeEntity.getName());
            holder.setText(R.id.tv_date, inComeEntity.getTime());
            holder.setText(R.id.tv_cash, inComeEntity.getCash());

            // Both branches set the enabled state and arrow visibility because row views are
            // reused; setting only one side would leave a recycled row showing the previous
            // record's state.
            if (inComeEntity.getOrder_id() > 0) {
                holder.getView(R.id.rl_content).setEnabled(true);
                holder.setVisible(R.id.iv_arrow, true);
            } else {
                holder.getView(R.id.rl_content).setEnabled(false);
                holder.setVisible(R.id.iv_arrow, false);
            }

        }
    }


}
