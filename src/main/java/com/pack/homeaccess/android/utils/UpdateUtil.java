/*
 * Turns a server response into an update prompt. The JSON data object is parsed into an
 * UpdateEntity and copied into a HelperEntity, and its version is compared with the installed one.
 * If an update is needed, storage permissions are requested before a dialog offers to start
 * UpdateService. The static fields mContext, helperEntity and netAppName carry state from
 * checkUpdate to the permission callbacks and the dialog, so a second checkUpdate before those run
 * overwrites the values they read.
 */
package com.pack.homeaccess.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caltezo.http.GsonUtil;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.ActivityManagerUtil;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.Util;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;
import com.pack.homeaccess.android.dialog.IKnowDialog;
import com.pack.homeaccess.android.entity.HelperEntity;
import com.pack.homeaccess.android.entity.UpdateEntity;
import com.pack.homeaccess.android.service.UpdateService;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class UpdateUtil {
    /**
     * Held statically so the anonymous callbacks and updateVersion can use it after checkUpdate
     * returns. It is set only once an entity was parsed.
     */
    private static Context mContext;

    public static void checkUpdate(Context mContext, String data) {
        // Reset first so that a response that fails to parse ends the check instead of reusing the
        // previous result.
        helperEntity = null;
        UpdateEntity updateEntity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(data), UpdateEntity.class);
        if (updateEntity != null) {
            helperEntity = new HelperEntity();
            // A forced update (is_force 1) stores the version as upgrade_app_version, otherwise as
            // latest_app_version. Later, a non-empty upgrade version makes the dialog's No button
            // exit the app.
            if (updateEntity.getIs_force() == 1)
                helperEntity.setUpgrade_app_version(updateEntity.getVersion_name());
            else
                helperEntity.setLatest_app_version(updateEntity.getVersion_name());

            HelperEntity.TipsBean tipsBean = new HelperEntity.TipsBean();
            tipsBean.setVersion_update(updateEntity.getMessage());
            helperEntity.setTips(tipsBean);
            helperEntity.setApk_url(updateEntity.getApk_url());
            helperEntity.setFile_md5(updateEntity.getMd5_code());
        }
        if (helperEntity == null) return;
        UpdateUtil.mContext = mContext;

        netAppName = "";
        // The upgrade version takes precedence over the latest version. If both are empty there is
        // nothing to compare, so the check stops.
        if (!TextUtils.isEmpty(helperEntity.getUpgrade_app_version())) {
            netAppName = helperEntity.getUpgrade_app_version();
        } else if (!TextUtils.isEmpty(helperEntity.getLatest_app_version())) {
            netAppName = helperEntity.getLatest_app_version();
        } else return;

        // Util.isNeedUpdate compares the server version with the installed version name. The
        // permission request and the dialog only happen when it returns true.
        if (Util.isNeedUpdate(netAppName, AppUtil.getVersionName(mContext))) {
            AndPermission.with(mContext)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Reads the static helperEntity at grant time, not the one that
                            // existed when the request began.
                            updateVersion(helperEntity);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.show(UpdateUtil.mContext.getString(R.string.permission_err, "文件读取"));
                        }
                    })
                    .start();
        }
    }

    static HelperEntity helperEntity;
    static String netAppName = "";

    /**
     * The parameter shadows the static field, and the click handlers use this captured value.
     * mContext and netAppName are still read from the statics at click time.
     */
    private static void updateVersion(final HelperEntity helperEntity) {
        // Fallback text, used only when there is no tips object. checkUpdate always sets tips, so
        // on that path the server message is shown even if it is null.
        String content = "欢迎下载最新版本客户端";
        if (helperEntity.getTips() != null) {
            content = helperEntity.getTips().getVersion_update();
        }

        IKnowDialog iKnowDialog = new IKnowDialog(mContext);
        iKnowDialog
                .setTitle("版本更新")
                .setContent(content)
                .setNoTxt("暂不更新")
                .setYesTxt("立即更新")
                .setClickListener(new IKnowDialog.OnClickListener() {
                    @Override
                    public void onKnowClick() {

                    }

                    @Override
                    public boolean onYesClick() {
                        // App.isDownLoadApp blocks starting a second download while one is already
                        // running.
                        if (App.isDownLoadApp) {
                            ToastUtil.show("应用已经在下载中");
                            return true;
                        }
                        // 启动更新的服务
                        Intent intent = new Intent(mContext, UpdateService.class);
                        intent.putExtra("appurl", helperEntity.getApk_url());
                        intent.putExtra("logo", R.mipmap.ic_launcher);
                        // Concatenates the app name and the version, so an app named X with
                        // version 2.1.0 yields "X2.1.0".
                        intent.putExtra("appname", AppUtil.getAppName(mContext) + netAppName);
                        intent.putExtra("dirname", "msctApp");
                        // Fixed at 0 whatever is_force was.
                        intent.putExtra("force_update", 0);
                        intent.putExtra("file_md5", helperEntity.getFile_md5());

                        mContext.startService(intent);
                        return true;
                    }

                    @Override
                    public void onNoClick() {
                        // Declining a forced update (upgrade version set) exits the whole app.
                        // Declining an optional one does nothing further here.
                        if (!TextUtils.isEmpty(helperEntity.getUpgrade_app_version())) {
                            ActivityManagerUtil.getInstance().appExit();
                        }
                    }

                    @Override
                    public void onCheckBoxClick(boolean isChecked) {

                    }
                }).setShowType(1)
                .show();
    }
}
