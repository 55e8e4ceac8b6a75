// Stand-in for FlycoDialog (not served): android.app.Dialog whose content comes from onCreateView(); setUiBeforShow() runs each time before it shows.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** isPopupStyle: every dialog here is a plain popup window, so the flag changes nothing */
    public BaseDialog(Context context, boolean isPopupStyle) {
        this(context);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity());
        window.setLayout(width(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }

    // 居中，宽为屏宽的 88%
    int gravity() {
        return Gravity.CENTER;
    }

    int width() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
    }
}
