/*
 * Shows hot goods in one of two modes, chosen by the "isUser" extra. By default it pages through
 * the hot goods list 10 at a time; with isUser 1, set by startUserShopHotGoods, it loads the
 * shop's hot goods in one request without paging. Both modes share one request code, so
 * onRequestSuccess handles them the same way: page decides whether the reply replaces or is
 * appended to the list. onRequestFail either shows the error state on the first page or steps page
 * back for a later one.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.HotGoodsItemAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.List;

/**
 * 爆款推荐与商家的热销商品
 */
public class HotGoodsListActivity extends BaseRxActivity {

    @BindView(R.id.loadDataView)
    SwipeLoadDataLayout loadDataView;
    @BindView(R.id.rcy_list)
    RecyclerViewWithFooter rcyList;
    /**
     * One request code serves both the paged list and the shop request, so their replies cannot be
     * told apart.
     */
    private final int HOT_GOODS_ID = 123;

    public static void startNewActivity(Context mContext) {
        Intent intent = new Intent(mContext, HotGoodsListActivity.class);
        mContext.startActivity(intent);
    }
    public static void startUserShopHotGoods(Context mContext) {
        Intent intent = new Intent(mContext, HotGoodsListActivity.class);
        intent.putExtra("isUser", 1);
        mContext.startActivity(intent);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hot_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        // startNewActivity sets no extra, so it reads the default 0 and uses paged mode.
        int isUser = getIntent().getIntExtra("isUser",0);
        loadDataView.setStatus(LoadDataLayout.LOADING);

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        hotGoodsItemAdapter = new HotGoodsItemAdapter();
        rcyList.setAdapter(hotGoodsItemAdapter);
        // Load-more is on even in shop mode; in that mode the first trigger turns it off without
        // sending a request.
        rcyList.setLoadMoreEnable(true);
        rcyList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isUser == 1) {//店铺热销商品不分页
                    rcyList.setLoadMoreEnable(false);
                    return;
                }
                page++;
                SendRequest.getHotGoods(HOT_GOODS_ID, page, 10, HotGoodsListActivity.this.hashCode());
            }
        });
        // The first load runs with page still at 1, so its reply replaces the adapter data.
        if (isUser == 1) {
            SendRequest.shopHotGoods(HOT_GOODS_ID, hashCode());
        } else {
            SendRequest.getHotGoods(HOT_GOODS_ID, page, 10, hashCode());
        }
        loadDataView.setOnReloadListener(new SwipeLoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                if (isUser == 1) {
                    SendRequest.shopHotGoods(HOT_GOODS_ID, HotGoodsListActivity.this.hashCode());
                } else {
                    // Reload keeps the current page instead of resetting it, so the reply appends
                    // only if page is above 1.
                    SendRequest.getHotGoods(HOT_GOODS_ID, page, 10, HotGoodsListActivity.this.hashCode());
                }
            }
        });
        loadDataView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the page so the paged reply replaces the list; in shop mode page
                // is always 1.
                page = 1;
                if (isUser == 1) {
                    SendRequest.shopHotGoods(HOT_GOODS_ID, HotGoodsListActivity.this.hashCode());
                } else {
                    SendRequest.getHotGoods(HOT_GOODS_ID, page, 10, HotGoodsListActivity.this.hashCode());
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    HotGoodsItemAdapter hotGoodsItemAdapter;
    int page = 1;

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        loadDataView.setStatus(LoadDataLayout.SUCCESS);
        loadDataView.setRefreshing(false);
        JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);

        // Only replies with status 1 change the list; any other status just clears the loading
        // indicators.
        if (requestCode == HOT_GOODS_ID && status == 1) {
            List<GoodsListEntity> list = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), GoodsListEntity.class);
            if (page < 2) {
                hotGoodsItemAdapter.setNewData(list);
            } else {
                hotGoodsItemAdapter.addDatas(list);
            }
            // The threshold of 10 matches the page size passed to getHotGoods; a shorter page
            // turns load-more off.
            rcyList.setLoadMoreEnable(list.size() >= 10);
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        loadDataView.setRefreshing(false);
        // A first-page failure shows the error state, which leads to onReload. A later page
        // failure keeps the list and steps page back, so the next load-more retries the same page.
        if (page < 2) {
            loadDataView.setStatus(LoadDataLayout.ERROR);
        } else {
            loadDataView.setStatus(LoadDataLayout.SUCCESS);
            page--;
        }
    }
}
