/*
 * Builds the shop home screen: a banner, a horizontal strip of hot goods, a horizontal category
 * tab bar and a two-column goods grid. initView wires the lists and listeners, then initData fires
 * four requests. Every reply comes back through onRequestSuccess, which routes it by request code
 * to the matching adapter or to the banner. Choosing a tab or pulling to refresh reloads the grid
 * from either the recommended list (curCataId 0) or the chosen category, and both sources fill the
 * same recomGoodsAdapter. Failures only close the progress UI and show a toast.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.HotGoodsAdapter;
import com.pack.homeaccess.android.adapter.RecomGoodsAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.BannerBeanEntity;
import com.pack.homeaccess.android.entity.GoodsCategoryEntity;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.index.MemberActivity;
import com.pack.homeaccess.android.utils.GlideImageLoaderExtend;
import com.pack.homeaccess.android.widget.DividerGridItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMainActivity extends BaseRxActivity {
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvHotGoods;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hides the base class action bar; the layout supplies its own back button (iv_back),
        // which onViewClicked handles.
        showActionBar(false);

        // All @BindView views must already be bound at this point, because the adapters and
        // listeners are attached to them directly.
        hotGoodsAdapter = new HotGoodsAdapter();
        rvHotGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvHotGoods.setAdapter(hotGoodsAdapter);


        rcyCatagory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        catagoryAdapter = new GoodsCatagoryAdapter();
        rcyCatagory.setAdapter(catagoryAdapter);

        // A tap first hides the hot goods card and its label, then shows them again only for
        // position 0. They therefore stay visible only on the first tab, which stands for the
        // recommended list. Any other tab stores its id in curCataId so a later pull-to-refresh
        // reloads the same category.
        catagoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsCategoryEntity item = catagoryAdapter.getItem(position);
                showLoadingDialog();
                llyHotGoodsContainer.setVisibility(View.GONE);
                tvRecomLable.setVisibility(View.GONE);
                // Position 0 is the entry prepended in onRequestSuccess, which carries only a
                // name, so it is matched by position rather than by id and reloads the recommended
                // list.
                if (position == 0) {
                    SendRequest.getRecomGoods(GOODS_RECOM_LIST_ID, ShoppingMainActivity.this.hashCode());
                    curCataId = 0;
                    llyHotGoodsContainer.setVisibility(View.VISIBLE);
                    tvRecomLable.setVisibility(View.VISIBLE);
                } else {
                    curCataId = item.getId();
                    SendRequest.getCategoryGoods(item.getId(), page, GOODS_CATEGORY_LIST_ID, ShoppingMainActivity.this.hashCode());
                }

                // The selection is updated right away, before the reply arrives, so the tab is
                // highlighted even if the request fails.
                catagoryAdapter.setSelectedPosition(position);
            }
        });


        // Recommended goods and category goods share this two-column grid; nested scrolling is
        // turned off so the grid does not take part in nested scrolling with its parent.
        rcyRecomdGoods.setGridLayout(2);
        rcyRecomdGoods.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.shape_recylerview_8dp_width_10dp_height_divider));
        recomGoodsAdapter = new RecomGoodsAdapter();
        recomGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped grid item, using its goods id.
                GoodsDetActivity.startNewDetInfo(mContext, recomGoodsAdapter.getItem(position).getGoods_id());
            }
        });
        rcyRecomdGoods.setAdapter(recomGoodsAdapter);
        rcyRecomdGoods.setHasFixedSize(true);
        rcyRecomdGoods.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page to 0 and repeats whichever request the current tab uses; curCataId 0
                // means the first tab, as set in the tab click handler.
                page = 0;
                if (curCataId == 0) {
                    SendRequest.getRecomGoods(GOODS_RECOM_LIST_ID, ShoppingMainActivity.this.hashCode());
                } else {
                    SendRequest.getCategoryGoods(curCataId, page, GOODS_CATEGORY_LIST_ID, ShoppingMainActivity.this.hashCode());

                }
            }
        });


        // Runs last, so every adapter and listener exists before any reply can arrive.
        initData();
    }

    private void initData() {
        // Each request carries a distinct code (1122 to 1126) and this activity's hashCode;
        // onRequestSuccess switches on the code to decide how to parse the reply.
        SendRequest.getBannerData(BANNER_ID, hashCode());
        SendRequest.getHotGoods(HOT_GOODS_ID, hashCode());
        SendRequest.getGoodsCategory(GOODS_CATEGORY_ID, hashCode());
        SendRequest.getRecomGoods(GOODS_RECOM_LIST_ID, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, final String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Every reply, whatever its code, closes the loading dialog and stops the refresh spinner,
        // so both end with the first of several parallel replies.
        closeLoadingDialog();
        refreshLayout.setRefreshing(false);
        JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);
        switch (requestCode) {
            case GOODS_CATEGORY_ID:
                // Status 1 counts as success; any other status leaves the tab list unchanged.
                if (status == 1) {
                    List<GoodsCategoryEntity> categoryEntities = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), GoodsCategoryEntity.class);

                    // A name-only entity is inserted at index 0 as the first tab. The click
                    // handler treats position 0 as the recommended list, so it never reads this
                    // entry's id.
                    GoodsCategoryEntity goodsCategoryEntity = new GoodsCategoryEntity();
                    goodsCategoryEntity.setName("全部");
                    categoryEntities.add(0, goodsCategoryEntity);
                    catagoryAdapter.setNewData(categoryEntities);
                }
                break;
            case GOODS_RECOM_LIST_ID:
            case GOODS_CATEGORY_LIST_ID:
                if (status == 1) {

                    // Goods lists sit one level deeper in the JSON than categories and banners,
                    // which is why getDataDataListObjectJson is used here. setNewData replaces the
                    // whole grid rather than appending to it.
                    List<GoodsListEntity> goodsListEntities = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), GoodsListEntity.class);
                    recomGoodsAdapter.setNewData(goodsListEntities);
                }
                // This check runs even when status is not 1. A failed status keeps the previous
                // items, and the empty text follows whatever is still shown.
                if (recomGoodsAdapter.getItemCount() <= 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
                break;
            case BANNER_ID:
                if (status == 1) {

                    // The list is final because the click listener below reads it by position when
                    // a slide is tapped.
                    final List<BannerBeanEntity> bannerEntities = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), BannerBeanEntity.class);

                    banner.setImages(bannerEntities).setImageLoader(new GlideImageLoaderExtend()).start();

                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            // is_jump selects the action: 1 posts an EventBusEvent with code 6, 2
                            // opens MemberActivity, and any other value opens the slide's url in
                            // BrowserActivity under the slide's title.
                            int jumpType = bannerEntities.get(position).getIs_jump();
                            if (jumpType == 1) {
                                EventBusUtils.sendEvent(new EventBusEvent(6));

                            } else if (jumpType == 2) { //跳转到会员中心
                                startNewAcitvity(MemberActivity.class);
                            } else {

                                BrowserActivity.startBrowserActivity(mContext, bannerEntities.get(position).getTitle(), bannerEntities.get(position).getUrl());
                            }

                        }
                    });
                }
                break;
            case HOT_GOODS_ID:
                if (status == 1) {
                    List<GoodsListEntity> goodsListEntities = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), GoodsListEntity.class);
                    hotGoodsAdapter.setNewData(goodsListEntities);

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        refreshLayout.setRefreshing(false);
        showToast(msg);
    }

    public static void startNewActivity(Context context) {
        context.startActivity(new Intent(context, ShoppingMainActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shopping_main;
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    WkSwipeRefreshLayout refreshLayout;
    /**
     * The request codes are consecutive: 1122 categories, 1123 recommended goods, 1124 category
     * goods, 1125 banner, 1126 hot goods. They must stay distinct for the switch in
     * onRequestSuccess to work.
     */
    final int GOODS_CATEGORY_ID = 1122;
    final int GOODS_RECOM_LIST_ID = GOODS_CATEGORY_ID + 1;
    final int GOODS_CATEGORY_LIST_ID = GOODS_CATEGORY_ID + 2;
    final int BANNER_ID = GOODS_CATEGORY_ID + 3;
    final int HOT_GOODS_ID = GOODS_CATEGORY_ID + 4;
    @BindView(R.id.rcy_goods_catagory)
    RecyclerView rcyCatagory;

    @BindView(R.id.rcy_recomd_goods)
    RecyclerViewWithFooter rcyRecomdGoods;
    @BindView(R.id.lly_hot_goods_container)
    CardView llyHotGoodsContainer;
    @BindView(R.id.tv_recom_lable)
    TextView tvRecomLable;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    GoodsCatagoryAdapter catagoryAdapter;

    RecomGoodsAdapter recomGoodsAdapter;
    HotGoodsAdapter hotGoodsAdapter;
    /**
     * Page number sent with category requests; a refresh resets it to 0.
     */
    int page;

    /**
     * Id of the category whose goods the grid shows, or 0 for the recommended list; the refresh
     * listener reads it to pick the request.
     */
    long curCataId;

    @OnClick({R.id.iv_back,R.id.lly_search, R.id.tv_hot_goods_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lly_search:
                MarketSearchActivity.startNew(mContext);
                break;
            case R.id.tv_hot_goods_more:
                HotGoodsListActivity.startNewActivity(this);
                break;
        }
    }

    /**
     * Tab adapter that draws the tab at selectedPosition larger and bold. selectedPosition starts
     * at 0, so the first tab is highlighted before any tap.
     */
    static class GoodsCatagoryAdapter extends BaseQuickAdapter<GoodsCategoryEntity, BaseViewHolder> {
        private int selectedPosition;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Redraws every tab, because both the previously selected row and the new one need
            // their style reset.
            notifyDataSetChanged();
        }

        public GoodsCatagoryAdapter() {
            super(R.layout.layout_goods_category_item, new ArrayList<GoodsCategoryEntity>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategoryEntity item) {
            TextView tvCatagoryItemName = helper.getView(R.id.tv_catagory_item);
            // Both branches set size and typeface, because a recycled view may still carry the
            // other style.
            if (selectedPosition == helper.getAdapterPosition()) {
                tvCatagoryItemName.setTextSize(15);
                tvCatagoryItemName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvCatagoryItemName.setTypeface(Typeface.DEFAULT);
                tvCatagoryItemName.setTextSize(12);
            }
            helper.setText(R.id.tv_catagory_item, item.getName());
        }
    }

}
