/*
 * Spaces RecyclerView items by the divider drawable's intrinsic size and paints the drawable into
 * that space. getItemOffsets reserves a right gap per item in a horizontal linear list, or else a
 * share of the column gap on each side plus a bottom gap. onDraw then fills each strip between a
 * child's decorated bounds and the child's own edges.
 */
package com.pack.homeaccess.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * description ： 网格/瀑布流/横向列表的分割线，宽高取 drawable 的尺寸
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private final Rect bounds = new Rect();

    public DividerGridItemDecoration(Context context, int drawableId) {
        // Its intrinsic width becomes the gap between columns and its intrinsic height the gap
        // below each item.
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 在每个 item 四周留出的空隙里画分割线
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the getItemOffsets gaps and margins, so the four strips
            // below are the reserved gaps; drawDivider skips empty ones.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            drawDivider(c, bounds.left, bounds.top, child.getLeft(), bounds.bottom);
            drawDivider(c, child.getRight(), bounds.top, bounds.right, bounds.bottom);
            drawDivider(c, child.getLeft(), bounds.top, child.getRight(), child.getTop());
            drawDivider(c, child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom);
        }
    }

    private void drawDivider(Canvas c, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int width = mDivider.getIntrinsicWidth();
        int height = mDivider.getIntrinsicHeight();
        // GridLayoutManager extends LinearLayoutManager, so grids are excluded explicitly from the
        // horizontal case.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, width, 0);
            return;
        }
        // A vertical list keeps spanCount 1 and spanIndex 0, giving no side gaps and only a bottom
        // gap. With 3 spans and width 30, spans 0, 1 and 2 get left/right 0/20, 10/10 and 20/0:
        // each item gives up 20 px so columns stay equal, and each gap between neighbours adds to
        // 30.
        int spanCount = 1;
        int spanIndex = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            // The params type picks the branch, and the cast assumes the manager is the matching
            // grid kind.
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        // 列间距平分到每列，保证各列等宽
        outRect.set(spanIndex * width / spanCount, 0, width - (spanIndex + 1) * width / spanCount, height);
    }
}
