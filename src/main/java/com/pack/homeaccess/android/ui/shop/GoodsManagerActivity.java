package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.widget.WkSwipeRefreshLayout;
import com.caltezo.widget.dialog.ListButtonChoseDialog;
import com.caltezo.widget.dialog.OnChoseItemCallback;
import com.caltezo.widget.dialog.ShareGoodsDialog;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.MyGoodsSaleAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.MasterShareDialog;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.HttpUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理商品
 */
public class GoodsManagerActivity extends BaseRxActivity {

    @BindView(R.id.rg_tabs)
    RadioGroup rgTabs;
    @BindView(R.id.rcy_view)
    RecyclerViewWithFooter rcyView;
    @BindView(R.id.swife_refresh)
    WkSwipeRefreshLayout swifeRefresh;
    @BindView(R.id.load_data)
    LoadDataLayout loadData;
    @BindView(R.id.container_normal)
    ConstraintLayout containerNormal;
    @BindView(R.id.cb_check_all)
    TextView cbCheckAll;
    @BindView(R.id.tv_up_goods)
    TextView tvUpdateGoods;
    @BindView(R.id.tv_do_goods)
    TextView tvDoGoods;
    @BindView(R.id.container_delete)
    ConstraintLayout containerDelete;


    public static void startNewActivity(Context mContext) {
        Intent intent = new Intent(mContext, GoodsManagerActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_manager;
    }

    /**
     * Request codes that tell the replies apart; they are case labels in onRequestSuccess, so they
     * must stay distinct compile-time constants.
     */
    final int shop_goods = 123;
    final int delete_goods_id = 124;
    final int update_goods_id = 125;
    final int goods_minipro_pic = 126;

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);

        // Stays in the loading state until the first reply, when onRequestSuccess or onRequestFail
        // sets success.
        loadData.setLoadingStatus();
        adapter = new MyGoodsSaleAdapter();
        // The selected state of this button follows the tab: false for the default on-sale tab
        // (dataState 1) and true for the off-sale tab.
        tvUpdateGoods.setSelected(false);
        //item 单选或多选 回调
        adapter.setItemChangeCallback(new MyGoodsSaleAdapter.ItemChangeCallback() {
            @Override
            public void itemCheckChange(boolean isCheckAll) {//isCheckAll=true全选
                // Keeps the check-all button in step when the adapter reports that every item is
                // checked, or no longer is.
                cbCheckAll.setSelected(isCheckAll);
            }

            @Override
            public void itemShare(GoodsListEntity curItem, View shareView) {
                ListButtonChoseDialog dialog = new ListButtonChoseDialog(mContext)
                        .fillDatas(Arrays.asList("发送给朋友", "生成卡片保存分享"));
                dialog.setOnChoseItemListener(new OnChoseItemCallback() {
                    @Override
                    public void onSelectedItem(int position, String name) {
                        // Stored before branching because the card option finishes later in the
                        // goods_minipro_pic reply, which reads this field.
                        mSelectedGoodsItem = curItem;
                        if (position == 0) {//发送给朋友
                            // Builds the mini-program path from the goods id and the current user
                            // id; for example, goods 42 and user 7 give
                            // "/pages/productDetail/productDetail?id=42&master_id=7".
                            String appShareUrl = String.format(Locale.getDefault(), "/pages/productDetail/productDetail?id=%s&master_id=%s", curItem.getGoods_id() + "", SPUtils.getInstance(mContext).getUserid());

                            MasterShareDialog masterShareDialog = new MasterShareDialog(mContext, curItem.getName(), curItem.getName(), curItem.getImage(), curItem.getImage(),
                                    SPUtils.getInstance(mContext).getUserAliasId() + "", MasterShareDialog.getViewBitmap(shareView), true);
                            masterShareDialog.setMiniProgramPath(appShareUrl).show();

                        } else if (position == 1) {//生成卡片保存分享
                            showLoadingDialog();
                            // The loading dialog shown above is closed by whichever reply callback
                            // handles this request.
                            SendRequest.getGoodsDetMiniProPic(curItem.getGoods_id(), goods_minipro_pic, GoodsManagerActivity.this.hashCode());
                        }
                    }
                }).show();

            }
        });
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the button's current state and sends the new value to the adapter
                // first, then to the button.
                boolean selectAll = !cbCheckAll.isSelected();
                adapter.checkAllGoods(selectAll);
                cbCheckAll.setSelected(selectAll);
            }
        });
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setAdapter(adapter);
        rcyView.setLoadMoreEnable(true, "没有更多了");
        rcyView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if it fails, onRequestFail steps it
                // back so the next scroll asks for the same page again.
                page++;
                SendRequest.shopGoods(dataState, page, shop_goods, GoodsManagerActivity.this.hashCode());
            }
        });
        swifeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                SendRequest.shopGoods(dataState, page, shop_goods, GoodsManagerActivity.this.hashCode());
            }
        });
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The left tab shows goods on sale (dataState 1), so its batch action takes them
                // off sale (update_goods_state 2); the other tab is the reverse, and the button
                // text and selected state follow.
                if (checkedId == R.id.rb_left) {
                    dataState = 1;
                    update_goods_state = 2;
                    tvUpdateGoods.setText("下架");
                    tvUpdateGoods.setSelected(false);
                } else {
                    dataState = 2;
                    update_goods_state = 1;
                    tvUpdateGoods.setText("上架");
                    tvUpdateGoods.setSelected(true);
                }
                showLoadingDialog();
                // A new tab starts again from the first page, so its reply replaces the previous
                // tab's list.
                page = 1;
                SendRequest.shopGoods(dataState, page, shop_goods, GoodsManagerActivity.this.hashCode());

            }
        });
    }
    @OnClick({R.id.iv_back, R.id.tv_add_goods, R.id.tv_delete_goods, R.id.tv_up_goods, R.id.tv_do_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_goods://添加商品
                ShoppingMainActivity.startNewActivity(mContext);
                finish();
                break;
            case R.id.tv_delete_goods://删除商品
                todoState = 1;
                updateTodoView();
                break;
            case R.id.tv_up_goods://上下架商品
                todoState = 2;
                updateTodoView();
                break;
            case R.id.tv_do_goods://上下架 或删除
                if (todoState == 1) {
                    deleteGoods();
                } else if (todoState == 2) {
                    updateGoods();
                }
                break;
        }
    }

    private void updateGoods() {
        // Sends the checked ids as one string from the adapter; if nothing is checked, a toast is
        // shown and no request is made. The target state comes from the current tab.
        String ids = adapter.getCheckedGoodsId();
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择商品");
            return;
        }
        showLoadingDialog();
        SendRequest.updateShopGoods(ids, update_goods_state, update_goods_id, hashCode());
    }

    private void deleteGoods() {
        String ids = adapter.getCheckedGoodsId();
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择商品");
            return;
        }
        showLoadingDialog();
        SendRequest.deleteShopGoods(ids, delete_goods_id, hashCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity resumes, including right after initView, so the
        // first list load comes from here.
        page = 1;
        SendRequest.shopGoods(dataState, page, shop_goods, hashCode());
    }
    /**
     * Reset to 0 after a batch delete or state change succeeds.
     */
    int todoState; //0没有事件 1=删除 2=上下架
    int dataState = 1;   //    1  上架中的商品   2  下架中的商品
    int update_goods_state = 2;   //  1  上架   2  下架
    int page = 1;
    MyGoodsSaleAdapter adapter;
    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Every reply first clears the refresh spinner, the loading dialog and the loading layout,
        // whatever its code.
        swifeRefresh.setRefreshing(false);
        closeLoadingDialog();
        loadData.setSuccessStatus();
        String msg = JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);
        switch (requestCode) {
            case shop_goods:
                List<GoodsListEntity> list = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), GoodsListEntity.class);
                // A page below 2 means a first load or refresh, so the data replaces the list;
                // later pages are appended.
                if (page < 2) {
                    adapter.setNewData(list);
                } else {
                    adapter.addMoreDatas(list);
                }
                adapter.setEditModel(false);
                // The empty view is shown only when the first page is empty; an empty later page
                // just stops load-more.
                if (list.size() <= 0 && page < 2) {
                    loadData.setStatus(LoadDataLayout.EMPTY);
                }
                // Load-more stays on only when a full page of 10 came back; for example, 7 items
                // turn it off.
                rcyView.setLoadMoreEnable(list.size() >= 10);
                updateTodoView();
                break;
            case delete_goods_id:
            case update_goods_id://上下架 删除 刷新列表
                showToast(msg);
                swifeRefresh.setRefreshing(true);
                page = 1;
                SendRequest.shopGoods(dataState, page, shop_goods, hashCode());
                todoState = 0;
                break;
            case goods_minipro_pic://商品小程序分享二维码
                // A status of 1 is success; any other status only shows the server message.
                if (status != 1) {
                    showToast(msg);
                    return;
                }
                String data = JsonUtil.getDataObjectJson(json);
                String qrUrl = "";
                // Reads "url" from the data object; a parse error leaves qrUrl empty, and the
                // check below turns that into a toast.
                try {
                    JSONObject dataObject = new JSONObject(data);
                    if (dataObject.has("url")) {
                        qrUrl = dataObject.optString("url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(qrUrl)) {
                    showToast("获取商品二维码失败");
                    return;
                }
                if (mSelectedGoodsItem == null) {
                    showToast("商品参数异常");
                    return;
                }
                SPUtils sp = SPUtils.getInstance(mContext);
                // The card combines the user's avatar, name and signature with the item's image,
                // its price as a string, its name and the QR url; ic_loading serves as both
                // placeholder images.
                ShareGoodsDialog dialog = new ShareGoodsDialog(mContext, sp.getAvatar(), sp.getUsername(), sp.getSignature(), mSelectedGoodsItem.getImage(),
                        String.format(Locale.getDefault(), "%s", mSelectedGoodsItem.getSale_price()), mSelectedGoodsItem.getName(),
                        qrUrl, R.mipmap.ic_loading, R.mipmap.ic_loading);
                dialog.setSaveCodeCallback(new ShareGoodsDialog.SaveCodeCallback() {
                    @Override
                    public void onSave(View view, ShareGoodsDialog dialog) {
                        // Saving captures the whole card view as a bitmap, stores it through
                        // HttpUtil, then closes the dialog.
                        Bitmap bitmap = MasterShareDialog.getFullViewBitmap(view);
                        HttpUtil.bitmapTofileSave(mContext, bitmap);
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        swifeRefresh.setRefreshing(false);
        closeLoadingDialog();
        loadData.setSuccessStatus();
        showToast(msg);
        // Only a failed list page after the first rolls back; for example, a failure on page 3
        // returns page to 2, so the next load-more asks for page 3 again.
        if (requestCode == shop_goods && page > 1) {
            page--;
        }
    }

    private void updateTodoView() {
        if (todoState > 0) {
            adapter.setEditModel(true);
            containerNormal.setVisibility(View.GONE);
            containerDelete.setVisibility(View.VISIBLE);
            if (todoState == 1) {
                tvDoGoods.setText("删除");
            } else {
                tvDoGoods.setText(update_goods_state == 1 ? "上架" : "下架");
            }
        } else {
            containerNormal.setVisibility(View.VISIBLE);
            containerDelete.setVisibility(View.GONE);
            adapter.setEditModel(false);

        }
    }

    /**
     * The item last chosen in the share dialog; the goods_minipro_pic reply needs it to build the
     * card.
     */
    GoodsListEntity mSelectedGoodsItem;
}
