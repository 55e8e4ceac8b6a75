/*
 * Wraps an existing view in place with LoadDataLayout's loading, empty and error pages.
 * Builder.create takes the target out of its parent, inserts the new PageLayout at the same index
 * with the target's old layout params, and puts the target inside it as the content layer. The
 * show methods and hide map onto the inherited status setters, and a tap on the error page calls
 * the builder's retry listener.
 */
package com.caltezo.widget.pagelayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;

/**
 * 给已有的 View 套上 加载中 / 无数据 / 失败（点击重试）页面，用 Builder 创建
 */
public class PageLayout extends LoadDataLayout {

    public interface OnRetryClickListener {
        void onRetry();
    }

    public PageLayout(Context context) {
        super(context);
    }

    /** 只显示内容 */
    public void hide() {
        setSuccessStatus();
    }

    public void showLoading() {
        setLoadingStatus();
    }

    public void showEmpty() {
        setNoDataStatus();
    }

    public void showError() {
        setErrorStatus();
    }

    public static class Builder {
        private final Context context;
        private View target;
        private OnRetryClickListener retryListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** 要包住的内容 View（须已在布局中） */
        public Builder initPage(View target) {
            this.target = target;
            return this;
        }

        public Builder setOnRetryListener(OnRetryClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        /**
         * initPage must have been called with a view whose parent is a ViewGroup. The index and
         * params are read before removal so the wrapper lands exactly where the target was, and
         * the new layout starts with content visible and all status pages hidden.
         */
        public PageLayout create() {
            PageLayout pageLayout = new PageLayout(context);
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            pageLayout.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            parent.addView(pageLayout, index, params);
            // The listener reads the builder's retryListener when the error page is tapped and
            // ignores the status argument.
            pageLayout.setOnReloadListener(new OnReloadListener() {
                @Override
                public void onReload(View v, int status) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
            return pageLayout;
        }
    }
}
