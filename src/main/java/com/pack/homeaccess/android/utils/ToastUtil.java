/*
 * Shows short centered toast messages built from inflated custom layouts, using the application
 * context from App. The id-based show, the text-based show and cutomeToast share one static Toast
 * field. The id-based show and cutomeToast reuse that toast once it exists, while the text
 * overload replaces it on every call. showForTime uses its own toast and cancels it after a delay.
 * Every method catches and prints its exceptions, so callers never receive one.
 */
package com.pack.homeaccess.android.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.App;

public class ToastUtil {
    /**
     * Shared by show and cutomeToast; stays null until the first call that creates it.
     */
    private static Toast mToast;

    private ToastUtil() {
        // Blocks instantiation, even through reflection, since every member is static.
        throw new AssertionError();
    }

    public static void show(int msgId) {

        try {
            View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.custom1_toast_layout, null);

            TextView tv = view.findViewById(R.id.custom1_toast_text_msg);
            // msgId must name a string resource; an unknown id throws here and falls into the
            // catch, so no toast appears.
            tv.setText(App.getAppContext().getResources().getString(msgId));

            if (mToast == null)
                mToast = new Toast(App.getAppContext());

            // Centered with a vertical offset of -50, the same placement every method uses.
            mToast.setGravity(Gravity.CENTER, 0, -50);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(view);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(CharSequence text) {
        try {
            View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.custom1_toast_layout, null);

            TextView tv = view.findViewById(R.id.custom1_toast_text_msg);
            tv.setText(text);

            // A new toast replaces the shared one on each call instead of reusing it.
            mToast = new Toast(App.getAppContext());
            mToast.setGravity(Gravity.CENTER, 0, -50);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(view);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showForTime(final CharSequence text, int time) {
        try {
            View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.custom1_toast_layout, null);

            TextView tv = view.findViewById(R.id.custom1_toast_text_msg);
            tv.setText(text);

            final Toast toast = new Toast(App.getAppContext());
            toast.setGravity(Gravity.CENTER, 0, -50);
            // The delayed cancel below ends this toast after time milliseconds.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();


            // Handler() binds to the calling thread's Looper, so that thread needs one; without it
            // this line throws after the toast is already showing, and the outer catch swallows
            // the error.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        toast.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cutomeToast(Context context, String content, int resId) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            ImageView iv_toast = view.findViewById(R.id.iv_toast);

            // A null content keeps the layout's default text, and a resId of 0 or less keeps its
            // default image.
            if (content != null) {
                tv_toast.setText(content);
            }
            if (resId > 0) {
                iv_toast.setBackgroundResource(resId);
            }

            if (mToast == null) {
                // The toast uses the application context, while the view is inflated from the
                // caller's context.
                mToast = new Toast(App.getAppContext());
            }

            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, -50);
            mToast.setView(view);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
