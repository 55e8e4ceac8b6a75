/*
 * Shows the red packets waiting to be claimed. It lists either every pending packet or only those
 * of one order, and lets the user open each one. initView sets up the list and adapter, then
 * getDatas sends a member-equity request and one of two list requests, chosen by whether an order
 * number came in the intent. Every reply comes back through onRequestSuccess, keyed by request
 * code, which fills bonusCoinEntityList, the count text and the adapter. Open replies use
 * openPosition to find the item to mark. The member status and amount from request 11 are kept
 * only to pass on when the detail link is tapped.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.adapter.BonusCoinAdapter;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.BonusCoinEntity;
import com.pack.homeaccess.android.entity.MemberDataEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.index.MemberEquityActivity;

import java.util.ArrayList;
import java.util.Locale;

public class MyBonusReceiveActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener {
    /**
     * Intent extra key: startActivity writes the order number under it and initView reads it back.
     */
    private static final String ORDER_SN = "ORDER_SN";
    /**
     * Index of the item last opened. Replies to GET_BONUS and GET_COIN update the entry at
     * whatever index this holds when they arrive, not when they were sent.
     */
    int openPosition;
    /**
     * Data shared with the adapter. It is null until a list reply succeeds, so onOpenBonusCoin
     * relies on a list already being shown.
     */
    ArrayList<BonusCoinEntity> bonusCoinEntityList;

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tv_red_num)
    TextView tvRedNums;
    @BindView(R.id.gv_bonus_coin)
    RecyclerViewWithFooter mGvBonusCoin;

    /**
     * Request codes passed to SendRequest and matched in onRequestSuccess to tell replies apart.
     * They must stay distinct from each other and from the 11 used for member equity.
     */
    private static final int GET_BONUS = 1122;
    private static final int GET_COIN = 1123;
    private static final int GET_REDBOLLLIST = 1121;
    private static final int GET_ORDERREDBOLL = 1124;

    private String order_sn = "";
    private BonusCoinAdapter mAdapter;
    /**
     * Member status and amount from the request-11 reply. They stay 0 until that reply arrives
     * with status 1, and are only read when forwarded to MemberEquityActivity.
     */
    private int status1;
    private double paymoney;

    /**
     * Starts for a result with request code 1001, so the caller is told when this screen closes. A
     * null or empty order_sn lists all pending packets instead of one order's.
     */
    public static void startActivity(Context mContext, String order_sn) {
        Intent intent = new Intent(mContext, MyBonusReceiveActivity.class);
        intent.putExtra(ORDER_SN, order_sn);
        PageSwitchUtil.startForResultNoAnim(mContext, intent, 1001);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_bonus_receive;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("领取红包");
        // Null when started without the extra; getDatas treats null and empty alike.
        order_sn = getIntent().getStringExtra(ORDER_SN);

        loadDataView.setLoadingStatus();
        loadDataView.setOnReloadListener(this);
        // Paging is off, and each list reply replaces the whole data set.
        mGvBonusCoin.setLoadMoreEnable(false);
        mAdapter = new BonusCoinAdapter(mContext);
        mGvBonusCoin.setLayoutManager(new LinearLayoutManager(this));
        mGvBonusCoin.setAdapter(mAdapter);
        mAdapter.setListener(new BonusCoinAdapter.OnClickListener() {
            @Override
            public void onReadListener(int position) {
            }

            @Override
            public void onOpenBonusCoin(int position) {
                openPosition = position;
                BonusCoinEntity item = bonusCoinEntityList.get(position);
                // Type 1 is sent as a bonus and any other type as a coin. The chosen request code
                // decides whether the reply marks bonus_get or coin_get.
                SendRequest.getMasterRedEnVeLope(item.getOrder_sn(), String.valueOf(item.getType()), (item.getType() == 1) ? GET_BONUS : GET_COIN, MyBonusReceiveActivity.this.hashCode());
                // Marks the item as taken before any reply, so the row updates at once. A
                // successful GET_BONUS reply sets the same flag again.
                bonusCoinEntityList.get(openPosition).setBonus_get(1);
                mAdapter.notifyDataSetChanged();
            }
        });
        getDatas();
    }

    private void getDatas() {
        // The member-equity request runs alongside the list request and only fills status1 and
        // paymoney.
        SendRequest.getMemberEquity(11, hashCode(),"0");
        if (order_sn == null || StringUtil.isEmpty(order_sn)) {
            SendRequest.getMasterRedBollList(GET_REDBOLLLIST, hashCode());
        } else {
            SendRequest.getMasterOrderRedBoll(order_sn, GET_ORDERREDBOLL, hashCode());
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        String message = JsonUtil.getMsg(json);
        int status = JsonUtil.getStatus(json);
        switch (requestCode) {
            case GET_BONUS:
                // Success here is status 200, unlike request 11, which checks for 1.
                if (status == 200) {
                    bonusCoinEntityList.get(openPosition).setBonus_get(1);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case GET_COIN:
                if (status == 200) {
                    bonusCoinEntityList.get(openPosition).setCoin_get(1);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case GET_REDBOLLLIST:
                if (status == 200) {
                    String jsonData = JsonUtil.getDataObjectJson(json);
                    // Takes the list from the data object, then handleList with true reshapes it.
                    // The count shown is the size after handleList, e.g. 3 entries left gives
                    // "你有3个待领取红包".
                    bonusCoinEntityList = (ArrayList<BonusCoinEntity>) GsonUtil.getObjectFromGson(jsonData, BonusCoinEntity.class).getList();
                    bonusCoinEntityList = BonusCoinEntity.handleList(bonusCoinEntityList, true);
                    if (bonusCoinEntityList.size() > 0) {
                        tvRedNums.setText(String.format(Locale.getDefault(), "你有%d个待领取红包", bonusCoinEntityList.size()));
                    } else {
                        tvRedNums.setText("你没有待领取红包");
                    }

                    mAdapter.setData(bonusCoinEntityList);
                    loadDataView.setSuccessStatus();
                } else {
                    showToast(message);
                    // The error view is shown only on first load or refresh; other load states
                    // keep the current content.
                    if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
                        loadDataView.setErrorStatus();
                    } else {
                        loadDataView.setSuccessStatus();
                    }
                }
                break;
            case GET_ORDERREDBOLL:
                if (status == 200) {
                    String jsonData = JsonUtil.getDataObjectJson(json);
                    BonusCoinEntity entity = GsonUtil.getObjectFromGson(jsonData, BonusCoinEntity.class);

                    // The single-order reply is one entity, wrapped in a new list so the adapter
                    // gets the same type as in the list case; handleList gets false here.
                    bonusCoinEntityList = new ArrayList<>();
                    bonusCoinEntityList.add(entity);
                    bonusCoinEntityList = BonusCoinEntity.handleList(bonusCoinEntityList, false);

                    // Counts the unclaimed parts of the entity as parsed. bonus_get and coin_get
                    // both 0 gives 2, one of them 0 gives 1, and neither 0 gives the "none" text.
                    int redNum = (entity.getBonus_get() == 0) ? 1 : 0;
                    redNum += (entity.getCoin_get() == 0) ? 1 : 0;

                    if (redNum > 0) {
                        tvRedNums.setText(String.format(Locale.getDefault(), "你有%d个待领取红包", redNum));
                    } else {
                        tvRedNums.setText("你没有待领取红包");
                    }

                    mAdapter.setData(bonusCoinEntityList);
                    loadDataView.setSuccessStatus();
                } else {
                    showToast(message);
                    if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
                        loadDataView.setErrorStatus();
                    } else {
                        loadDataView.setSuccessStatus();
                    }
                }
                break;
            // Member-equity reply. Any status other than 1 leaves status1 and paymoney as they
            // were and shows nothing.
            case 11:
                if (status == 1) {
                    String jsonData = JsonUtil.getDataObjectJson(json);
                    MemberDataEntity entity = GsonUtil.getObjectFromGson(jsonData, MemberDataEntity.class);
                    status1 = entity.getStatus();
                    paymoney = entity.getMoney();
                }
                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // Same rule as for error replies: the error view only on first load or refresh, then a
        // toast with the failure text.
        if (loadState == HttpResult.HttpResultLoadState.FISTLOAD || loadState == HttpResult.HttpResultLoadState.REFRESH) {
            loadDataView.setErrorStatus();
        } else {
            loadDataView.setSuccessStatus();
        }
        showToast(msg);
    }


    @Override
    public void onReload(View v, int status) {
        loadDataView.setLoadingStatus();
        getDatas();
    }


    @OnClick(R.id.tv_detail)
    public void onViewClicked(View view) {
        // tv_detail is the only view bound to this method, so the check passes for every click it
        // receives.
        if (view.getId() == R.id.tv_detail) {
            Intent intent = new Intent(MyBonusReceiveActivity.this, MemberEquityActivity.class);
            // status1 and payMoney are still 0 if the request-11 reply has not arrived by the time
            // of the tap.
            intent.putExtra("type", 1);
            intent.putExtra("status1", status1);
            intent.putExtra("payMoney", paymoney);
            startNewAcitvity(intent);
        }
    }
}
