/*
 * Loading dialog built in code: a spinner next to a text label inside a padded horizontal layout.
 * The static show method sets the text and cancel behaviour, displays the dialog and returns it so
 * the caller can dismiss it or change the text.
 */
package com.caltezo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltezo.utils.DensityUtil;

/**
 * 加载中对话框：转圈 + 提示文字
 */
public class ProgressDialog extends Dialog {
    private final TextView loadText;

    public ProgressDialog(Context context) {
        super(context);
        int padding = DensityUtil.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        loadText = new TextView(context);
        // Half the outer padding, on the left only, separates the text from the spinner.
        loadText.setPadding(padding / 2, 0, 0, 0);
        root.addView(loadText);
        setContentView(root);
    }

    public static ProgressDialog show(Context context, String text, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setLoadText(text);
        dialog.setCancelable(cancelable);
        // Touches outside never dismiss it; the back key can, but only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public void setLoadText(String text) {
        loadText.setText(text);
    }
}
