/*
 * Shows either the user's income balance or their bonus balance, chosen by an int extra, and sends
 * the withdraw, record and detail actions to the screen that matches that type. initView reads the
 * type, sets the title texts and sends a user-info request tagged USER_INFO. onRequestSuccess
 * parses the returned user data and then calls initBalanceView, which reads the amount from
 * spUtils. The amount is also redrawn whenever a screen started from here returns, so the figure
 * shown always comes from spUtils and never straight from a response.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.widget.TitleBarLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.JTDUserEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

public class MyIncomActivity extends BaseRxActivity {

    /**
     * Request code passed to getUserInfo; onRequestSuccess acts only on responses carrying this
     * code.
     */
    private final int USER_INFO = 111;

    @BindView(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @BindView(R.id.btn_apply_present)
    TextView btn_apply_present;
    @BindView(R.id.tv_income_temp)
    TextView tv_income_temp;

    private static final String INCOME_TYPE = "INCOME_TYPE";
    /**
     * Set once in initView from the extra, with a default of 1; every branch below treats any
     * value other than 2 as income.
     */
    private int incomeType;//1:收入 2:奖金

    /**
     * Starts the screen for a result with request code 1121 and no animation; pass 2 for bonus,
     * and any other value shows income.
     */
    public static void startActivity(Context context, int incomeType) {
        Intent intent = new Intent(context, MyIncomActivity.class);
        intent.putExtra(INCOME_TYPE, incomeType);
        PageSwitchUtil.startForResultNoAnim(context, intent, 1121);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_incom;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives 1, so a launch without the extra shows the income view.
        incomeType = getIntent().getIntExtra(INCOME_TYPE, 1);
        if (incomeType == 2){
            setTitleTxt("奖金");
            tv_income_temp.setText("我的奖金");
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            getBaseTitleBar().setRightTextString("奖金明细");
        }else {
            setTitleTxt("收入");
            tv_income_temp.setText("我的收入");
            setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            getBaseTitleBar().setRightTextString("收入明细");
        }
        // hashCode() is passed as the tag for this instance; initBalanceView is not called here,
        // so the amount is filled only after the success callback or a returned result.
        SendRequest.getUserInfo(USER_INFO, hashCode());
    }

    /**
     * Puts the yuan sign in front of the stored string unchanged; a stored balance of "12.50"
     * shows as "¥12.50".
     */
    private void initBalanceView() {
        if (incomeType == 2) {
            tvMoneyAmount.setText("¥" + spUtils.getBonus());
        } else {
            tvMoneyAmount.setText("¥" + spUtils.getBalance());
        }
    }

    @Override
    public void actionRightClickEvent() {
        if (incomeType == 2) {
            PageSwitchUtil.start(MyIncomActivity.this, new Intent(MyIncomActivity.this, CionDetailActivity.class));
        } else {
            // The income detail screen opens with the desposite extra set to 0.
            Intent intent=new Intent(MyIncomActivity.this, IncomeDetailActivity.class);
            intent.putExtra("desposite",0);
            PageSwitchUtil.start(MyIncomActivity.this,intent);
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        if (requestCode == USER_INFO) {
            if (status == 1) {
                String dataObjectJson = JsonUtil.getDataObjectJson(json);
                JTDUserEntity.paresJtdUserData(dataObjectJson);
            } else {
                showToast(msg);
            }
            // Runs even when status is not 1, so a failed lookup still shows whatever amount
            // spUtils already holds.
            initBalanceView();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        // A failed request only shows a toast; the balance text is not refreshed.
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the stored amount after any returning screen, whatever the request or result
        // code.
        initBalanceView();
    }

    @OnClick({R.id.btn_apply_present, R.id.btn_present_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_present: //提现申请
                if (incomeType == 2) {
                    OrderIncompleteActivity.startActivity(mContext);
                } else {
                    // Income withdrawal passes three checks in order: auth status must equal 1, or
                    // the user is sent to ApplyInActivity; the parsed balance must be above 0, so
                    // "0" or "0.00" stops here; then the despot value chooses the path.
                    if (spUtils.getAuthStatus() != 1) {
                        showToast("您实名信息未完善");
                        PageSwitchUtil.start(mContext, ApplyInActivity.class);
                        return;
                    }
                    if(TypeConversionUtil.stringToDouble(spUtils.getBalance())<=0){
                        showToast("您的账户余额不足");
                        return;
                    }
                    try {
                        // A stored despot value of 500 or more opens ApplyPresentActivity with
                        // type 1 and returns; if parsing throws, the trace is printed and control
                        // falls through to the call below.
                        if(Double.valueOf(TypeConversionUtil.stringToDouble(spUtils.getDespot()))>=500) {
                            ApplyPresentActivity.startActivity(mContext, "", spUtils.getCash(), 1);
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // This line is only reached in the income branch, where incomeType is not 2,
                    // so the type argument evaluates to 1.
                    ApplyPresentActivity.startActivity(mContext, "", spUtils.getCash(), incomeType == 2 ? 3 : 1);
                }
                break;
            case R.id.btn_present_record: //提现记录
                // The record screen type follows the withdraw types: 3 for bonus, 1 for income.
                if (incomeType == 2) {
                    PresentRecordActivity.startActivity(mContext, 3);
                } else {
                    PresentRecordActivity.startActivity(mContext, 1);
                }
                break;
        }
    }

}
