/*
 * Lays three generated status pages (loading, empty and error) over a page's own content and shows
 * one status at a time. The constructor builds the three pages as full-size hidden children before
 * any inflated children arrive, so every other child is treated as content. setStatus walks all
 * children and keeps visible only those that match the requested status; for SUCCESS that means
 * all content children. A tap on the error page reports back through OnReloadListener with status
 * ERROR.
 */
package com.caltezo.widget.loadDataLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 数据状态布局：包住页面内容，按状态显示 加载中 / 内容 / 无数据 / 加载失败（点击重试）
 */
public class LoadDataLayout extends FrameLayout {
    /**
     * These are the status codes setStatus understands; any other value hides every child, because
     * no child maps to it.
     */
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;

    private final LinearLayout loadingView;
    private final LinearLayout emptyView;
    private final LinearLayout errorView;
    private final ImageView emptyImage;
    private final TextView emptyText;
    /**
     * This is null until setOnReloadListener is called; the error page checks it when tapped, so
     * the listener may be set after construction.
     */
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = statusPage(context);
        loadingView.addView(new ProgressBar(context));
        loadingView.addView(text(context, "加载中..."));

        emptyView = statusPage(context);
        emptyImage = new ImageView(context);
        // The image stays hidden until setEmptyImage supplies a picture, so by default the empty
        // page shows text only.
        emptyImage.setVisibility(GONE);
        emptyView.addView(emptyImage);
        emptyText = text(context, "暂无数据");
        emptyView.addView(emptyText);

        errorView = statusPage(context);
        errorView.addView(text(context, "加载失败，点击重试"));
        // The whole full-size error page is the click target, not only its text.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v, ERROR);
                }
            }
        });
    }

    private LinearLayout statusPage(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setVisibility(GONE);
        // Each page is added to this frame at once, so the three pages take the first child slots
        // in creation order.
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    private TextView text(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    /**
     * 显示某个状态：LOADING、SUCCESS（显示内容）、EMPTY、ERROR
     */
    public void setStatus(int status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not one of the three status pages counts as content; for example,
            // setStatus(EMPTY) leaves only emptyView visible, while setStatus(SUCCESS) shows every
            // content child and hides the three pages.
            int childStatus = child == loadingView ? LOADING : child == emptyView ? EMPTY : child == errorView ? ERROR : SUCCESS;
            child.setVisibility(childStatus == status ? VISIBLE : GONE);
        }
    }

    public void setLoadingStatus() {
        setStatus(LOADING);
    }

    public void setSuccessStatus() {
        setStatus(SUCCESS);
    }

    public void setNoDataStatus() {
        setStatus(EMPTY);
    }

    public void setErrorStatus() {
        setStatus(ERROR);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        // Once an image is set it stays visible for every later EMPTY state.
        emptyImage.setVisibility(VISIBLE);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /** 加载中、无数据、失败几页的背景色（R.color.*） */
    public void setAllPageBackgroundColor(int colorRes) {
        // colorRes is a color resource id; only the three status pages are recolored, and content
        // children keep their own backgrounds.
        int color = ContextCompat.getColor(getContext(), colorRes);
        loadingView.setBackgroundColor(color);
        emptyView.setBackgroundColor(color);
        errorView.setBackgroundColor(color);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }
}
