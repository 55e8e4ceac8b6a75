/*
 * A SwipeRefreshLayout whose inflated content is moved into an inner LoadDataLayout, so
 * pull-to-refresh and the status pages work together. After inflation, every XML child is moved
 * into the inner layout, which then becomes this view's single content child. Calls that set the
 * status, the empty image and the reload listener are forwarded to it, and canChildScrollUp looks
 * through it at whichever layer is visible.
 */
package com.caltezo.widget.loadDataLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 可下拉刷新的数据状态布局：布局里的内容被包进一个 LoadDataLayout
 */
public class SwipeLoadDataLayout extends SwipeRefreshLayout {
    private final LoadDataLayout loadDataLayout;

    public interface OnReloadListener extends LoadDataLayout.OnReloadListener {
    }

    public SwipeLoadDataLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner layout is created empty here and is attached only after onFinishInflate has
        // moved the XML children into it.
        loadDataLayout = new LoadDataLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 第 0 个子 View 是 SwipeRefreshLayout 自己的刷新圈，其余是布局里的内容
        while (getChildCount() > 1) {
            View content = getChildAt(1);
            // The view is removed before it is re-added because a view can have only one parent.
            removeViewAt(1);
            loadDataLayout.addView(content);
        }
        // It is added last, after the refresh circle at index 0, so it becomes the content child
        // that SwipeRefreshLayout drags.
        addView(loadDataLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 内容能上滑时不触发下拉刷新 */
    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < loadDataLayout.getChildCount(); i++) {
            View child = loadDataLayout.getChildAt(i);
            // Only the inner layout's direct children are checked; canScrollVertically(-1) asks
            // whether that layer can still scroll toward its top.
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    public void setStatus(int status) {
        loadDataLayout.setStatus(status);
    }

    public void setEmptyImage(int resId) {
        loadDataLayout.setEmptyImage(resId);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        loadDataLayout.setOnReloadListener(listener);
    }
}
