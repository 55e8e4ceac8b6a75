/*
 * Lenient number parsing that returns 0 instead of throwing.
 */
package com.caltezo.utils;

public class TypeConversionUtil {

    /** 转换失败返回 0 */
    public static double stringToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 转换失败返回 0 */
    public static int stringToInteger(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
