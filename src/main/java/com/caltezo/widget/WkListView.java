/*
 * A ListView that acts as its own scroll listener and asks its OnWkListViewListener for more rows
 * when the last item comes into view. loadEnable gates this, and loading blocks repeat calls until
 * the caller calls stopLoadMore. The footer text follows the state: a prompt while more can load,
 * a loading message during a request, and the caller's end text, or nothing, once loading is off.
 */
package com.caltezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltezo.utils.DensityUtil;

/**
 * 带“加载更多”底栏的 ListView：滑到底部时回调 onLoadMore
 */
public class WkListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView footerText;
    private boolean loadEnable;
    private boolean loading;
    private OnWkListViewListener listener;

    public interface OnWkListViewListener {
        void onLoadMore();
    }

    public WkListView(Context context) {
        this(context, null);
    }

    public WkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 下拉刷新头的位置：列表项从 1 数起（调用方按 position - 1 取数据）
        addHeaderView(new View(context), null, false);
        // 底栏包一层，隐藏文字时不占位置
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 12);
        footerText.setPadding(0, padding, 0, padding);
        footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The footer is not selectable and, like the header, counts in the totalItemCount that
        // onScroll receives.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
        // Loading starts disabled, so the footer stays hidden until setLoadEnable(true) is called.
        setLoadEnable(false);
    }

    public void setOnWkListViewListener(OnWkListViewListener listener) {
        this.listener = listener;
    }

    public void setLoadEnable(boolean enable) {
        setLoadEnable(enable, null);
    }

    /**
     * @param endText 不能再加载时底栏显示的文字，为空则隐藏底栏
     */
    public void setLoadEnable(boolean enable, String endText) {
        loadEnable = enable;
        String text = enable ? "上拉加载更多" : endText;
        footerText.setText(text);
        // Null or empty text hides the footer text, as with setLoadEnable(false) and no end text.
        footerText.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void stopLoadMore() {
        loading = false;
        // The prompt is reset only while loading is enabled, so an end text set through
        // setLoadEnable(false, text) is kept.
        if (loadEnable) {
            footerText.setText("上拉加载更多");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requires at least one real row besides the header and footer; with one of each,
        // totalItemCount must exceed 2. For example, 3 entries in total with first 0 and 3 visible
        // reaches the end and fires once, until stopLoadMore clears loading.
        if (loadEnable && !loading && listener != null && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footerText.setText("正在加载...");
            listener.onLoadMore();
        }
    }
}
