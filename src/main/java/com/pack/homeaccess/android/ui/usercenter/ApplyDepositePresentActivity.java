/*
 * Withdrawal screen where the user picks a bank card and enters an amount, then submits a
 * withdrawal. initView reads the prefilled amount and type from the intent, installs a watcher
 * that normalizes the amount text, and sends three requests: the bank list, the minimum amount and
 * the fee settings. Their replies arrive in onRequestSuccess, routed by request code. The bank
 * list fills bankListEntity and mSelectedPos, which the card picker result and the submit button
 * both depend on. A successful submit sets RESULT_OK and finishes.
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
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDepositePresentActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener {

    /**
     * Extra keys under which startActivity stores its arguments.
     */
    private static final String APPLY_MONEY = "APPLY_MONEY";
    private static final String APPLY_MIN_MONEY = "APPLY_MIN_MONEY";
    private static final String APPLY_MONEY_TYPE = "APPLY_MONEY_TYPE";
    /**
     * Request codes that route replies in onRequestSuccess and onRequestFail.
     */
    private static final int USER_BANK_LIST = 12121;
    private static final int APPLY_MONEY_INCOME = 12122;
    private static final int APPLY_MONEY_BONUS = 12123;
    private static final int GET_MINCASH = 12124; // 获取最低提现金额
    private static final int GET_FEECOMPARISON = 12125; // 获取提现的费用管理
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_money)
    EditText etMoney;
    private UserBankListEntity bankListEntity;
    /**
     * Index into bankListEntity.getList(). It stays -1 until a non-empty list has been loaded.
     */
    private int mSelectedPos = -1;
    private String applyMoney; // 提现金额
    /**
     * 2 checks against the stored deposit and 3 against the stored bonus. Any other value checks
     * against the stored balance.
     */
    private int applyMoneyType;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    /**
     * Bank id returned by the card picker. 0 means no pick yet, so fillDafautDatas falls back to
     * the card's is_default flag.
     */
    private int mRselectedBankId;
    /**
     * Stays null until the GET_MINCASH reply arrives.
     */
    private String mini_limit; //提现最低费用
    /**
     * Raw strings taken from the GET_FEECOMPARISON reply.
     */
    private String c_fee;
    private String r_fee;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("提现");
        // Shows the loading state until the bank list reply arrives. The reload listener routes
        // retries to onReload.
        loadDataView.setLoadingStatus();
        loadDataView.setOnReloadListener(this);
        applyMoney = getIntent().getStringExtra(APPLY_MONEY);
        // Falls back to 1 when the extra is absent.
        applyMoneyType = getIntent().getIntExtra(APPLY_MONEY_TYPE, 1);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 限制最多两位小数，去掉多余的前导零
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    // Covers both no dot (-1) and a dot in the first position (0).
                    if (posDot <= 0) {
                        if (posDot == 0) {
                            // Edits made here re-enter this watcher, so ".5" is cut to "." and
                            // then to empty.
                            s.delete(temp.length() - 1, temp.length());
                            return;
                        }
                        try {
                            // Empty or over-long text throws NumberFormatException. It is caught
                            // below and leaves the text unchanged.
                            int index = Integer.valueOf(temp);
                            // "00" parses to 0 with length 2, so everything after the first
                            // character is cut, giving "0".
                            if (temp.length() > 1 && index == 0) {
                                s.delete(1, temp.length());
                            } else {
                                String str = "" + index;
                                // "05" parses to 5, whose string is shorter, so one leading
                                // character is dropped, giving "5". For "007" the watcher
                                // re-enters until the text is "7".
                                if (temp.length() != str.length()) {
                                    s.delete(0, 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // "1.234" has 3 digits after the dot at index 1, so the character at index 4
                    // is removed, giving "1.23".
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Set after the watcher is attached, so the prefilled amount is normalized as well.
        etMoney.setText(applyMoney);
        //获取银行卡列表
        SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
        //最低提现费用
        SendRequest.getMasterMincash(GET_MINCASH, hashCode());
        //获取默认费用
        SendRequest.getMasterGetFeeComparison(GET_FEECOMPARISON, hashCode());
    }


    /**
     * The caller receives RESULT_OK after a successful withdrawal, under request code 1121.
     */
    public static void startActivity(Context context, String applyMoney, String minMoney, int applyMoneyType) {
        Intent intent = new Intent(context, ApplyDepositePresentActivity.class);
        intent.putExtra(APPLY_MONEY, applyMoney);
        intent.putExtra(APPLY_MIN_MONEY, minMoney);
        intent.putExtra(APPLY_MONEY_TYPE, applyMoneyType);
        PageSwitchUtil.startForResultNoAnim(context, intent, 1121);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_deposite_present;
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Each reply closes the dialog that the submit button opens.
        closeLoadingDialog();
        // The bank list and income withdrawal treat status 1 as success. The bonus, minimum and
        // fee replies expect 200.
        int status = JsonUtil.getStatus(json);
        String message = JsonUtil.getMsg(json);
        if (requestCode == USER_BANK_LIST) {
            if (status == 1) { //成功
                loadDataView.setSuccessStatus();
                String jsonData = JsonUtil.getDataObjectJson(json);
                bankListEntity = GsonUtil.getObjectFromGson(jsonData, UserBankListEntity.class);
                fillDafautDatas();
            } else {
                showToast(message);
                loadDataView.setErrorStatus();
            }
        } else if (requestCode == APPLY_MONEY_INCOME) { // 提现申请
            showToast(message);
            if (status == 1) { //成功
                try {
                    // The raw text is searched first, then the data object is parsed, and the
                    // stored balance and deposit are updated from it.
                    if (json.contains("balance")) {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                        String balance = jsonObject2.optString("balance");
                        spUtils.setBalance(balance);
                    }
                    if (json.contains("deposit")) {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                        String deposit = jsonObject2.optString("deposit");
                        spUtils.setDespot(deposit);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If parsing fails, the stored value is reduced locally instead. For example,
                    // a deposit of "100" minus an amount of "30" is saved as "70.0".
                    if (applyMoneyType == 2) {
                        spUtils.setDespot(String.valueOf(Double.valueOf(spUtils.getDespot()) - Double.valueOf(applyMoney)));
                    } else {
                        spUtils.setBalance(String.valueOf(Double.valueOf(spUtils.getBalance()) - Double.valueOf(applyMoney)));
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == APPLY_MONEY_BONUS) { // 奖金提现申请
            showToast(message);
            // A bonus success updates no stored amount before finishing.
            if (status == 200) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == GET_MINCASH) {// 获取最低提现金额
            if (status == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    mini_limit = jsonObject1.optString("cash");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == GET_FEECOMPARISON) {
            if (status == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    c_fee = jsonObject1.optString("c_fee");
                    r_fee = jsonObject1.optString("r_fee");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A card picked by id wins over the default flag. If neither matches, mSelectedPos keeps its
     * old value while it is still in range, otherwise it becomes 0.
     */
    private void fillDafautDatas() {
        List<UserBankListEntity> entities = bankListEntity.getList();
        if (entities == null || entities.size() <= 0) {
            return;
        }
        List<UserBankListEntity> datas = bankListEntity.getList();
        for (int i = 0; i < datas.size(); i++) {
            UserBankListEntity storeTimeEntity = datas.get(i);
            // For example, if mRselectedBankId is 0, the first entry with is_default 1 is
            // selected.
            if (mRselectedBankId != 0 ? storeTimeEntity.getBank_id() == mRselectedBankId : storeTimeEntity.getIs_default() == 1) {
                mSelectedPos = i;
                break;
            }
        }
        // 没有默认卡时选第一张
        if (mSelectedPos < 0 || mSelectedPos >= datas.size()) {
            mSelectedPos = 0;
        }
        UserBankListEntity entity = datas.get(mSelectedPos);
        if (entity != null) {
            // Shows the bank name followed by the value StringUtil.getBankLastNum derives from the
            // bank code.
            tvBankCard.setText(entity.getBank_name()
                    + "    " + StringUtil.getBankLastNum(entity.getBank_code()));
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status,
                              HttpResult.HttpResultLoadState loadState, String msg) {
        // Every failure shows a toast. Only a failed bank list switches to the error view, which
        // offers a reload.
        closeLoadingDialog();
        showToast(msg);
        if (requestCode == USER_BANK_LIST) {
            loadDataView.setErrorStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result with data is handled as a card pick.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Despite its name, the extra carries a bank id, not a position.
        mRselectedBankId = data.getIntExtra("USER_BANK_LIST_SELECTED_POS", 0);//当前所选的id
        List<UserBankListEntity> datas = bankListEntity.getList();
        // An empty cached list is fetched again through onReload.
        if (bankListEntity.getList() == null || bankListEntity.getList().size() <= 0) {
            onReload(null, 0);
            return;
        }
        boolean isfind = false;
        for (int i = 0; i < datas.size(); i++) {
            UserBankListEntity storeTimeEntity = datas.get(i);
            if (storeTimeEntity.getBank_id() == mRselectedBankId) {
                mSelectedPos = i;
                isfind = true;
                break;
            }
        }
        // An id missing from the cached list triggers a fresh fetch. fillDafautDatas then selects
        // that card by mRselectedBankId.
        if (!isfind) { // 找不到
            loadDataView.setLoadingStatus();
            SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
        } else {
            UserBankListEntity entity = bankListEntity.getList().get(mSelectedPos);
            if (entity != null) {
                tvBankCard.setText(entity.getBank_name()
                        + "    " + StringUtil.getBankLastNum(entity.getBank_code()));
            }
        }

    }

    @OnClick({R.id.rly_btn_bank_card, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_btn_bank_card:
                // Sends the current list and selection to the picker. Its result comes back in
                // onActivityResult.
                ChoseBankActivity.startActivity(mContext, bankListEntity, mSelectedPos);
                break;
            case R.id.btn_submit:
                try {
                    applyMoney = etMoney.getText().toString();
                    // Rejects empty input and amounts below the fetched minimum. Non-numeric text
                    // throws and ends in the catch below.
                    if (TextUtils.isEmpty(applyMoney) || Double.valueOf(applyMoney) < TypeConversionUtil.stringToDouble(mini_limit)) {
                        showToast("提现金额不能低于" + Util.formatNumber(mini_limit));
                        return;
                    }
                    // The balance is parsed even for types 2 and 3, so an unparseable stored
                    // balance also ends in the catch.
                    String balance = spUtils.getBalance();
                    Double enableAmount = Double.valueOf(balance);
                    if (applyMoneyType == 2) { //收益提现
                        String despot = spUtils.getDespot();
                        enableAmount = Double.valueOf(despot);
                    } else if (applyMoneyType == 3) {
                        enableAmount = Double.valueOf(spUtils.getBonus());
                    }
                    if (Double.valueOf(applyMoney) > enableAmount) {
                        showToast("金额不足");
                        return;
                    }
                    // The card check runs only after both amount checks pass.
                    if (bankListEntity == null || bankListEntity.getList() == null  || bankListEntity.getList().size() <= 0) {
                        showToast("您还未添加银行卡");
                        return;
                    }
                    UserBankListEntity entity = bankListEntity.getList().get(mSelectedPos);
                    showLoadingDialog();
                    // Type 3 goes to the bonus request and is answered under APPLY_MONEY_BONUS.
                    // Other types pass applyMoneyType along with the income request.
                    if (applyMoneyType == 3) { // 奖金
                        SendRequest.bankBonusWithDrawal(String.valueOf(entity.getBank_id())
                                , applyMoney, APPLY_MONEY_BONUS, hashCode());
                    } else {
                        SendRequest.applyPresent(String.valueOf(entity.getBank_id())
                                , applyMoney, applyMoneyType, APPLY_MONEY_INCOME, hashCode());
                    }
                } catch (Exception e) {
                    // Any exception before the request is sent lands here with a generic toast.
                    showToast("数据异常");
                }
                break;
        }
    }

    @Override
    public void onReload(View view, int status) {
        // Also called from onActivityResult with a null view when the cached list is empty.
        loadDataView.setLoadingStatus();
        SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
    }
}
