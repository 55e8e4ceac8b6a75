/*
 * Shows a download's progress in the status bar, then replaces or removes that notification when
 * the download ends. buildNotification must run first: it fetches the NotificationManager, creates
 * the channel, posts a custom progress layout under the caller's tag and keeps the built
 * Notification in notif. setProgress edits that stored layout and posts it again under the same
 * tag. setStateFailure swaps in a plain failure notification, and setStateSuccess cancels the
 * notification and passes the file to AppUtil.installApk.
 */
package com.caltezo.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.caltezo.R;

import java.io.File;

public class DownloadNotificationUtil {
    private Context context;
    private NotificationManager manager;
    private Notification notif;

    private int app_icon;

    public DownloadNotificationUtil(Context context, int app_icon) {
        this.app_icon = app_icon;
        this.context = context;
    }

    public void buildNotification(String fileName, int tag) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later a notification is posted to an existing channel, so the channel
        // is created first, and the builder below uses the same id.
        String id = "1111";
        String name = "开始下载";
        createNotificationChannel(id, name);

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        // Maximum 100 and start value 0; setProgress passes prog on the same 0 to 100 scale.
        mRemoteViews.setProgressBar(R.id.progressBar, 100, 0, false);
        mRemoteViews.setTextViewText(R.id.title, fileName + context.getString(R.string.downing) + "0%");
        mRemoteViews.setImageViewResource(R.id.icon, app_icon);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, id);

        mBuilder.setTicker(fileName + context.getString(R.string.start_down)).setContent(mRemoteViews)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.small_logo);
        notif = mBuilder.build();
        manager.notify(tag, notif);
    }

    public void setProgress(int prog, String fileName, int tag) {
        try {
            // Does nothing until a notification with a custom content view has been stored.
            // Posting under the same tag replaces the shown notification instead of adding a new
            // one.
            if (notif != null && notif.contentView != null) {
                notif.contentView.setProgressBar(R.id.progressBar, 100, prog, false);
                notif.contentView.setTextViewText(R.id.title, fileName + context.getString(R.string.downing) + prog + "%");
                notif.contentView.setImageViewResource(R.id.icon, app_icon);

                manager.notify(tag, notif);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStateFailure(String fileName, int tag) {
        try {
            String id = "2222";
            String name = "下载失败";
            // Uses its own channel id, separate from the progress channel. manager must already be
            // set by buildNotification; otherwise the exception is caught and printed.
            createNotificationChannel(id, name);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, id);
            mBuilder.setContentTitle(fileName).setContentText(context.getString(R.string.downerror)).setAutoCancel(true)
                    .setOngoing(false)
                    .setSmallIcon(R.mipmap.small_logo);

            notif = mBuilder.build();
            manager.notify(tag, notif);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知完成
     */
    public void setStateSuccess(File file, String fileName, int tag) {
        try {
            manager.cancel(tag);

            AppUtil.installApk(context, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNotificationChannel(String id, String name) {
        // Channels exist only from API 26 (O), and older versions post without one. The channel is
        // silent: no lights, badge, vibration or sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            manager.createNotificationChannel(mChannel);
        }
    }
}
