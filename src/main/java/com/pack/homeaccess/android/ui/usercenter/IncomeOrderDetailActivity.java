/*
 * Shows the breakdown of one income record. initView reads the fina_id and order_id extras, then
 * getData requests the record, and the reply fills seven text views. The loading overlay covers
 * the screen for each request. A success shows the content, a non-success status or a null entity
 * shows the empty overlay, and a failure shows the error overlay and a toast. The overlay's reload
 * listener calls getData again with the same ids.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.InComeOrderDetailEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

/**
 * description：  收益订单详情
 */

public class IncomeOrderDetailActivity extends BaseRxActivity {


    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_shifu_income)
    TextView tvShifuIncome;
    @BindView(R.id.tv_thank_fee_income)
    TextView tv_thank_fee_income;
    @BindView(R.id.tv_platform_amount)
    TextView tvPlatformAmount;

    /**
     * Request code matched in both reply handlers; replies with any other code are ignored.
     */
    private final int GETINCOMEINFO = 0x01;

    private String fina_id;
    private int order_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_income_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fina_id = getIntent().getStringExtra("fina_id");
        // Falls back to 0 when the extra is absent; IncomeDetailActivity opens this screen only
        // for records whose order id is above 0.
        order_id = getIntent().getIntExtra("order_id", 0);

        setTitleTxt("收入明细");
        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData();
            }
        });
        getData();
    }

    private void getData() {

        // Set on every call, including reloads, so the overlay hides old content until the reply
        // arrives.
        loadDataView.setLoadingStatus();
        SendRequest.getUserGetIncomeInfo(fina_id, order_id, GETINCOMEINFO, this.hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int code = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        switch (requestCode) {
            case GETINCOMEINFO:
                if (code == 1) {
                    // The success overlay is shown before parsing, so a null entity switches it
                    // straight to the empty overlay below.
                    loadDataView.setSuccessStatus();
                    InComeOrderDetailEntity inComeOrderDetailEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), InComeOrderDetailEntity.class);
                    if(inComeOrderDetailEntity != null){

                        tvName.setText(inComeOrderDetailEntity.getObj_name());
                        tvOrderNo.setText(inComeOrderDetailEntity.getOrder_sn());
                        tvOrderTime.setText(inComeOrderDetailEntity.getMake_time());
                        tvOrderAmount.setText(inComeOrderDetailEntity.getTotal());
                        tvShifuIncome.setText(inComeOrderDetailEntity.getMaster_service());
                        tv_thank_fee_income.setText(inComeOrderDetailEntity.getThank_fee());
                        tvPlatformAmount.setText(inComeOrderDetailEntity.getPlatform_in());
                    }else{
                        loadDataView.setNoDataStatus();
                    }
                } else {
                    // A non-success status shows the empty overlay rather than the error overlay,
                    // and no toast, unlike onRequestFail.
                    loadDataView.setNoDataStatus();
                }

                break;
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        switch (requestCode) {
            case GETINCOMEINFO:
                loadDataView.setErrorStatus();
                showToast(msg);
                break;
        }
    }


}
