/*
 * Shows the deposit-rights page with one pay button that tops the stored deposit up to the amount
 * given by spUtils.getJine(). The request callbacks are empty because the screen sends no
 * requests.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.utils.Util;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;

public class ApplyPresentDepositeActivity extends BaseRxActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_deposite_interest;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("保障金权益");
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }


    @OnClick(R.id.tv_btn_pay_Despot)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_pay_Despot:
                try {
                    int jine = spUtils.getJine();
                    double despot = Double.valueOf(spUtils.getDespot());
                    // Nothing is paid once the deposit already reaches or exceeds that amount.
                    if (despot >= jine) {
                        showToast("您的保障金金额已达最大值");
                        return;
                    }
                    // The charge is the shortfall: with 1000 and a deposit of "300", it is the
                    // string form of 1000 minus 300, and PayActivity is opened for it with type 1.
                    // A deposit that does not parse ends in the "数据有误" toast.
                    String charge = String.valueOf(Util.doubleSubtract(Double.valueOf(jine), Double.valueOf(spUtils.getDespot())));

                    //补足保障金差额
                    PayActivity.startPayActivityWithMoney(mContext, charge, 1);
                } catch (Exception e) {
                    showToast("数据有误");
                }
                break;
        }
    }
}
