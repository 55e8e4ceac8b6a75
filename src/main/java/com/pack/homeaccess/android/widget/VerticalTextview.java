/*
 * Cycles a list of one-line titles through a TextSwitcher, replacing the shown text every
 * textStillTime ms and reporting taps with the index currently shown. A single Runnable
 * reschedules itself on the view's handler. startAutoScroll and stopAutoScroll add and remove that
 * Runnable, and setTextList resets the position so the next tick shows the first title. makeView
 * builds each child from the current color.
 */
package com.pack.homeaccess.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * description ： 竖直方向自动滚动的文字（头条），每条停留 textStillTime 后向上切换
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private int textColor = Color.BLACK;
    private long textStillTime = 3000;
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * -1 means nothing shown yet; the next tick advances it to 0.
     */
    private int currentId = -1;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Example with 3 titles: -1, 0, 1, 2, 0. With an empty list the runnable still
                // reposts, so it keeps polling until stopped.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(textColor);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check matters because setTextList can shrink the list or reset the
                // index to -1 before the next tick changes the text.
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
        return t;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
    }

    public void setTextColor(int color) {
        textColor = color;
        // Children already built by makeView keep the old color unless recolored here; later ones
        // read textColor.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * 切换动画时长：新文字从下方进入，旧文字向上退出
     */
    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Removing first keeps a single loop pending even if start is called twice.
        removeCallbacks(scrollRunnable);
        post(scrollRunnable);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollRunnable);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
