/*
 * Downloads app update packages in the background and installs them, keeping each running
 * download's URL in urlsMap with its notification id. onStartCommand installs an existing jiatd
 * file at once when its MD5 matches. Otherwise it shows a notification and starts App.downloadFile
 * with this service as listener. The progress and error callbacks look up the id by URL, update
 * the notification and drop the URL, and the service stops once none is left.
 */
package com.pack.homeaccess.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.caltezo.http.AsyncHttpClient;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.DownloadNotificationUtil;
import com.caltezo.utils.LogUtil;
import com.caltezo.utils.SDCardUtil;
import com.caltezo.utils.StringUtil;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;

import java.io.File;
import java.util.HashMap;

/**
 * 下载更新服务。
 */

public class UpdateService extends Service implements AsyncHttpClient.OnDownloadProgressListener {

    /**
     * A URL found here is already downloading, so a repeat request for it is ignored.
     */
    private HashMap<String, Integer> urlsMap;
    /**
     * Rebuilt on every start command, so callbacks for all downloads use the helper and logo from
     * the latest intent.
     */
    private DownloadNotificationUtil notificationUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        urlsMap = new HashMap<>();
    }

    /**
     * Zero means no id has been issued yet.
     */
    private int id = 0;
    /**
     * Overwritten by each intent; a value above zero hides the failure notification.
     */
    private int force_update;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops only when no earlier download is still running.
        if (!SDCardUtil.isSDCardExist() || null == intent) {
            if (urlsMap.isEmpty()) stopSelf();
            return START_NOT_STICKY;
        }
        String appname = intent.getStringExtra("appname");
        String url = intent.getStringExtra("appurl");
        String dirname = intent.getStringExtra("dirname");
        String file_md5 = intent.getStringExtra("file_md5");
        int logo = intent.getIntExtra("logo", R.mipmap.small_logo);
        notificationUtil = new DownloadNotificationUtil(this, logo);
        boolean isoff = false;
        force_update = intent.getIntExtra("force_update", 0);
        // The counter advances before the duplicate check, so a rejected duplicate still uses up
        // an id.
        if (id == 0) {
            id = getId();
        } else {
            id++;
        }
        if (urlsMap.containsKey(url)) {
            return START_NOT_STICKY;
        } else {
            urlsMap.put(url, id);
        }
        try {
            File file = new File(SDCardUtil
                    .getDirInPacket(UpdateService.this,
                            dirname, true).getPath() + "/jiatd");
            // A finished earlier download is reused only when its MD5 equals file_md5; a mismatch
            // or error leads to a fresh download.
            if (file.exists()) {
                try {
                    String md5 = StringUtil.getFileMD5(file);
                    LogUtil.e("file_md5=" + file_md5);
                    if (md5.equals(file_md5)) {
                        AppUtil.installApk(App.getAppContext(), file);
                        urlsMap.remove(url);
                        isoff = true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (!isoff) {
            notificationUtil.buildNotification("jiatd", id);
            App.downloadFile(url, getPath(dirname), "jiatd", url, this);
        } else if (urlsMap.isEmpty()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }


    private String getPath(String dirname) {
        return SDCardUtil.createDirInPacket(UpdateService.this,
                dirname, true).getPath();
    }

    private int getId() {
        // Keeps the last five digits of the clock, e.g. 1700000123456 gives 23456.
        return (int) (System.currentTimeMillis() % 100000);
    }


    @Override
    public void onDownloadProgress(int progress, String filePath, String name, String url) {
        try {
            if (progress < 100) {
                notificationUtil.setProgress(progress,name, urlsMap.get(url));
            } else if (progress >= 100) {
                App.isDownLoadApp = false;
                File file = new File(filePath);
                notificationUtil.setStateSuccess(file, name, urlsMap.get(url));
                urlsMap.remove(url);
                if (urlsMap.isEmpty()) stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            App.isDownLoadApp = false;
        }

    }

    @Override
    public void onDowanloadError(String error, String name, String url) {
        App.isDownLoadApp = false;
        if (force_update <= 0) {
            notificationUtil.setStateFailure(name, urlsMap.get(url));
        }
        try {
            urlsMap.remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (urlsMap.isEmpty()) stopSelf();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
