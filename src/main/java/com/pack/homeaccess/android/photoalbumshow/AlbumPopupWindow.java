/*
 * Full-screen, focusable popup showing the given content view. A transparent background with
 * outside touch enabled lets a tap outside the content dismiss it.
 */
package com.pack.homeaccess.android.photoalbumshow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * description ： 标题栏下弹出的相册列表
 */
public class AlbumPopupWindow extends PopupWindow {

    public AlbumPopupWindow(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background is needed for outside touches to dismiss the popup, and the zero
        // alpha keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }
}
