/*
 * A RecyclerView that asks for the next page when the user scrolls to the end, and draws a status
 * line below the last item. The scroll listener sets loading and calls OnLoadMoreListener, after
 * which the caller ends that cycle with setLoadMoreEnable, which clears loading. FooterDecoration
 * reads footerText on every layout and draw to add a 40dp gap under the last adapter item and
 * center the text in that gap. A vertical LinearLayoutManager is installed by default, and the
 * grid setters replace it.
 */
package com.caltezo.widget.recyclerviewwithfooter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caltezo.utils.DensityUtil;

/**
 * 带加载更多底栏的 RecyclerView：滑到底部时回调 OnLoadMoreListener，
 * 底栏文字（加载中 / 没有更多）画在最后一项下面。默认纵向列表。
 */
public class RecyclerViewWithFooter extends RecyclerView {
    private boolean loadMoreEnable;
    /**
     * This is set when a load starts and cleared only by setLoadMoreEnable; it stops repeated load
     * requests while scrolling continues.
     */
    private boolean loading;
    private String endText;
    private OnLoadMoreListener onLoadMoreListener;

    public RecyclerViewWithFooter(Context context) {
        this(context, null);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new FooterDecoration(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the list has reached its end.
                if (dy > 0 && loadMoreEnable && !loading && onLoadMoreListener != null && !canScrollVertically(1)) {
                    loading = true;
                    // Refreshing the item offsets makes the footer switch to the loading text
                    // before the callback runs.
                    invalidateItemDecorations();
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** 本页加载完后调用：还有下一页时为 true */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loading = false;
        invalidateItemDecorations();
    }

    /** @param endText 没有更多数据时底栏显示的文字 */
    public void setLoadMoreEnable(boolean enable, String endText) {
        // endText is stored first so that the invalidation inside setLoadMoreEnable already sees
        // the new text.
        this.endText = endText;
        setLoadMoreEnable(enable);
    }

    public void setGridLayout(int spanCount) {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setStaggeredGridLayoutManager(int spanCount) {
        setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    private String footerText() {
        // Loading always wins. When enabled, the prompt text appears only if a listener exists,
        // otherwise null; when disabled, endText is used, and a null endText hides the footer.
        return loading ? "正在加载..." : loadMoreEnable ? (onLoadMoreListener != null ? "上拉加载更多" : null) : endText;
    }

    private class FooterDecoration extends ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        FooterDecoration(Context context) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(DensityUtil.dp2px(context, 13));
            height = DensityUtil.dp2px(context, 40);
        }

        private boolean isLast(View view, RecyclerView parent) {
            Adapter adapter = parent.getAdapter();
            // This matches only the view bound to the adapter's final position, so in a grid only
            // that one cell gets the gap.
            return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            String text = footerText();
            // Without text no gap is reserved, so the last item sits flush with the list bottom.
            if (text != null && text.length() > 0 && isLast(view, parent)) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
            String text = footerText();
            if (text == null || text.length() == 0) return;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    // This centers the text vertically in the gap below the child. For example, a
                    // bottom of 500, height 120, ascent -36 and descent 10 gives 500 + 60 - (-26 /
                    // 2) = 573 as the baseline.
                    float y = child.getBottom() + height / 2f - (paint.descent() + paint.ascent()) / 2;
                    canvas.drawText(text, parent.getWidth() / 2f, y, paint);
                }
            }
        }
    }
}
