/*
 * Two separate media helpers. One plays a raw sound once and frees the player when playback ends.
 * The other starts the system camera writing to a new file shared through a FileProvider; its
 * result comes to the calling activity's onActivityResult with REQUEST_CODE_CAMERA.
 */
package com.pack.homeaccess.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.caltezo.utils.SDCardPaths;

import java.io.File;

/**
 * description ： 播放提示音、调起系统相机拍照
 */
public class MediaUtils {
    public static final int REQUEST_CODE_CAMERA = 1100;
    private static final String AUTHORITY = "com.pack.homeaccess.android.fileprovider";

    public interface LaunchCameraCallback {
        void onMediaCapturePathReady(String mediaCapturePath);
    }

    /**
     * 播放 raw 里的音频，播完释放
     */
    public static void playMp3(Context context, int rawRes) {
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        // MediaPlayer.create returns null when the resource cannot be prepared, and the sound is
        // then skipped.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * 调起相机，照片存到 SDCardPaths.IMAGE_PATH/camerapicture_*.jpg，结果在 onActivityResult(1100) 里
     */
    public static void launchCamera(Activity activity, LaunchCameraCallback callback) {
        File dir = new File(SDCardPaths.IMAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each capture its own file.
        File file = new File(dir, "camerapicture_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a provider declared in the manifest whose paths cover
        // IMAGE_PATH, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to and read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The path is handed out before launching so the caller can store it and open the file
        // when the result returns.
        callback.onMediaCapturePathReady(file.getAbsolutePath());
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
