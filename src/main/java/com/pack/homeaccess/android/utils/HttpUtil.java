/*
 * Saves pictures as JPEG files in one image directory and has the media scanner pick them up. A
 * picture comes either from an in-memory Bitmap, saved synchronously, or from a URL, downloaded
 * asynchronously. Both paths name their files through newImageFile and report the outcome with a
 * save_success or save_error toast. The download reaches the main thread through showResult.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.caltezo.utils.SDCardPaths;
import com.caltezo.utils.Util;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * description ： 把图片保存到相册目录（SDCardPaths.IMAGE_PATH）
 */
public class HttpUtil {
    private static HttpUtil instance;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created on the first call; later calls return the same instance and so share its
     * OkHttpClient and main-thread Handler.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * 保存 bitmap，返回文件路径，失败返回 null
     */
    public static String bitmapTofileSave(Context context, Bitmap bitmap) {
        File file = newImageFile();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. Only an IOException from opening or closing
            // the stream leads to the error toast and a null return.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context.getString(R.string.save_error));
            return null;
        }
        // The scan runs after the stream is closed, so the scanner sees the finished file.
        Util.starScan(file.getAbsolutePath(), context);
        ToastUtil.show(context.getString(R.string.save_success));
        return file.getAbsolutePath();
    }

    /**
     * 下载网络图片并保存
     */
    public void saveFile(String url) {
        // Both callbacks run on OkHttp's thread; showResult moves the toast to the main thread.
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = null;
                try {
                    // A non-2xx response leaves file null, so it is reported as a save error and
                    // no file is created.
                    if (response.isSuccessful()) {
                        file = newImageFile();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                            sink.writeAll(response.body().source());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is deleted so that no broken image stays in the
                    // directory.
                    if (file != null) file.delete();
                    file = null;
                } finally {
                    // The response is closed on every path, whether or not its body was read.
                    response.close();
                }
                showResult(file);
            }
        });
    }

    private void showResult(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = App.getAppContext();
                if (file != null) {
                    Util.starScan(file.getAbsolutePath(), context);
                    ToastUtil.show(context.getString(R.string.save_success));
                } else {
                    ToastUtil.show(context.getString(R.string.save_error));
                }
            }
        });
    }

    private static File newImageFile() {
        File dir = new File(SDCardPaths.IMAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is jtd_ plus the current time in milliseconds; for example, a time of 1234 ms
        // would give jtd_1234.jpg.
        return new File(dir, "jtd_" + System.currentTimeMillis() + ".jpg");
    }
}
