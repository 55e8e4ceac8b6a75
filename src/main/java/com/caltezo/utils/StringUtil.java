/*
 * Stateless text and file helpers; the string arguments may be null and are handled inside, while
 * the File and EditText arguments must be non-null.
 */
package com.caltezo.utils;

import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // trim makes strings of only whitespace count as empty, e.g. "  " returns true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 按扩展名判断是否图片
     */
    public static boolean isPic(String path) {
        if (path == null) return false;
        String lower = path.toLowerCase();
        // Matching ignores case through toLowerCase, so "IMG.JPG" counts; only the name is
        // checked, never the file contents.
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    /**
     * 文件 MD5（32 位小写十六进制）
     */
    public static String getFileMD5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            // finally closes the stream even when read throws.
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x pads each byte to two digits, e.g. 0x0a gives "0a", so the 16 digest bytes
            // always give 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 本页条数达到每页条数时还可以加载下一页
     */
    public static boolean canLoadMore(int size, int pageSize) {
        // An equal count also returns true: a full page of 20 with pageSize 20 allows another
        // request, which may come back empty.
        return size >= pageSize;
    }

    /**
     * 银行卡号后四位
     */
    public static String getBankLastNum(String bankCode) {
        if (bankCode == null) return "";
        // Numbers of four characters or fewer are returned whole, e.g. "123" stays "123".
        return bankCode.length() > 4 ? bankCode.substring(bankCode.length() - 4) : bankCode;
    }

    /**
     * 填入文字并把光标移到末尾
     */
    public static void setEditTextSelection(EditText editText, String text) {
        String value = text == null ? "" : text;
        editText.setText(value);
        // The cursor position uses the substituted value, so null text places the cursor at 0.
        editText.setSelection(value.length());
    }
}
