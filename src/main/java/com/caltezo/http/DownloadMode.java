/*
 * Mutable record of one file download's state: progress, saved path, file name, a tag, an error
 * message and the AsyncHttpClient progress listener to report to. Each field is set and read only
 * through its plain getter and setter, so nothing here is checked or derived. An unset string
 * reads as null and unset progress reads as 0.
 */
package com.caltezo.http;

/**
 * 文件下载的进度/结果
 */
public class DownloadMode {
    private int progress;
    private String path;
    private String fileName;
    private String tag;
    private String errorMsg;
    private AsyncHttpClient.OnDownloadProgressListener listener;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public AsyncHttpClient.OnDownloadProgressListener getListener() {
        return listener;
    }

    public void setListener(AsyncHttpClient.OnDownloadProgressListener listener) {
        this.listener = listener;
    }
}
