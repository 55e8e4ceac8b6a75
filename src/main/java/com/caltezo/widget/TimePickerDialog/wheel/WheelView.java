/*
 * Vertical wheel that rebuilds its child rows from an adapter whenever the index, the row count or
 * the cyclic mode changes, keeping the current item in the middle child. setCurrentItem wraps or
 * clamps the index, rebuilds and then notifies listeners. Touch handling turns each drag of one
 * row height into a step and a short tap into a jump to the tapped row.
 */
package com.caltezo.widget.TimePickerDialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.caltezo.widget.TimePickerDialog.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单滚轮：竖向显示 visibleItems 行，中间一行是当前项；上下拖动逐行切换，点某行选中它
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    /**
     * With an even count the loop still builds an odd number of rows, e.g. 4 builds 5, since
     * visibleItems / 2 rows are placed on each side.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private float downY;
    private float lastY;
    private int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        // Clamps the kept index into the new range; with an empty adapter min gives -1 and max
        // raises it to 0. No listener fires here even if the index moves.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored and currentItem stays as it was.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        int count = viewAdapter.getItemsCount();
        // Cyclic wrap with count 12 turns -1 into 11 and 13 into 1; without cyclic, -1 clamps to
        // 0.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        // An index that is unchanged after wrapping or clamping means no rebuild and no callback,
        // so dragging past an end is silent.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Listeners run after the rebuild, so getCurrentItem inside a callback already returns the
        // new index.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /** 重新生成可见的几行，当前项在正中，越界的位置留空 */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        int count = viewAdapter.getItemsCount();
        // e.g. current 0 with 5 visible rows builds indices -2 to 2; without cyclic, -2 and -1
        // become hidden placeholders.
        for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
            int index = cyclic ? (i % count + count) % count : i;
            boolean inRange = index >= 0 && index < count;
            // Out-of-range rows still get a real view of the current item so they take up space
            // and keep row heights equal; INVISIBLE, unlike GONE, keeps the slot.
            View item = viewAdapter.getItem(inRange ? index : currentItem, null, this);
            item.setVisibility(inRange ? VISIBLE : INVISIBLE);
            addView(item);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The middle child is the current item, so the two lines frame the selection.
        View center = getChildAt(visibleItems / 2);
        if (center != null) {
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), linePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 行高在按下时取一次，拖动中重建的行可能还没布局
                itemHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                // Before layout the height is 0, and returning false declines the gesture so the
                // step division below never divides by zero.
                if (itemHeight == 0) return false;
                downY = lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up raises the index: lastY 100, y 40 and row height 25 give (100 - 40)
                // / 25 = 2 steps, and the cast truncates toward zero.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    // The anchor moves only by whole rows, so the leftover 10 px counts toward the
                    // next move.
                    lastY -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting within half a row of the down point counts as a tap; e.g. row height 25,
                // 5 rows, y 80 gives 80 / 25 = 3, so the index moves by 3 - 2 = +1.
                if (Math.abs(event.getY() - downY) < itemHeight / 2f) {
                    setCurrentItem(currentItem + (int) (event.getY() / itemHeight) - visibleItems / 2);
                }
                break;
        }
        // Every event is consumed once the down has been accepted, including moves that produce no
        // step.
        return true;
    }
}
