/*
 * Static helpers that show or hide the soft keyboard through one InputMethodManager cached in a
 * static field. Whichever method runs first looks the manager up from its Context, View or
 * Activity, and later calls reuse it. The open methods toggle the input method, and the close
 * methods hide it by window token, catching any exception and printing its stack trace.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框的显示和隐藏
 */
public class KeyBoardUtil {
    private static InputMethodManager imm;//键盘管理器

    /**
     * 打开软键盘
     */
    public static void openKeyBoard(Context context) {
        if (imm == null)
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        //第一个参数为显示方式的标志；
        //第二个参数为隐藏方式的标志；
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开软键盘
     */
    public static void openKeyBoard(View editText) {
        if (imm == null)
            imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //第一个参数为显示方式的标志；
        //第二个参数为隐藏方式的标志；
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Restarts input for the given view so the input method picks up its current state.
        imm.restartInput(editText);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyBoard(Activity activity) {
        try {
            if (imm == null)
                imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // With no focused view, getCurrentFocus returns null; the resulting exception is
            // caught below and nothing is hidden.
            IBinder binder = activity.getCurrentFocus().getWindowToken();
            if (binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyBoard(Activity activity, EditText editText) {
        try {
            if (imm == null)
                imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
