/*
 * Numeric and formatting helpers: double arithmetic routed through BigDecimal to avoid binary
 * rounding artifacts, money formatting, dotted version comparison and a media-scan request.
 */
package com.caltezo.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Util {

    public static void gc() {
        System.gc();
    }

    /** 精确加法 */
    public static double doubleAdd(double v1, double v2) {
        // valueOf uses the double's shortest decimal form, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 精确减法 */
    public static double doubleSubtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 精确乘法 */
    public static double doubleMultiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 保留两位小数，如 12.5 -> "12.50" */
    public static String formatDoubleTwo(double value) {
        // DecimalFormat rounds half-even by default, so 0.125 becomes "0.12", and it uses the
        // default locale's decimal separator.
        return new DecimalFormat("0.00").format(value);
    }

    /** 去掉金额末尾多余的 0，如 "30.00" -> "30"，"12.50" -> "12.5" */
    public static String formatNumber(String number) {
        try {
            // A non-numeric or null input is returned unchanged; stripTrailingZeros turns "100"
            // into 1E+2, which toPlainString prints again as "100".
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * 服务器版本号（如 4.3.2）是否高于当前版本
     */
    public static boolean isNeedUpdate(String latestVersion, String currentVersion) {
        String[] latest = latestVersion.split("\\.");
        String[] current = currentVersion.split("\\.");
        // Missing and non-numeric segments count as 0, so "4.3" against "4.3.0" is equal and gives
        // false; segments compare as integers, so "4.10" beats "4.9".
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            int l = i < latest.length ? TypeConversionUtil.stringToInteger(latest[i]) : 0;
            int c = i < current.length ? TypeConversionUtil.stringToInteger(current[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    /**
     * 通知媒体库扫描文件，使其出现在相册里
     */
    public static void starScan(String path, Context context) {
        // A null MIME type lets the scanner infer it from the file, and a null callback means no
        // completion notice.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
