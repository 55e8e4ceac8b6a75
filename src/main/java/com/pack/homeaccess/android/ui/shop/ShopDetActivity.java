/*
 * Shows one shop's header (logo and name) above a two-column grid of its goods, with tabs that
 * fetch the goods again in a chosen sort order. initView reads the shop id from the launching
 * intent and sends two requests tagged with different request codes. onRequestSuccess tells the
 * replies apart by that code and fills either the header or the grid. The sort state in sortPrice,
 * sortSale and page is read by every goods request, so the pull-to-refresh listener and the click
 * handler set it before sending. A failed request only stops the refresh spinner and the loading
 * dialog.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.RecomGoodsAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.entity.ShopInfoEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.widget.DividerGridItemDecoration;

import java.util.List;

public class ShopDetActivity extends BaseRxActivity
{

    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_sort_all)
    TextView tvSortAll;
    @BindView(R.id.tv_sort_sale)
    TextView tvSortSale;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.recyclerView)
    RecyclerViewWithFooter recyclerView;
    @BindView(R.id.swife_refresh)
    SwipeLoadDataLayout swifeRefresh;
    @BindView(R.id.iv_sort_sale_up)
    RadioButton ivSortSaleUp;
    @BindView(R.id.iv_sort_sale_down)
    RadioButton ivSortSaleDown;
    @BindView(R.id.iv_sort_price_up)
    RadioButton ivSortPriceUp;
    @BindView(R.id.iv_sort_price_down)
    RadioButton ivSortPriceDown;

    RecomGoodsAdapter recomGoodsAdapter;

    /**
     * Request codes sent with each request and handed back to onRequestSuccess; any code other
     * than shop_info is handled there as a goods reply.
     */
    final int shop_goods_id = 123;
    final int shop_info = 124;

    /**
     * Starts this screen for a shop, putting the id under the "shopId" extra that initView reads
     * back.
     */
    public static void startNewAct(Context context, long shopId)
    {
        Intent intent = new Intent(context, ShopDetActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    long shopId;
    /**
     * Sort flags: -1 means this key is not used, otherwise 1 or 0, toggled by repeated taps.
     * Choosing one key resets the other to -1, so after any tab click at most one of them is
     * non-negative.
     */
    int sortSale = -1;
    int sortPrice = -1;
    /**
     * Reset to 0 before each refresh and each sort change; onRequestSuccess reads it to tell an
     * empty first page from an empty later one.
     */
    int page;
    private ShopInfoEntity shopInfoEntity;

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_shop_det;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        showActionBar(false);
        // The -1 default makes a missing extra fail the check below, so the screen closes before
        // any view setup or request.
        shopId = getIntent().getLongExtra("shopId", -1);
        if (shopId < 0) {
            showToast("参数异常");
            finish();
            return;
        }
        recyclerView.setStaggeredGridLayoutManager(2);
        swifeRefresh.setStatus(LoadDataLayout.LOADING);
        recomGoodsAdapter = new RecomGoodsAdapter();
        recyclerView.addItemDecoration(new DividerGridItemDecoration(ShopDetActivity.this, R.drawable.shape_recylerview_8dp_width_10dp_height_divider));
        recyclerView.setAdapter(recomGoodsAdapter);
        swifeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                page = 0;
                SendRequest.getShopGoods(shopId, sortPrice, sortSale, page, shop_goods_id, ShopDetActivity.this.hashCode());
            }
        });
        // Clearing everything and then selecting the "all" tab matches the starting flags, with
        // both sortPrice and sortSale at -1.
        clearAllSort();
        tvSortAll.setSelected(true);
        SendRequest.getShopGoods(shopId, sortPrice, sortSale, page, shop_goods_id, hashCode());
        SendRequest.getShopInfo(shopId, shop_info, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag)
    {
        // Only status 1 is treated as success. Any reply, whatever its status, still stops the
        // indicators and marks the layout SUCCESS, but the views are left unchanged when the
        // status is not 1.
        int status = JsonUtil.getStatus(json);
        JsonUtil.getMsg(json);
        swifeRefresh.setRefreshing(false);
        closeLoadingDialog();
        swifeRefresh.setStatus(LoadDataLayout.SUCCESS);
        if (requestCode == shop_info) {
            if (status == 1) {
                String data = JsonUtil.getData(json);
                shopInfoEntity = GsonUtil.getObjectFromGson(data, ShopInfoEntity.class);
                if (shopInfoEntity != null) {
                    GlideImageUtil.loadCircleImage(mContext, shopInfoEntity.getLogo(), ivShopLogo, R.mipmap.ic_shop_default);
                    tvShopName.setText(shopInfoEntity.getName());
                }
            }
        }
        else {
            //goods
            if (status == 1) {
                String data = JsonUtil.getDataDataListObjectJson(json);
                List<GoodsListEntity> goodsListEntities = GsonUtil.getListFromGson(data, GoodsListEntity.class);
                recomGoodsAdapter.setNewData(goodsListEntities);
                // An empty list while page is below 1 shows the EMPTY state; an empty later page
                // keeps SUCCESS.
                if (goodsListEntities.size() <= 0) {
                    if (page < 1) {
                        swifeRefresh.setStatus(LoadDataLayout.EMPTY);
                    }
                    else {
                        swifeRefresh.setStatus(LoadDataLayout.SUCCESS);
                    }
                }
                else {
                    swifeRefresh.setStatus(LoadDataLayout.SUCCESS);
                }
            }
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg)
    {
        swifeRefresh.setRefreshing(false);
        closeLoadingDialog();
    }

    @OnClick({R.id.tv_title, R.id.tv_sort_price, R.id.tv_sort_all, R.id.tv_sort_sale, R.id.tv_shop_name})
    public void onViewClicked(View view)
    {

        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                return;
        }

        // Opens the shop info screen with whatever shopInfoEntity holds, which stays null until a
        // shop_info reply parses.
        if (view == tvShopName) {
            SimpleShopInfoActivity.starNewAct(mContext, shopInfoEntity);
            return;
        }

        // Runs only for the three sort tabs, because the title and shop-name clicks have already
        // returned.
        clearAllSort();
        page = 0;
        switch (view.getId()) {
            case R.id.tv_sort_price:
                // Clearing the sale flag means only one sort key goes with the request.
                sortSale = -1;
                // First tap on price sets 1. The next tap gives |1-1| = 0, and the one after gives
                // |0-1| = 1, so taps alternate 1, 0, 1.
                if (sortPrice < 0) {
                    sortPrice = 1;
                }
                else {
                    sortPrice = Math.abs(sortPrice - 1);
                }
                // A value of 1 checks the down arrow and 0 checks the up arrow, so exactly one
                // arrow shows for the active key.
                ivSortPriceDown.setChecked(sortPrice > 0);
                ivSortPriceUp.setChecked(sortPrice < 1);
                tvSortPrice.setSelected(true);
                break;
            case R.id.tv_sort_sale:
                sortPrice = -1;
                if (sortSale < 0) {
                    sortSale = 1;
                }
                else {
                    sortSale = Math.abs(sortSale - 1);
                }
                ivSortSaleDown.setChecked(sortSale > 0);
                ivSortSaleUp.setChecked(sortSale < 1);
                tvSortSale.setSelected(true);
                break;
            case R.id.tv_sort_all:
                sortSale = -1;
                sortPrice = -1;
                tvSortAll.setSelected(true);
                break;
        }
        // The dialog is closed by whichever of onRequestSuccess or onRequestFail runs for this
        // request.
        showLoadingDialog();
        SendRequest.getShopGoods(shopId, sortPrice, sortSale, page, shop_goods_id, hashCode());
    }


    /**
     * Resets every tab highlight and arrow, so each caller only needs to set the one it chose.
     */
    private void clearAllSort()
    {

        tvSortAll.setSelected(false);
        tvSortPrice.setSelected(false);
        tvSortSale.setSelected(false);
        ivSortPriceDown.setChecked(false);
        ivSortPriceUp.setChecked(false);
        ivSortSaleDown.setChecked(false);
        ivSortSaleUp.setChecked(false);
    }

}
