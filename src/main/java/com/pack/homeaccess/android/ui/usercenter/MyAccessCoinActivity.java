/*
 * Shows the user's coin balance, the run of consecutive check-in days and a horizontal strip of
 * daily check-in entries, and lets the user check in for today. On start the check-in info is
 * fetched. A successful check-in refetches it, and each info response rebuilds the strip and
 * recomputes todayChecked through fillDatas. todayChecked then gates the sign button so that no
 * second check-in request is sent once today is marked done.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DateUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.CheckInEntity;
import com.pack.homeaccess.android.entity.DaySelectEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通达币：每日签到
 */
public class MyAccessCoinActivity extends BaseRxActivity {
    private static final String TYPE = "type";
    /**
     * Request codes that onRequestSuccess compares to tell an info response from a check-in
     * response.
     */
    private static final int CHECK_INFO = 1137;
    private static final int DAILY_CHECKIN = 1138;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    private DayAdapter dayAdapter;
    /**
     * Passed on unchanged to CionDetailActivity when the detail view is tapped.
     */
    private int type;
    /**
     * Recomputed from the latest info response; onViewClicked reads it to decide whether to send a
     * check-in.
     */
    private boolean todayChecked;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MyAccessCoinActivity.class);
        intent.putExtra(TYPE, type);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_access_coin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的通达币");
        // Defaults to 2 when the launcher gave no type.
        type = getIntent().getIntExtra(TYPE, 2);
        dayAdapter = new DayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(dayAdapter);
        showLoadingDialog();
        SendRequest.getCheckInforMation(CHECK_INFO, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Closed before the response is parsed; the refetch after a successful check-in runs
        // without a dialog.
        closeLoadingDialog();
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        if (requestCode == CHECK_INFO) {
            if (status == 1) {
                CheckInEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), CheckInEntity.class);
                if (entity != null) {
                    fillDatas(entity);
                }
            } else {
                showToast(msg);
            }
        } else if (requestCode == DAILY_CHECKIN) {
            showToast(msg);
            // Only a successful check-in triggers a refetch, so the strip and button text catch up
            // with the server.
            if (status == 1) {
                SendRequest.getCheckInforMation(CHECK_INFO, hashCode());
            }
        }
    }

    /**
     * Rebuilds the whole strip from the entity's list each time. An entry counts as today's
     * check-in when its index equals getTodayCheck and its status is 1. Example: todayCheck 2 with
     * list[2].status 1 sets todayChecked and the button reads "今日已签到". If list[2].status is 0, or
     * the list has fewer than 3 entries, the button reads "签到".
     */
    private void fillDatas(CheckInEntity entity) {
        tvMoney.setText(entity.getCoin());
        tvTip.setText(String.format("已连续签到%s天", entity.getLinked_days()));
        List<DaySelectEntity> days = new ArrayList<>();
        // Reset before the loop so a refresh cannot carry over a stale true.
        todayChecked = false;
        if (entity.getList() != null) {
            int today = entity.getTodayCheck();
            for (int i = 0; i < entity.getList().size(); i++) {
                CheckInEntity item = entity.getList().get(i);
                DaySelectEntity day = new DaySelectEntity();
                // The time is in seconds and is scaled to milliseconds before formatting as MM-dd.
                // Coins go on a second line, so a checkin_coin of 5 gives "+5" under the date.
                day.setDay(DateUtil.getDateToString(Long.valueOf(item.getTime()) * 1000, "MM-dd") + "\n+" + item.getCheckin_coin());
                day.setSelect(item.getStatus());
                days.add(day);
                if (i == today && item.getStatus() == 1) {
                    todayChecked = true;
                }
            }
        }
        // With a null list the strip is emptied and the button shows "签到".
        dayAdapter.setNewData(days);
        tvSign.setText(todayChecked ? "今日已签到" : "签到");
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    @OnClick({R.id.tv_sign, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // This only blocks a request; the server decides whether a check-in is accepted.
                if (todayChecked) {
                    showToast("今日已签到");
                    return;
                }
                showLoadingDialog();
                SendRequest.doDialyCheckin(DAILY_CHECKIN, hashCode());
                break;
            case R.id.tv_detail:
                CionDetailActivity.startActivity(mContext, type);
                break;
        }
    }

    //签到日历：已签到的日期高亮
    class DayAdapter extends BaseQuickAdapter<DaySelectEntity, BaseViewHolder> {

        public DayAdapter() {
            super(R.layout.layout_day_select_recyclerview_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, DaySelectEntity item) {
            helper.setText(R.id.tv_day, item.getDay());
            if (item.getSelect() == 1) {
                helper.setBackgroundRes(R.id.tv_day, R.drawable.shape_00c657_stroke_ffffff_9dp_radius_bg);
                helper.setTextColor(R.id.tv_day, Color.parseColor("#00c657"));
            } else {
                helper.setBackgroundRes(R.id.tv_day, R.drawable.shape_d2d2d2_stroke_ffffff_9dp_radius_bg);
                helper.setTextColor(R.id.tv_day, Color.parseColor("#8d8d8d"));
            }
        }
    }
}
