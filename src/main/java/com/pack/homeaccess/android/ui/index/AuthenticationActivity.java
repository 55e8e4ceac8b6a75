/*
 * Shows two entry items and routes the user from them: the first opens ApplyInActivity with a type
 * extra of 1, and the second either starts a shop authentication query or shows a prompt dialog,
 * depending on isApplyin(). The query shows a loading dialog, and onRequestSuccess or
 * onRequestFail closes it. The success handler picks the next screen from the reply:
 * ShopAuthResultActivity when status 1 carries parsable data, StoreEntryFirstActivity otherwise. A
 * failure only shows the returned message as a toast.
 */
package com.pack.homeaccess.android.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.ApplyinPromptDialog;
import com.pack.homeaccess.android.entity.ShopAuthEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.ui.usercenter.ApplyInActivity;
import com.pack.homeaccess.android.ui.usercenter.ShopAuthResultActivity;
import com.pack.homeaccess.android.ui.usercenter.StoreEntryFirstActivity;

public class AuthenticationActivity extends BaseRxActivity {
    @BindView(R.id.renz_item1)
    LinearLayout renzItem1;
    @BindView(R.id.renz_item2)
    LinearLayout renzItem2;
    /**
     * Request code sent with the shop authentication query.
     */
    final int shop_auth_id=123;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("认证入驻");

    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // requestCode is not checked here, so every success reply is routed the same way.
        int code = JsonUtil.getStatus(json);
        // The dialog is closed before branching, so it is dismissed on every route, including the
        // fallback to StoreEntryFirstActivity.
        closeLoadingDialog();
        if (code == 1) {
            String data = JsonUtil.getData(json);
            ShopAuthEntity shopAuthEntity = GsonUtil.getObjectFromGson(data, ShopAuthEntity.class);
            // A null result from parsing the data sends the user to the store entry page, the same
            // as a non-1 status.
            if (shopAuthEntity==null){
                StoreEntryFirstActivity.newInstance(mContext);
            }else {
                 ShopAuthResultActivity.startResult(mContext,shopAuthEntity);
            }
        }else {
            StoreEntryFirstActivity.newInstance(mContext);
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_authentication;
    }

    @OnClick({R.id.renz_item1, R.id.renz_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.renz_item1:
                Intent intent = new Intent(mContext, ApplyInActivity.class);
                // The prompt dialog's accept button opens ApplyInActivity without this extra.
                intent.putExtra("type", 1);
                PageSwitchUtil.start(mContext, intent);
                break;
            case R.id.renz_item2:
                if (isApplyin()){
                    //已提交申请，查询认证信息
                    showLoadingDialog();
                    // The reply comes back through onRequestSuccess or onRequestFail, and both
                    // close the loading dialog shown above.
                    SendRequest.getShopAuthInfo(shop_auth_id,hashCode());
                }else {
                    showApplyinPromptDialog();
                }
                break;
        }
    }

    public void showApplyinPromptDialog(){
        // Four strings handed to ApplyinPromptDialog, which receives the whole array as its text.
        String[] dateStr = {"提示","您还没有成为我们平台师傅，请先申 请入驻！","不了，谢谢","申请入驻"};
        ApplyinPromptDialog loadAddressDialog = new ApplyinPromptDialog(mContext,dateStr);
        loadAddressDialog.setClickListener(new ApplyinPromptDialog.OnClickListener() {
            @Override
            public void onYesClick() {
                PageSwitchUtil.start(mContext, new Intent(mContext, ApplyInActivity.class));
            }

            // Declining does nothing here; any dismissal is left to the dialog itself.
            @Override
            public void onNoClick() {
            }
        }).show();
    }

}
