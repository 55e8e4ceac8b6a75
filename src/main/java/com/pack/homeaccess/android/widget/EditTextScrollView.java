/*
 * Caps the height of a scroll container holding a multi-line EditText at limitLineCount text
 * lines. On each touch-down it tells an outer ScrollView whether it may take over the gesture.
 * Capping needs the EditText set and a positive limit, and the touch rule needs both views from
 * setParentScrollview.
 */
package com.pack.homeaccess.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * description ： 包住多行输入框的 ScrollView，高度最多 limitLineCount 行；
 * 内容超出时在其中滑动，外层 ScrollView 不拦截
 */
public class EditTextScrollView extends ScrollView {
    private ScrollView parentScrollview;
    private EditText editText;
    private int limitLineCount;

    public EditTextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollview(ScrollView parentScrollview, EditText editText) {
        this.parentScrollview = parentScrollview;
        this.editText = editText;
    }

    public void setLimitLineCount(int limitLineCount) {
        this.limitLineCount = limitLineCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (editText != null && limitLineCount > 0) {
            // Example: 40 px lines, a limit of 5 and 10 px padding top and bottom give 220 px;
            // AT_MOST still lets shorter text measure smaller.
            int maxHeight = editText.getLineHeight() * limitLineCount + editText.getPaddingTop() + editText.getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentScrollview != null && editText != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The outer view loses the right to intercept only when the text has more lines than
            // fit, so a short field leaves page scrolling to it.
            parentScrollview.requestDisallowInterceptTouchEvent(editText.getLineCount() > limitLineCount);
        }
        return super.dispatchTouchEvent(ev);
    }
}
