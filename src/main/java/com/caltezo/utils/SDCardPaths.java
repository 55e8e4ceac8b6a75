/*
 * Builds absolute folder paths on external storage once, when the class loads, by appending each
 * folder name to the storage root, which ends in a slash.
 */
package com.caltezo.utils;

import android.os.Environment;

public class SDCardPaths {
    /**
     * SD卡根目录
     */
    public static final String root = Environment.getExternalStorageDirectory() + "/";
    /**
     * 录音文件所在目录
     */
    public static final String MEDIARECORDER_FOLDER_NAME = "jiatd_media_recorder";
    /**
     * Paths carry no trailing slash, so callers must add a separator before any file name.
     */
    public static final String MEDIARECORDER_PATH = root + MEDIARECORDER_FOLDER_NAME;
    /**
     * 图片在SDCard中的路径
     */
    public static final String IMAGE_FOLDER_NAME = "jiatd";
    public static final String IMAGE_PATH = root + IMAGE_FOLDER_NAME;
    /**
     * 文档文件所在地址
     */
    public static final String FILE_FOLDER_NAME = "jiatd_document";
    public static final String FILE_PATH = root + FILE_FOLDER_NAME;
    /**
     * 缓存文件所在地址
     */
    public static final String CACHE_FOLDER_NAME = "jiatd_cache";
    public static final String CACHE_PATH = root + CACHE_FOLDER_NAME;
}
