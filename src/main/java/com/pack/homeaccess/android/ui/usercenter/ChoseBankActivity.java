/*
 * Shows the user's bank cards and returns the bank_id of the tapped card to the caller, and also
 * lets the user add a card. The card list either arrives in the launch intent or is fetched.
 * Adding a card posts the form and, on success, refetches the list. Both responses arrive in
 * onRequestSuccess and are told apart by request code.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.StringUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.UserBankListEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.ArrayList;

/**
 * 选择提现银行卡，可添加新卡；返回所选卡的bank_id
 */
public class ChoseBankActivity extends BaseRxActivity {
    /**
     * Intent extra keys shared by startActivity and initView; both must use the same strings.
     */
    private static final String BANK_LIST = "BANK_LIST";
    private static final String SELECTED_POS = "SELECTED_POS";
    /**
     * Request codes that onRequestSuccess uses to tell a list response from an add-card response.
     */
    private static final int USER_BANK_LIST = 1144;
    private static final int ADD_BANK = 1145;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_bank_name)
    EditText etBankName;

    private BankAdapter mAdapter;
    private int selectedPos;

    /**
     * Launches for a result with request code 1122. A null bankListEntity makes the screen fetch
     * the list itself; selectedPos marks which row shows the tick.
     */
    public static void startActivity(Context context, UserBankListEntity bankListEntity, int selectedPos) {
        Intent intent = new Intent(context, ChoseBankActivity.class);
        intent.putExtra(BANK_LIST, bankListEntity);
        intent.putExtra(SELECTED_POS, selectedPos);
        PageSwitchUtil.startForResultNoAnim(context, intent, 1122);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chose_bank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("选择银行卡");
        // With the default -1, no row position matches, so no tick is shown.
        selectedPos = getIntent().getIntExtra(SELECTED_POS, -1);
        mAdapter = new BankAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The extra carries the tapped card's bank_id, not its row position, despite the
                // key name.
                data.putExtra("USER_BANK_LIST_SELECTED_POS", mAdapter.getItem(position).getBank_id());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        UserBankListEntity bankListEntity = getIntent().getParcelableExtra(BANK_LIST);
        // A passed-in list is shown as is and no request is sent; only a missing extra triggers a
        // fetch.
        if (bankListEntity != null) {
            mAdapter.setNewData(bankListEntity.getList());
        } else {
            SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String number = etCardNumber.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        // All three trimmed fields must be non-empty; whitespace-only input counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(bankName)) {
            showToast("请填写完整的银行卡信息");
            return;
        }
        // The dialog stays up through the add request and, on success, through the follow-up list
        // fetch.
        showLoadingDialog();
        SendRequest.addBankCard(name, number, bankName, ADD_BANK, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        if (requestCode == ADD_BANK) {
            showToast(JsonUtil.getMsg(json));
            // On success the form is cleared and the list refetched; the early return leaves the
            // loading dialog open until the list response reaches closeLoadingDialog below. A
            // failed add falls through and closes it here.
            if (status == 1) {
                etName.setText("");
                etCardNumber.setText("");
                etBankName.setText("");
                SendRequest.getUserBankList(USER_BANK_LIST, hashCode());
                return;
            }
        } else if (requestCode == USER_BANK_LIST) {
            if (status == 1) {
                UserBankListEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), UserBankListEntity.class);
                // If the data fails to parse, the current list is kept unchanged.
                if (entity != null) {
                    mAdapter.setNewData(entity.getList());
                }
            } else {
                showToast(JsonUtil.getMsg(json));
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    class BankAdapter extends BaseQuickAdapter<UserBankListEntity, BaseViewHolder> {

        public BankAdapter() {
            super(R.layout.item_chose_bank, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, UserBankListEntity item) {
            // Row text is the bank name, four spaces, then whatever StringUtil.getBankLastNum
            // derives from bank_code.
            helper.setText(R.id.tv_bank_card, item.getBank_name() + "    " + StringUtil.getBankLastNum(item.getBank_code()));
            // The tick follows the row position, not the card, so after a refetch it marks
            // whichever card now sits at selectedPos.
            helper.setVisible(R.id.iv_select, helper.getAdapterPosition() == selectedPos);
        }
    }
}
