/*
 * Runs the payment screen for a guarantee deposit or a membership. The pay_for extra (111, 1, 2 or
 * anything else) decides the labels, which rows show and which request the pay button sends.
 * Responses come back keyed by the PAY, ORDERSTATUSCHECK and MONEY_PAY request codes. A PAY
 * response with a sign and order id stores orderId and opens WeChat pay, and the next onResume
 * polls that order's status. Confirmed payments update the stored despot and balance through
 * spUtils, then set result 1111 and close the screen.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.utils.Util;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.entity.PayWeChatEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付：保障金 / 会员
 */
public class PayActivity extends BaseRxActivity {
    @BindView(R.id.tv_title_tip)
    TextView tv_title_tip;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.modify_money_layout)
    LinearLayout modifyMoneyLayout;

    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.yue_layout)
    LinearLayout yue_layout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.view_yue_line)
    View view_yue_line;

    @BindView(R.id.wechat_layout)
    LinearLayout wechat_layout;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;


    /**
     * Request codes passed to SendRequest and switched on in onRequestSuccess and onRequestFail to
     * tell the responses apart.
     */
    private final int PAY = 1;
    private final int ORDERSTATUSCHECK = 2;
    private final int MONEY_PAY = 3;
    private IKnowDialog iKnowDialog;
    /**
     * Set only by a PAY response that carries a sign. It is never cleared, so every later onResume
     * repeats the status check.
     */
    private String orderId;
    /**
     * Raw money extra. It stays the edit dialog's upper bound and the amount deducted after
     * MONEY_PAY, even after moneyTv has been edited.
     */
    private String money;
    /**
     * Defaults to 0 when the extra is missing, which sends initView and the pay button to their
     * fallback branches.
     */
    private int pay_for;
    /**
     * Only forwarded to postMemberSubmit; the three-argument starter never puts it, so it then
     * reads 0.
     */
    private int isMember;
    /**
     * Stays empty until a payment row is tapped: "1" for the yue row, "2" for the wechat row.
     * While it is empty, the pay button refuses to send for every mode except 111.
     */
    private String payType = "";

    /**
     * @param mContext
     * @param money
     * @param pay_for  111：缴纳保障金
     *                 1： 保证金     2：家通达会员
     */
    public static void startPayActivityWithMoney(Context mContext, String money, int pay_for) {
        // pay_for is both stored as an extra and passed as the third argument of
        // startForResultNoAnim.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("pay_for", pay_for);
        PageSwitchUtil.startForResultNoAnim(mContext, intent, pay_for);
    }

    /**
     * @param mContext
     * @param money
     * @param pay_for  1： 保证金     2：家通达会员
     */
    public static void startPayActivityWithMoney(Context mContext, String money, int pay_for, int isMember) {
        // Same as the three-argument starter, but it also puts isMember, which only the membership
        // submit reads.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("pay_for", pay_for);
        intent.putExtra("isMember", isMember);
        PageSwitchUtil.startForResultNoAnim(mContext, intent, pay_for);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        money = getIntent().getStringExtra("money");
        pay_for = getIntent().getIntExtra("pay_for", 0);
        isMember = getIntent().getIntExtra("isMember", 0);
        // With pay_for 111 the amount is fixed and the pay-way rows are hidden, because the pay
        // button then sends payDeposit without a payType.
        if (!TextUtils.isEmpty(money) && pay_for == 111) {
            moneyTv.setText(Util.formatDoubleTwo(TypeConversionUtil.stringToDouble(money)));//显示待缴纳金额
            modifyMoneyLayout.setVisibility(View.GONE);//不需要修改金额
            ll_pay_way.setVisibility(View.GONE);//不需要显示支付方式
            tv_tip.setVisibility(View.GONE);

            payTv.setText("确认缴纳");
            setTitleTxt("缴纳保障金");
            tv_title_tip.setText("缴纳保障金");
        } else if (!TextUtils.isEmpty(money) && pay_for == 2) {
            moneyTv.setText(Util.formatDoubleTwo(TypeConversionUtil.stringToDouble(money)));//显示会员金额
            modifyMoneyLayout.setVisibility(View.GONE);//不需要修改金额
            tv_money.setText("￥" + spUtils.getBalance());
            payTv.setText("立即开通");
            setTitleTxt("会员中心");
            tv_title_tip.setText("家通达会员");
        } else if (!TextUtils.isEmpty(money) && pay_for == 1) {
            moneyTv.setText(Util.formatDoubleTwo(TypeConversionUtil.stringToDouble(money)));//显示待交纳保证金金额
            tv_money.setText("￥" + spUtils.getBalance());
            payTv.setText("确认缴纳");
            setTitleTxt("缴纳保障金");
            tv_title_tip.setText("缴纳保障金");
        } else {
            yue_layout.setVisibility(View.GONE);
            view_yue_line.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            setTitleTxt("支付");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from WeChat after wechatPay. Nothing is sent
        // until a PAY response has set orderId.
        if (!TextUtils.isEmpty(orderId)) {
            showLoadingDialog();
            SendRequest.postDepositStatusCheck(orderId, ORDERSTATUSCHECK, mActivity.hashCode());
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String result, String StrJson, ResultBO resultBO, HttpResult.HttpResultLoadState resultLoadState, String extraInfo) {
        try {
            // status and msg are read once for all cases. Any exception is caught at the bottom,
            // so the response is dropped and the loading dialog may stay open.
            int status = JsonUtil.getStatus(result);
            String msg = JsonUtil.getMsg(result);
            switch (requestCode) {
                case PAY:   //提交支付返回
                    closeLoadingDialog();
                    if (status == 1) {
                        PayWeChatEntity payWeChatEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(result), PayWeChatEntity.class);
                        if (payWeChatEntity != null) {
                            // With both a sign and an order id, payment goes through WeChat.
                            // Otherwise the branch below treats it as finished and updates the
                            // stored values at once.
                            if (payWeChatEntity.getSign() != null && !TextUtils.isEmpty(payWeChatEntity.getOrder_id())) {
                                orderId = payWeChatEntity.getOrder_id();
                                wechatPay(payWeChatEntity.getSign());//微信支付
                            } else {
                                int deductible_amount = spUtils.getJine();//可抵扣额
                                // Read before despot is rewritten, so the balance deduction below
                                // works from the pre-payment despot.
                                double paidDespot = TypeConversionUtil.stringToDouble(spUtils.getDespot());//本次之前的保证金
                                showToast(msg);
                                // Each stored update has its own try, so a failure in one still
                                // lets the other run and the screen close.
                                try {
                                    //保证金累加本次金额，不超过可抵扣额
                                    double despot = Util.doubleAdd(TypeConversionUtil.stringToDouble(spUtils.getDespot()), TypeConversionUtil.stringToDouble(moneyTv.getText().toString()));
                                    // Example: despot 300, amount 500, Jine 600 gives 800, which
                                    // is capped to 600. Membership (pay_for 2) leaves despot
                                    // untouched.
                                    despot = despot > deductible_amount ? deductible_amount :despot;
                                    if (pay_for != 2) spUtils.setDespot(String.valueOf(despot));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //余额扣除本次抵扣金额，超过可抵扣额时只扣到可抵扣额为止
                                try {
                                    double despot = paidDespot;
                                    double balance = TypeConversionUtil.stringToDouble(spUtils.getBalance());
                                    double payMoney = TypeConversionUtil.stringToDouble(moneyTv.getText().toString());
                                    double total = Util.doubleAdd(despot, payMoney);
                                    // Continuing the example: yuePay = 600 − 300 = 300, so a
                                    // balance of 1000 becomes 700. For membership, or when the
                                    // total stays within Jine, the full amount is deducted.
                                    double yuePay = pay_for != 2 && total > deductible_amount ? Util.doubleSubtract(deductible_amount, despot) : payMoney;
                                    double yue = Util.doubleSubtract(balance, yuePay);
                                    spUtils.setBalance(Util.formatDoubleTwo(yue));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Result code 1111 is set before finishing, so the caller receives
                                // it.
                                setResult(1111);
                                finishCurrentAty(mContext);
                            }
                        } else {
                            showToast("获取数据失败");
                        }
                    } else {
                        showToast(msg);
                    }
                    break;
                case ORDERSTATUSCHECK:  //订单是否支付成功
                    closeLoadingDialog();
                    // Only status 1 updates storage and closes the screen, but msg is toasted
                    // either way.
                    if (status == 1) {
                        try {
                            //保证金累加本次金额，不超过可抵扣额
                            int deductible_amount = spUtils.getJine();//可抵扣额
                            // Same capped despot update as in the PAY branch, using the amount
                            // still shown in moneyTv.
                            double despot = Util.doubleAdd(TypeConversionUtil.stringToDouble(spUtils.getDespot()), TypeConversionUtil.stringToDouble(moneyTv.getText().toString()));
                            despot = despot > deductible_amount ? deductible_amount :despot;
                            if (pay_for != 2) spUtils.setDespot(String.valueOf(despot));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // After a WeChat-confirmed payment the stored balance is set to zero
                        // rather than reduced by the amount.
                        try {
                            //余额
                            spUtils.setBalance(Util.formatDoubleTwo(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setResult(1111);
                        finishCurrentAty(mContext);
                    }
                    showToast(msg);
                    break;
                case MONEY_PAY://余额支付返回
                    closeLoadingDialog();
                    if (status == 1) {
                        // An empty money skips the deduction but still sets the result and closes
                        // the screen.
                        if (!TextUtils.isEmpty(money)) {
                            try {
                                // The local money shadows the field, so this.money is the original
                                // extra, not moneyTv's text. Example: balance 1000 and money "200"
                                // leave 800.
                                double money = Util.doubleSubtract(TypeConversionUtil.stringToDouble(spUtils.getBalance()), TypeConversionUtil.stringToDouble(this.money));
                                spUtils.setBalance(Util.formatDoubleTwo(money));//扣除余额
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        setResult(1111);
                        finishCurrentAty(mContext);
                    }
                    showToast(msg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        try {
            // All three codes close the loading dialog and show the failure message; any other
            // code is ignored.
            switch (requestCode) {
                case PAY:
                case ORDERSTATUSCHECK:
                case MONEY_PAY:
                    closeLoadingDialog();
                    showToast(msg);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.modify_money_layout, R.id.pay_tv, R.id.wechat_layout, R.id.yue_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_layout:
                // img1 marks the yue row and img2 the wechat row, so tapping one turns the other
                // off.
                img1.setImageResource(R.mipmap.choose_off);
                img2.setImageResource(R.mipmap.choose_on);
                payType = "2";
                break;
            case R.id.yue_layout:
                img1.setImageResource(R.mipmap.choose_on);
                img2.setImageResource(R.mipmap.choose_off);
                payType = "1";
                break;
            case R.id.pay_tv:
                // The modes are checked in order and each returns after sending, so at most one
                // request goes out per tap.
                if (!TextUtils.isEmpty(money) && pay_for == 111) { //缴纳保障金
                    showLoadingDialog();
                    // Sends the original money with MONEY_PAY, so the response deducts the balance
                    // directly without WeChat.
                    SendRequest.payDeposit(money, MONEY_PAY, mActivity.hashCode());
                    return;
                }

                if (!TextUtils.isEmpty(money) && pay_for == 1) {//保证金
                    if (payType.equals("")) {
                        ToastUtil.show("请选择支付方式");
                        return;
                    }
                    showLoadingDialog();
                    // Sends the possibly edited amount from moneyTv with the chosen payType. The
                    // response arrives as PAY.
                    SendRequest.postDepositSubmit(moneyTv.getText().toString(), PAY, mActivity.hashCode(), payType);
                    return;
                }

                if (!TextUtils.isEmpty(money) && pay_for == 2) {//会员

                    if (payType.equals("")) {
                        ToastUtil.show("请选择支付方式");
                        return;
                    }
                    showLoadingDialog();
                    // isMember is passed only here; the response is handled as PAY, like a
                    // deposit.
                    SendRequest.postMemberSubmit(moneyTv.getText().toString(), PAY, mActivity.hashCode(), payType, isMember);
                    return;
                }

                // Fallback for empty money or another pay_for: still a deposit submit, using
                // moneyTv's text as the amount.
                if (payType.equals("")) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                showLoadingDialog();
                SendRequest.postDepositSubmit(moneyTv.getText().toString(), PAY, mActivity.hashCode(), payType);
                break;
            case R.id.modify_money_layout:
                iKnowDialog = new IKnowDialog(mContext)
                        .setTitle("修改金额")
                        .setNoTxt("取消")
                        .setYesTxt("确认")
                        .setClickListener(new IKnowDialog.OnClickListener() {
                            @Override
                            public void onKnowClick() {
                            }

                            @Override
                            public boolean onYesClick() {
                                // Checks run in order and each returns false on rejection; only an
                                // entry that passes all of them is written to moneyTv, with true
                                // returned.
                                if (TextUtils.isEmpty(iKnowDialog.getPriceEditContent())) {
                                    showToast("请填写保障金金额");
                                    return false;
                                }
                                double money = TypeConversionUtil.stringToDouble(iKnowDialog.getPriceEditContent());
                                if (money <= 0) {
                                    showToast("保障金金额必须大于0");
                                    return false;
                                }
                                //修改后的金额不能大于应缴金额
                                if (pay_for > 0 && money > TypeConversionUtil.stringToDouble(PayActivity.this.money)) {
                                    showToast("保障金金额不大于" + Util.formatDoubleTwo(TypeConversionUtil.stringToDouble(PayActivity.this.money)));
                                    return false;
                                }
                                //修改后的金额不能大于可抵扣额
                                int deductible_amount = spUtils.getJine();//可抵扣额
                                // Example: money "800", Jine 600. An entry of 700 passes the
                                // previous check but is rejected here; an entry of 500 is written
                                // to moneyTv.
                                if (money > deductible_amount) {
                                    showToast("保障金金额不大于" + deductible_amount);
                                    return false;
                                }
                                moneyTv.setText(Util.formatDoubleTwo(money));
                                return true;
                            }

                            @Override
                            public void onNoClick() {

                            }

                            @Override
                            public void onCheckBoxClick(boolean check) {

                            }
                        })
                        .setShowType(1)
                        .setEditType(1)
                        .setEdit1Hint("请填写保障金金额");
                iKnowDialog.show();
                break;
        }
    }


    private void wechatPay(PayWeChatEntity.SignBean sign) {
        // Builds the request from the server-provided sign fields, and registerApp runs on the new
        // API instance before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");//注册微信
        PayReq req = new PayReq();
        req.appId = sign.getAppId();
        req.partnerId = sign.getPartnerId();
        req.prepayId = sign.getPrepayId();
        req.nonceStr = sign.getNonceStr();
        // PayReq holds timeStamp as a String, so the number is converted by concatenation.
        req.timeStamp = sign.getTimeStamp() + "";
        req.packageValue = sign.getPackageX();
        req.sign = sign.getSign();
        // The result of the request is not read here. Completion is picked up by the status check
        // in onResume, using the orderId stored just before this call.
        api.sendReq(req);
    }


}
