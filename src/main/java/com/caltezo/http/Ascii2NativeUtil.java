/*
 * Turns backslash-u escape sequences in a string back into the characters they encode and copies
 * everything else unchanged.
 */
package com.caltezo.http;

public class Ascii2NativeUtil {

    /**
     * 把 \\uXXXX 转义还原成字符
     */
    public static String ascii2Native(String str) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            if (str.startsWith("\\u", i) && i + 6 <= str.length()) {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // 不是合法的转义，原样保留
                }
            }
            sb.append(str.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
