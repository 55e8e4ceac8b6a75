/*
 * Lets the user search goods by name and shows the matches in a list with an empty-state label. A
 * tap on the search button checks the trimmed text, closes the keyboard, shows a loading dialog
 * and sends one request. The success or failure callback then closes the dialog and either fills
 * the adapter or shows the server's message. Only one kind of request is sent, so the callbacks
 * ignore requestCode.
 */
package com.pack.homeaccess.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.KeyBoardUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.HotGoodsItemAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.GoodsListEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.List;

/**
 * 商城搜索，点击商品进入详情
 */
public class MarketSearchActivity extends BaseRxActivity {
    /**
     * Request code sent with the search and passed back to the callbacks.
     */
    private static final int SEARCH_GOODS = 1136;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private HotGoodsItemAdapter mAdapter;

    public static void startNew(Context context) {
        context.startActivity(new Intent(context, MarketSearchActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_market_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("搜索商品");
        mAdapter = new HotGoodsItemAdapter();
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Because the text is trimmed, input made only of spaces counts as empty and is rejected
        // below with a toast, and no request is sent.
        String name = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商品名称");
            return;
        }
        KeyBoardUtil.closeKeyBoard(this);
        showLoadingDialog();
        // The fixed argument 1 is sent with every search, together with this instance's hashCode.
        SendRequest.searchGoods(name, 1, SEARCH_GOODS, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        // Status 1 is the success case. Any other status shows the server message and leaves the
        // previous results on screen.
        if (JsonUtil.getStatus(json) == 1) {
            List<GoodsListEntity> list = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), GoodsListEntity.class);
            mAdapter.setNewData(list);
            // Zero matches show the empty label, and any positive count hides it.
            tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            showToast(JsonUtil.getMsg(json));
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // The dialog is closed on failure as well, so it does not stay up after a failed search.
        closeLoadingDialog();
        showToast(msg);
    }
}
