/*
 * Shows the signed-in user's card page. On entry, and on each reload tap, it switches the load
 * layout to its loading state and requests the shop info. It then settles the layout on success,
 * no-data or error, depending on the reply. The title bar's right button opens a share dialog
 * built from the stored user alias id and the share page address for that id.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.MasterShareDialog;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.netrequest.SendRequest;

/**
 * 抽奖码名片
 */
public class OrderCodeNameCardActivity extends BaseRxActivity {

    /**
     * Request code passed to SendRequest and matched in onRequestSuccess to recognise the shop
     * info reply.
     */
    private final int GET_MASTER_SHAREPAGE = 1;

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;

    @Override
    public void initView(Bundle bundle) {
        setTitleTxt("名片");

        setActionBarStyle(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_IMG);
        getBaseTitleBar().setRightDrawable(R.mipmap.btn_top_share_b);
        getBaseTitleBar().setRightTextString("分享");
        getBaseTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alias id is read when the button is clicked, so the shared link uses the id
                // stored at that moment rather than when the page opened.
                String id = String.valueOf(spUtils.getUserAliasId());
                new MasterShareDialog(mContext, "您好，这是我的家通达服务微店", "您好，这是我的家通达服务微店", "", RequestPage.getInstance().getMasterSharePageH5(id), id, null, false).show();
            }
        });

        loadDataView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData();
            }
        });

        getData();
    }

    private void getData() {
        loadDataView.setLoadingStatus();
        // The activity's hashCode() goes out with the request; the reply comes back through
        // onRequestSuccess or onRequestFail.
        SendRequest.masterShopInfo(GET_MASTER_SHAREPAGE, hashCode());
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);
        if (requestCode == GET_MASTER_SHAREPAGE) {
// Any status other than 1 is shown as the no-data state rather than the error state; only
// onRequestFail sets the error state.
if(status==1){
    loadDataView.setSuccessStatus();
}else{
    loadDataView.setNoDataStatus();
}
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
        // Any failed request ends in the error state, whatever its code, and from there the reload
        // listener set in initView calls getData again.
        loadDataView.setErrorStatus();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_code_namecard;
    }


    public void onViewClicked(View view) {
    }
}
