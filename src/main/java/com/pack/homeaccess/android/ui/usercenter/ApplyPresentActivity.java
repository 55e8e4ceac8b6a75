/*
 * Lets the user withdraw money to a bank card from one of three stored balances, chosen by a type
 * code passed in the intent. initView cleans the amount as it is typed, shows the matching
 * balance, and sends three requests (card list, minimum amount, fee rates). Their replies come
 * back through onRequestSuccess, keyed by request code, and fill shared fields used later. The
 * card comes from fillDafautDatas once the list loads, or from the card picker's result. Submit
 * checks the minimum, the balance and the card, sends one of two withdrawal requests, and on
 * success stores new balances, sets RESULT_OK and closes.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.TypeConversionUtil;
import com.caltezo.utils.Util;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.UserBankListEntity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.BrowserActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPresentActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener {
    /**
     * Request codes. All replies come back through onRequestSuccess or onRequestFail and are
     * routed by these values; each request is also tagged with this activity's hashCode().
     */
    private static final int USER_BANK_LIST = 12121;
    private static final int APPLY_MONEY_INCOME = 12122;
    private static final int APPLY_MONEY_BONUS = 12123;
    private static final String APPLY_MONEY = "APPLY_MONEY";
    private static final String APPLY_MONEY_TYPE = "APPLY_MONEY_TYPE";
    private static final String APPLY_MIN_MONEY = "APPLY_MIN_MONEY";
    private static final int GET_MINCASH = 12124;
    private static final int GET_FEECOMPARISON = 12125;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_money)
    EditText etMoney;
    @BindView(R.id.tv_min_cash_enable)
    TextView tv_min_cash_enable;
    @BindView(R.id.tv_money_amount)
    TextView tv_money_amount;
    @BindView(R.id.tv_sxf)
    TextView tv_sxf;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private UserBankListEntity bankListEntity;
    private String applyMoney;
    /**
     * Index of the chosen card in bankListEntity's list. It is -1 until fillDafautDatas or
     * onActivityResult sets it, and submit indexes the list with it.
     */
    private int mSelectedPos = -1;
    /**
     * bank_id returned by the card picker. 0 means nothing was picked, so fillDafautDatas falls
     * back to the card flagged as default.
     */
    private int mRselectedBankId;
    /**
     * 1 uses the income balance and c_fee; 2 uses the deposit, has no fee line and is sent to
     * applyPresent; any other value reads the bonus, and 3 is sent to the bonus endpoint.
     */
    private int applyMoneyType;
    /**
     * Minimum amount from the GET_MINCASH reply. It is null until that reply arrives.
     */
    private String mini_limit;
    private String c_fee;//收入提现费率
    /**
     * Fee rates from the GET_FEECOMPARISON reply: c_fee for type 1, r_fee for the other types that
     * show a fee.
     */
    private String r_fee;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_present;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("提现");
        loadDataView.setLoadingStatus();
        loadDataView.setOnReloadListener(this);
        applyMoney = getIntent().getStringExtra(APPLY_MONEY);

        // A missing extra defaults to type 1.
        applyMoneyType = getIntent().getIntExtra(APPLY_MONEY_TYPE, 1);
        if (applyMoneyType == 2) {
            tv_sxf.setVisibility(View.GONE);
        }

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the Editable here fires afterTextChanged again, so each pass removes one
                // bad character and the next pass checks the result.
                try {
                    String temp = editable.toString();
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) {
                        if (posDot == 0) {//出现.在首位
                            // A dot in first place: typing "." into an empty field gives ".", and
                            // deleting the last character empties it again.
                            editable.delete(temp.length() - 1, temp.length());
                        } else {
                            try {
                                // With no dot, the text must parse as an int. Empty text or a
                                // value outside int range throws, is logged, and the text is left
                                // as it is.
                                int first = Integer.valueOf(temp);
                                // "00" parses to 0 and is cut back to "0". "05" parses to 5, whose
                                // text "5" is shorter, so the first character is dropped, giving
                                // "5".
                                if (temp.length() > 1 && first == 0) {
                                    editable.delete(1, temp.length());
                                } else if (temp.length() != (first + "").length()) {
                                    editable.delete(0, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Allows at most two decimals: for "1.234" the dot is at 1, 5-1-1=3 > 2,
                        // so the character at 4 is deleted, leaving "1.23".
                        if (temp.length() - posDot - 1 > 2) {
                            editable.delete(posDot + 3, posDot + 4);
                        }
                    }

                    String moneyStr = editable.toString();
                    if (applyMoneyType != 2) {
                        // Fee is amount times rate, for example 100 × 0.01 = 1, which is shown
                        // through formatDoubleTwo. The GET_FEECOMPARISON reply only stores the
                        // rates, so this label changes on the next edit.
                        Double money = Util.doubleMultiply(TypeConversionUtil.stringToDouble(moneyStr), TypeConversionUtil.stringToDouble(applyMoneyType == 1 ? c_fee : r_fee));
                        tv_sxf.setText("需扣除手续费¥" + Util.formatDoubleTwo(money) + "元");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Set after the watcher is attached, so the passed-in amount is also cleaned and gets a
        // fee line.
        etMoney.setText(applyMoney);
        if (applyMoneyType == 1) {
            tv_money_amount.setText(String.format("余额¥%s", spUtils.getBalance()));
        } else if (applyMoneyType == 2) {
            tv_money_amount.setText(String.format("余额¥%s", spUtils.getDespot()));
        } else {
            tv_money_amount.setText(String.format("余额¥%s", spUtils.getBonus()));
        }
        // The three requests are sent together, and their replies may arrive in any order.
        SendRequest.getUserBankList(USER_BANK_LIST, hashCode());

        SendRequest.getMasterMincash(GET_MINCASH, hashCode());//获取最小提现
        SendRequest.getMasterGetFeeComparison(GET_FEECOMPARISON, hashCode());//获取提现手续费率
    }

    /**
     * Starts this screen with request code 1121. The caller gets RESULT_OK after a successful
     * withdrawal.
     */
    public static void startActivity(Context mContext, String money, String minMoney, int applyMoneyType) {
        Intent intent = new Intent(mContext, ApplyPresentActivity.class);
        intent.putExtra(APPLY_MONEY, money);
        intent.putExtra(APPLY_MIN_MONEY, minMoney);
        intent.putExtra(APPLY_MONEY_TYPE, applyMoneyType);
        PageSwitchUtil.startForResultNoAnim(mContext, intent, 1121);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Closes the dialog that submit opens; the call also runs for the start-up requests.
        closeLoadingDialog();
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        if (requestCode == USER_BANK_LIST) {
            if (status == 1) {
                loadDataView.setSuccessStatus();
                String jsonData = JsonUtil.getDataObjectJson(json);
                bankListEntity = GsonUtil.getObjectFromGson(jsonData, UserBankListEntity.class);
                // Picks and shows a card as soon as the list is stored.
                fillDafautDatas();
            } else {
                showToast(msg);
                loadDataView.setErrorStatus();
            }
        } else if (requestCode == APPLY_MONEY_INCOME) {
            // The server message is shown whether or not the withdrawal succeeded.
            showToast(msg);
            if (status == 1) {
                try {
                    // Checks the raw JSON text first, then parses the data object and stores
                    // whichever of balance and deposit are present.
                    if (json.contains("balance")) {
                        JSONObject object = new JSONObject(json);
                        JSONObject data = object.optJSONObject("data");
                        String balance = data.optString("balance");
                        spUtils.setBalance(balance);
                    }
                    if (json.contains("deposit")) {
                        JSONObject object = new JSONObject(json);
                        JSONObject data = object.optJSONObject("data");
                        String deposit = data.optString("deposit");
                        spUtils.setDespot(deposit);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If parsing fails, the stored balance is reduced locally instead. For example
                    // "500" minus "120" is stored as "380.0".
                    if (applyMoneyType == 2) {
                        spUtils.setDespot((Double.valueOf(spUtils.getDespot()) - Double.valueOf(applyMoney)) + "");
                    } else {
                        spUtils.setBalance((Double.valueOf(spUtils.getBalance()) - Double.valueOf(applyMoney)) + "");
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == APPLY_MONEY_BONUS) {
            showToast(msg);
            if (status == 200) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == GET_MINCASH) {
            // Stores the minimum for the submit check and shows it.
            if (status == 200) {
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject data = object.optJSONObject("data");
                    mini_limit = data.optString("mini_limit");
                    tv_min_cash_enable.setText(mini_limit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == GET_FEECOMPARISON) {
            if (status == 200) {
                try {
                    JSONObject object = new JSONObject(json);
                    c_fee = object.optJSONObject("data").optString("c_fee");
                    r_fee = object.optJSONObject("data").optString("r_fee");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Chooses the card to show after the list loads. An empty or missing list returns early,
     * leaving mSelectedPos and the label as they were.
     */
    private void fillDafautDatas() {
        List<UserBankListEntity> list = bankListEntity.getList();
        if (list == null || list.size() <= 0) {
            return;
        }
        List<UserBankListEntity> bankListData = bankListEntity.getList();
        for (int i = 0; i < bankListData.size(); i++) {
            // If a card was picked, it is matched by bank_id; otherwise the first card with
            // is_default == 1 is used.
            if (mRselectedBankId != 0 ? bankListData.get(i).getBank_id() == mRselectedBankId : bankListData.get(i).getIs_default() == 1) {
                mSelectedPos = i;
                break;
            }
        }
        // 没有默认卡时选第一张
        if (mSelectedPos < 0 || mSelectedPos >= bankListData.size()) {
            // Also resets a position left over from an earlier, longer list. For example, with
            // position 3 and a list of 2, the first card is chosen.
            mSelectedPos = 0;
        }
        UserBankListEntity entity = bankListData.get(mSelectedPos);
        if (entity != null) {
            // The label is the bank name, four spaces, then the card's last digits from
            // StringUtil.getBankLastNum.
            tvBankCard.setText(entity.getBank_name() + "    " + StringUtil.getBankLastNum(entity.getBank_code()));
        }
    }


    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
        if (requestCode == USER_BANK_LIST) {
            loadDataView.setErrorStatus();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The extra is read as a bank_id (default 0) and matched against getBank_id.
            mRselectedBankId = data.getIntExtra("USER_BANK_LIST_SELECTED_POS", 0);

            List<UserBankListEntity> bankListData = bankListEntity.getList();

            // With no cards loaded, reloads the list instead of searching it.
            if (bankListEntity.getList() == null || bankListEntity.getList().size() <= 0) {
                onReload(null, 0);
                return;
            }
            boolean posExit = false;
            for (int i = 0; i < bankListData.size(); i++) {
                if (bankListData.get(i).getBank_id() == mRselectedBankId) {
                    posExit = true;
                    mSelectedPos = i;
                    break;
                }
            }
            // If the picked card is not in the loaded list, the list is fetched again, and
            // fillDafautDatas then selects it by mRselectedBankId.
            if (!posExit) {
                loadDataView.setLoadingStatus();
                SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
                return;
            }


            UserBankListEntity entity = bankListEntity.getList().get(mSelectedPos);
            if (entity != null) {
                tvBankCard.setText(entity.getBank_name() + "    " + StringUtil.getBankLastNum(entity.getBank_code()));
            }
        }
    }


    @OnClick({R.id.rly_btn_bank_card, R.id.btn_submit, R.id.tv_why_deposite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_btn_bank_card:
                // Passes the list and current position to the picker; its answer arrives in
                // onActivityResult.
                ChoseBankActivity.startActivity(mContext, bankListEntity, mSelectedPos);
                break;
            case R.id.btn_submit:
                try {
                    applyMoney = etMoney.getText().toString();
                    // Double.valueOf throws on text that is not a number. That exception, and any
                    // other in this block, ends in the generic "数据异常" toast.
                    if (TextUtils.isEmpty(applyMoney) || (Double.valueOf(applyMoney) < TypeConversionUtil.stringToDouble(mini_limit))) {
                        showToast("提现金额不能低于" + Util.formatNumber(mini_limit));
                        return;
                    }

                    // The income balance is the default and is replaced for types 2 and 3.
                    // isEnouth is true when the amount exceeds the balance.
                    Double balance = Double.valueOf(spUtils.getBalance());
                    boolean isEnouth = false;
                    if (applyMoneyType == 2) {
                        balance = Double.valueOf(spUtils.getDespot());
                    } else if (applyMoneyType == 3) {
                        balance = Double.valueOf(spUtils.getBonus());
                    }
                    if (Double.valueOf(applyMoney) > balance) {
                        isEnouth = true;
                    }
                    if (isEnouth) {
                        showToast("金额不足");
                        return;
                    }
                    if (bankListEntity == null || bankListEntity.getList() == null || bankListEntity.getList().size() <= 0) {
                        showToast("您还未添加银行卡");
                        return;
                    }
                    UserBankListEntity entity = bankListEntity.getList().get(mSelectedPos);
                    showLoadingDialog();
                    // The bonus reply is routed to APPLY_MONEY_BONUS, which expects 200; the other
                    // types go to APPLY_MONEY_INCOME, which expects 1.
                    if (applyMoneyType == 3) {//奖金提现
                        SendRequest.bankBonusWithDrawal(String.valueOf(entity.getBank_id()), applyMoney, APPLY_MONEY_BONUS, hashCode());
                    } else {
                        SendRequest.applyPresent(String.valueOf(entity.getBank_id()), applyMoney, applyMoneyType, APPLY_MONEY_INCOME, hashCode());
                    }
                } catch (Exception e) {
                    showToast("数据异常");
                }

                break;
            case R.id.tv_why_deposite://查看帮助
                BrowserActivity.startBrowserActivity(mContext, "保障金权益", RequestPage.getInstance().getGuaranteeH5());
                break;
        }
    }

    @Override
    public void onReload(View v, int status) {
        loadDataView.setLoadingStatus();
        SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
    }
}
