/*
 * EditText that shows a clear icon in the right compound-drawable slot only while it has focus and
 * holds text, and empties itself when that icon is tapped. The icon's visibility is recomputed on
 * every text change and every focus change. A TextWatcher installed in the constructor passes each
 * of its callbacks on to one optional listener set through setOnTextChangedListener.
 */
package com.caltezo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点它清空
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private TextChangedListener textChangedListener;

    /**
     * Adds no methods to TextWatcher; an implementation receives the same three callbacks that the
     * internal watcher passes on.
     */
    public interface TextChangedListener extends TextWatcher {
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局里给了 drawableRight 就用它，否则用系统的清除图标
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with the drawable's existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Runs before the watcher is attached, so a layout-supplied right drawable is removed
        // until the field has both focus and text.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) textChangedListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
                if (textChangedListener != null) textChangedListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) textChangedListener.afterTextChanged(s);
            }
        });
    }

    public void setOnTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // e.g. focused with "ab" shows the icon, while focused but empty, or unfocused with text,
        // hides it.
        boolean show = hasFocus() && length() > 0;
        // The other three slots are passed through, so left, top and bottom drawables survive.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip lies between the start of the total right padding and the plain right
        // padding, where the right drawable sits; e.g. width 300, total right padding 60 and
        // padding 10 accept x between 240 and 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // setText fires the watcher, which hides the icon and tells any listener about the
            // cleared text.
            setText("");
            // Consumes the tap so it does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
