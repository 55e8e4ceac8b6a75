/*
 * Shows a member-equity text fetched by type. For type 1 with a non-zero price, it also reveals a
 * pay button that opens PayActivity with that price. initView reads type, status1 and payMoney
 * from the intent before sending the request, and the click handler later reuses status1 and
 * payMoney, so these fields carry state from start-up to payment.
 */
package com.pack.homeaccess.android.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.MemberDataEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.user.PayActivity;

/**
 * 会员权益详情，type 1 时可开通/续费
 */
public class MemberEquityActivity extends BaseRxActivity {
    /**
     * Request code passed to the equity request.
     */
    private static final int MEMBER_EQUITY = 1128;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * 1 selects the renew label and any other value the open label. It is also forwarded to
     * PayActivity.
     */
    private int status1;
    private double payMoney;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_member_equity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("会员权益");
        // Defaults to 1 when absent, and 1 is the only type that can reveal the pay button.
        int type = getIntent().getIntExtra("type", 1);
        status1 = getIntent().getIntExtra("status1", 0);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        // The button keeps its layout visibility unless both conditions hold. For example, type 2
        // or a price of 0 never reveals it here.
        if (type == 1 && payMoney != 0) {
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText(status1 == 1 ? "立即续费" : "立即开通");
        }
        showLoadingDialog();
        // The type is sent as a string, for example "1".
        SendRequest.getMemberEquity(MEMBER_EQUITY, hashCode(), String.valueOf(type));
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        closeLoadingDialog();
        if (JsonUtil.getStatus(json) == 1) {
            MemberDataEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), MemberDataEntity.class);
            // A null parse result leaves the views unchanged.
            if (entity != null) {
                tvTitle.setText(entity.getTitle());
                tvContent.setText(entity.getDesc());
            }
        } else {
            showToast(JsonUtil.getMsg(json));
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        // On failure only a toast appears, and the pay button keeps whatever visibility initView
        // gave it.
        showToast(msg);
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // The price is passed as a double's string form, so 199 becomes "199.0". The 2 is passed
        // through as given.
        PayActivity.startPayActivityWithMoney(mContext, payMoney + "", 2, status1);
    }
}
