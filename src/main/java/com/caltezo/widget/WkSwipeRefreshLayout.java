/*
 * A pull-to-refresh container that adds nothing to SwipeRefreshLayout; both constructors pass
 * straight to the superclass, so creating it from XML or from code behaves the same.
 */
package com.caltezo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局
 */
public class WkSwipeRefreshLayout extends SwipeRefreshLayout {

    public WkSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WkSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
