/*
 * Holds a public, mutable request code and one lazily created instance that carries no state or
 * behavior of its own.
 */
package com.caltezo.utils;

public class PhotoPickerUtil {
    /**
     * 请求码
     */
    public static int REQUEST_CODE = 1;
    private static PhotoPickerUtil instance;

    private PhotoPickerUtil() {
    }

    /**
     * 单例
     *
     * @return 单个实例
     */
    public static PhotoPickerUtil getPhotosManager() {
        if (instance == null) {
            instance = new PhotoPickerUtil();
        }
        return instance;
    }

}
