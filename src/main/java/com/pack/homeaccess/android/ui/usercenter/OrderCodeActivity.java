/*
 * Shows the master's order scan-code image from a stored URL. The user can enlarge the image, open
 * a name-card web page, or save the image once storage permission is granted. Each use reads the
 * URL again from spUtils.getMasterScanCode(), and initView loads it with fit-center scaling. The
 * network callbacks make no decision based on the request; a failure only closes the loading
 * dialog.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.netrequest.RequestPage;
import com.pack.homeaccess.android.ui.BrowserActivity;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.HttpUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class OrderCodeActivity extends BaseRxActivity {

    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("下单码");
        // The code image comes from stored user data and is not fetched by a request from this
        // screen.
        GlideImageUtil.loadFitCenterImage(mContext, spUtils.getMasterScanCode(), ivCode);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Parses the status and message but keeps neither, so a successful response changes
        // nothing on screen.
        JsonUtil.getStatus(json);
        JsonUtil.getMsg(json);
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        closeLoadingDialog();
    }

    @OnClick({R.id.iv_code, R.id.tv_save,R.id.tv_name_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name_card:
                // The page URL is built from the user alias id as a string, and 2 is passed as the
                // last argument to BrowserActivity.
                BrowserActivity.startKnowBrowserActivity(mContext, "名片", RequestPage.getInstance().getMasterSharePageH5(String.valueOf(spUtils.getUserAliasId())),2);
                break;
            case R.id.iv_code:
                // A one-item list with start index 0 opens the viewer on the same image shown on
                // screen.
                List<String> data = new ArrayList<>();
                data.add(spUtils.getMasterScanCode());
                PicturesSelectorUtil.showPhotoViewer(mActivity, data, 0,0);
                break;
            case R.id.tv_save:
                // Asks for both external-storage permissions; only when they are granted does
                // HttpUtil download the same URL, and a denial shows permission_err filled with
                // the file read/write label.
                AndPermission.with(mContext)
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> data) {
                                HttpUtil.getInstance().saveFile(spUtils.getMasterScanCode());
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> data) {
                                showToast(getString(R.string.permission_err, "文件读写"));
                            }
                        })
                        .start();
                break;
        }
    }

}
