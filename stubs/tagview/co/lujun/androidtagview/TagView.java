// Stand-in for androidtagview (not served): one text tag with a cross; taps go to its TagContainerLayout's OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TagView extends LinearLayout {
    private final TextView mText;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) (10 * density), (int) (4 * density), (int) (6 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(12 * density);
        bg.setStroke((int) density, Color.parseColor("#cacaca"));
        setBackground(bg);
        mText = new TextView(context);
        mText.setTextSize(13);
        mText.setTextColor(Color.parseColor("#5b5b5b"));
        addView(mText);
        // The cross is always shown and tappable here; in androidtagview it appears only when the
        // container enables crosses, which is off by default.
        TextView cross = new TextView(context);
        cross.setText(" \u00d7");
        cross.setTextSize(15);
        cross.setTextColor(Color.parseColor("#8c8c8c"));
        addView(cross);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTagClickListener l = listener();
                if (l != null) l.onTagClick(position(), mText.getText().toString());
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OnTagClickListener l = listener();
                if (l != null) l.onTagLongClick(position(), mText.getText().toString());
                return l != null;
            }
        });
        cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTagClickListener l = listener();
                if (l != null) l.onTagCrossClick(position());
            }
        });
    }

    void setText(String text) {
        mText.setText(text);
    }

    private int position() {
        return ((TagContainerLayout) getParent()).indexOfChild(this);
    }

    private OnTagClickListener listener() {
        return ((TagContainerLayout) getParent()).mOnTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
