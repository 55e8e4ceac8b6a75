/*
 * Static helpers that replace a RecyclerView's layout manager with a horizontal list or a vertical
 * staggered grid, using the view's own context where one is needed.
 */
package com.caltezo.widget.recyclerviewwithfooter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtils {

    /** 横向列表 */
    public static void setHorizontalLinearLayout(RecyclerView recyclerView) {
        // The false argument means the items are not reversed, so the first item starts at the
        // start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /** 纵向瀑布流 */
    public static void setStaggeredGridLayoutManager(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }
}
