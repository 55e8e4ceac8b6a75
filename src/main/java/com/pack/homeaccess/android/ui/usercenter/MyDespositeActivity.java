/*
 * Shows the user's guarantee deposit balance kept in spUtils and routes four tap targets: an
 * explanation page, withdrawal records, topping up and withdrawing. The balance is read in
 * initView and again after any activity result, so the figure refreshes when a screen started for
 * result returns. No network requests are made here, which is why both request callbacks are
 * empty. The title bar's right action opens the income detail list with a deposit flag.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.Util;
import com.caltezo.widget.TitleBarLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.ui.user.PayActivity;

/**
 * 我的保证金
 */

public class MyDespositeActivity extends BaseRxActivity {
    @BindView(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @BindView(R.id.btn_apply_present)
    TextView btn_apply_present;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_deposite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的保障金");
        // A right-side image action with its drawable and text; tapping it calls
        // actionRightClickEvent.
        getBaseTitleBar().setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_IMG);
        getBaseTitleBar().setRightDrawable(R.mipmap.ic_income_detail_black);
        getBaseTitleBar().setRightTextString("明细");
        initBalanceView();
    }

    private void initBalanceView() {
        // getDespot's string is shown as is, while the pay and withdraw branches parse the same
        // string as a double.
        tvMoneyAmount.setText(spUtils.getDespot());
    }

    @Override
    public void actionRightClickEvent() {
        Intent intent = new Intent(this, IncomeDetailActivity.class);
        intent.putExtra("desposite", 1);
        PageSwitchUtil.start(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for any request or result code, whichever screen returned.
        initBalanceView();
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {

    }

    @OnClick({R.id.tv_why_deposite, R.id.btn_pay_present, R.id.btn_apply_present, R.id.lly_present_record})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_why_deposite) {
            BrowserActivity.startBrowserActivity(mContext, "保障金权益", RequestPage.getInstance().getGuaranteeH5());
        } else if (view.getId() == R.id.lly_present_record) {
            // 提现记录
            PageSwitchUtil.start(this, new Intent(this, PresentRecordActivity.class));
        }else if (view.getId() == R.id.btn_pay_present) {
            // 去交保障金
            try {
                // The cap is an int from getJine. If the stored deposit parses to at least the
                // cap, no payment starts, e.g. cap 500 with deposit "500.00" shows the max-reached
                // toast. Otherwise the difference from Util.doubleSubtract is passed to
                // PayActivity as text.
                int jine = spUtils.getJine();
                double despot = Double.valueOf(spUtils.getDespot());
                if (despot >= jine) {
                    showToast("您的保障金金额已达最大值");
                    return;
                }
                String jineChaJu = String.valueOf(Util.doubleSubtract(jine, Double.valueOf(spUtils.getDespot())));
                PayActivity.startPayActivityWithMoney(mContext, jineChaJu, 1);
            } catch (Exception e) {
                showToast("数据有误");
            }
        } else {
            // 提现金额
            String cash = spUtils.getDespot();
            // This last branch is reached only by btn_apply_present, the one bound id not handled
            // above. A deposit of zero or less, or one that fails to parse, stops before any
            // further check.
            try {
                double jine = Double.valueOf(cash);
                if (jine <= 0) {
                    showToast("保障金金额不足");
                    return;
                }
            } catch (Exception e) {
                showToast("数据异常");
                return;
            }

            // Any auth status other than 1 sends the user to ApplyInActivity with type 1 instead
            // of to withdrawal.
            if (spUtils.getAuthStatus() != 1) {
                showToast("您实名信息未完善");
                Intent intent = new Intent(mActivity, ApplyInActivity.class);
                intent.putExtra("type", 1);
                PageSwitchUtil.start(mContext, intent);
                return;
            }
            // The amount passed is spUtils.getCash(), not the deposit figure checked above, with
            // an empty first argument and mode 2.
            ApplyDepositePresentActivity.startActivity(mContext, "", spUtils.getCash(), 2);
        }
    }
}
