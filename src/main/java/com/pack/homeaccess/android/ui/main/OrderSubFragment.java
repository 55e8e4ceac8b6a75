/*
 * Shows one paged list of orders filtered by the status value given through setStatus. Page 1 is
 * loaded the first time the page is both prepared and visible, and again on pull-to-refresh, on
 * reload or when the parent calls onRefresh. Every list request goes through requestPostList, and
 * its answer comes back to onRequestSuccess or onRequestFail. There the load state decides whether
 * the list is replaced or extended, or whether the loading, empty or error layout is shown. For
 * status 2 only, each successful first load starts a handler loop that refreshes page 1 every ten
 * seconds until stopTimer removes it.
 */
package com.pack.homeaccess.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult.HttpResultLoadState;
import com.caltezo.http.HttpResult.HttpResultStatus;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.widget.WkListView;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.OrderSubAdapter;
import com.pack.homeaccess.android.base.BaseRxLazyFragment;
import com.pack.homeaccess.android.entity.OrderSubEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.order.OrderDetailActivity;

import java.util.ArrayList;

public class OrderSubFragment extends BaseRxLazyFragment {
    /**
     * Request code that tags list requests, so the callbacks can tell their replies apart.
     */
    private final int GET_LIST = 1;

    @BindView(R.id.listview)
    WkListView listview;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.swipe_refresh_layout)
    WkSwipeRefreshLayout mSwipeRefreshLayout;

    private OrderSubAdapter adapter;
    private int status;//订单状态
    private final long TIMES = 10 * 1000;
    /**
     * Last page shown; reset to 1 by a first load or a refresh, and raised by one only after a
     * non-empty load-more reply.
     */
    private int PAGE = 1;
    private Handler mRefreshHandler = new Handler();
    private Runnable mRefreshRunnable;
    /**
     * Root view kept for the fragment's lifetime, so the list and its state survive when the pager
     * destroys and recreates the view.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds through the base class's onCreateView(View), wires
        // the listeners and tries the first load; later calls return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_sub, null);
            onCreateView(view);
            initView();
            isPrepared = true;
            lazyLoad();
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个donorview已经有parent的错误
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initView() {

        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Cancels the pending poll because the successful first load below calls
                // startTimer again, which would otherwise leave two loops running.
                stopTimer();
                requestPostList(1, HttpResultLoadState.FISTLOAD);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPostList(1, HttpResultLoadState.REFRESH);
            }
        });

        initListView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    protected void lazyLoad() {
        // Runs the first load once: requestPostList with FISTLOAD sets mHasLoadedOnce, so later
        // visibility changes do not reload.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            requestPostList(1, HttpResultLoadState.FISTLOAD);
        }
    }


    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 启动handler，做轮询查询
     */
    private void startTimer() {
        // Only the status 2 list polls; for any other status no runnable is ever created.
        if (status == 2) {
            try {
                mRefreshRunnable = new Runnable() {
                    public void run() {
                        try {
                            // Removing any pending copy of itself before reposting keeps a single
                            // scheduled run, ten seconds after the REFRESH request just sent.
                            if (mRefreshRunnable != null)
                                mRefreshHandler.removeCallbacks(mRefreshRunnable);
                            requestPostList(1, HttpResultLoadState.REFRESH);
                            mRefreshHandler.postDelayed(mRefreshRunnable, TIMES);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                mRefreshHandler.postDelayed(mRefreshRunnable, TIMES);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopTimer() {
        // Mirrors startTimer: with any other status mRefreshRunnable is never set, so there is
        // nothing to remove.
        if (status == 2) {
            try {
                if (mRefreshRunnable != null)
                    mRefreshHandler.removeCallbacks(mRefreshRunnable);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initListView() {
        // 设置适配器
        adapter = new OrderSubAdapter(mContext, status);
        // Load-more stays off until a reply shows that more pages may exist.
        listview.setLoadEnable(false);
        listview.setOnWkListViewListener(new WkListView.OnWkListViewListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one shown; PAGE itself only moves once the
                // reply arrives with data.
                requestPostList(PAGE + 1, HttpResultLoadState.LOADMORE);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getCount() > 0) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // The clicked row maps to adapter index position - 1, so row 1 opens the first
                    // order; request code 11 identifies the detail activity's result.
                    intent.putExtra("orderId", adapter.getData(position - 1).getOrder_id());
                    startNewAcitvityForResult(intent, 11);
                }

            }
        });
        listview.setAdapter(adapter);

    }

    public void requestPostList(int page, HttpResultLoadState loadState) {

        // Only a first load marks the page as loaded and shows the loading layout; a refresh or
        // load-more keeps the current list visible.
        if (loadState == HttpResultLoadState.FISTLOAD) {
            mHasLoadedOnce = true;
            loadDataView.setLoadingStatus();
        }
        SendRequest.getOrderGetList(status, page, loadState, GET_LIST, hashCode());

    }

    public void onRefresh() {
        if (isPrepared) {
            // Same reason as in the reload listener: the first load that follows restarts the
            // timer.
            stopTimer();
            requestPostList(1, HttpResultLoadState.FISTLOAD);
        }

    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResultLoadState loadState, String tag) {
        try {
            // This local status comes from the reply and hides the field that holds the list's
            // filter status.
            int status = JsonUtil.getStatus(json);
            String msg = JsonUtil.getMsg(json);
            if (requestCode == GET_LIST) {
                mSwipeRefreshLayout.setRefreshing(false);
                OrderSubEntity entity = null;
                ArrayList<OrderSubEntity.ListBean> list = new ArrayList<>();
                // A parse failure or a missing list leaves the list empty, so it is handled like a
                // reply with no data.
                try {
                    entity = GsonUtil.
                            getObjectFromGson(JsonUtil.getDataObjectJson(json), OrderSubEntity.class);
                    if (entity != null && entity.getList() != null) {
                        list.clear();
                        list.addAll(entity.getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadState == HttpResultLoadState.FISTLOAD) {
                    // The poll starts after every first-load reply, even an empty one, because
                    // this runs before the empty check.
                    startTimer();
                }
                // Empty reply: a first load or refresh shows the no-data layout, while an empty
                // load-more ends paging with the all-loaded message and keeps the current rows.
                if (list.size() <= 0) {
                    if (loadState == HttpResultLoadState.FISTLOAD || loadState == HttpResultLoadState.REFRESH) {
                        loadDataView.setNoDataStatus();
                    } else {
                        listview.stopLoadMore();
                        listview.setLoadEnable(false, "全部加载完成");
                    }
                    return;
                }
                if (loadState == HttpResultLoadState.FISTLOAD) {
                    loadDataView.setSuccessStatus();
                    PAGE = 1;
                    adapter.setData(list);
                } else if (loadState == HttpResultLoadState.REFRESH) {
                    PAGE = 1;
                    adapter.setData(list);
                } else {
                    // E.g. with PAGE at 1, a non-empty reply to the page 2 request appends its
                    // rows and sets PAGE to 2.
                    PAGE++;
                    adapter.addData(list);
                }

                listview.stopLoadMore();
                // Load-more is re-enabled according to StringUtil.canLoadMore, given the received
                // row count and 10.
                listview.setLoadEnable(StringUtil.canLoadMore(list.size(), 10), "全部加载完成");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResultStatus httpResultStatus, HttpResultLoadState loadState, String msg) {
        if (requestCode == GET_LIST) {
            try {
                mSwipeRefreshLayout.setRefreshing(false);
                // Only a failed first load swaps in the error layout, whose reload listener
                // retries; failed refreshes and load-mores keep the rows and just show the
                // message.
                if (loadState == HttpResultLoadState.FISTLOAD) {
                    loadDataView.setErrorStatus();
                }
                showToast(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
