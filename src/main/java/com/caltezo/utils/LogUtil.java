package com.caltezo.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Log日志工具类
 */
public class LogUtil {
    /**
     * 标签
     */
    private static final String TAG = "way";
    /**
     * 设置是否是调试模式
     */
    public static boolean DEBUG_MODE = false;

    /**
     * 打印普通日志
     *
     * @param msg 消息内容
     */
    public static void i(String msg) {
        if (DEBUG_MODE) {
            Log.i(AppUtil.getDeviceBrand() + "-" + TAG, msg);
        }
    }

    /**
     * 打印调试日志
     *
     * @param msg 消息内容
     */
    public static void d(String msg) {
        if (DEBUG_MODE) {
            Log.d(AppUtil.getDeviceBrand() + "-" + TAG, msg);
        }
    }

    /**
     * 打印错误日志
     *
     * @param msg 消息内容
     */
    public static void e(String msg) {
        if (DEBUG_MODE) {
            Log.e(AppUtil.getDeviceBrand() + "-" + TAG, msg);
        }
    }

    /**
     * 打印详细日志
     *
     * @param msg 消息内容
     */
    public static void v(String msg) {
        if (DEBUG_MODE) {
            Log.v(AppUtil.getDeviceBrand() + "-" + TAG, msg);
        }
    }

    /**
     * 打印警告日志
     *
     * @param msg 消息内容
     */
    public static void w(String msg) {
        if (DEBUG_MODE) {
            Log.w(AppUtil.getDeviceBrand() + "-" + TAG, msg);
        }
    }

    /**
     * 打印普通日志
     *
     * @param tag 当前打印的Activity名或其他标记
     * @param msg 消息内容
     */
    public static void i(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.i(AppUtil.getDeviceBrand() + "-" + tag, msg);
        }
    }

    /**
     * 打印调试日志
     *
     * @param tag 当前打印的Activity名或其他标记
     * @param msg 消息内容
     */
    public static void d(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.d(AppUtil.getDeviceBrand() + "-" + tag, msg);
        }
    }

    /**
     * 打印错误日志
     *
     * @param tag 当前打印的Activity名或其他标记
     * @param msg 消息内容
     */
    public static void e(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.e(AppUtil.getDeviceBrand() + "-" + tag, msg);
        }
    }

    /**
     * 打印详细日志
     *
     * @param tag 当前打印的Activity名或其他标记
     * @param msg 消息内容
     */
    public static void v(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.v(AppUtil.getDeviceBrand() + "-" + tag, msg);
        }
    }

    /**
     * 打印警告日志
     *
     * @param tag 当前打印的Activity名或其他标记
     * @param msg 消息内容
     */
    public static void w(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.w(AppUtil.getDeviceBrand() + "-" + tag, msg);
        }
    }

    /**
     * 日志打印参数
     *
     * @param map 参数列表
     */
    public static void logParam(HashMap<String, String> map) {
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                d(entry.getKey() + "：" + entry.getValue());
            }
        }
    }
}
