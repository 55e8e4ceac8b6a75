/*
 * Six equal boxes with a transparent EditText laid over them. The EditText takes the keyboard
 * input; after each change the watcher copies one character into each box and tells the listener
 * whether the code is complete or how it changed. The last text seen stays in inputContent for
 * getEditContent.
 */
package com.pack.homeaccess.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.homeaccess.android.R;

/**
 * description ： 短信验证码输入框，一排方格逐位显示，输满后回调 inputComplete
 */
public class CustomerCodeView extends FrameLayout {
    private static final int MAX = 6;
    private TextView[] textViews = new TextView[MAX];
    private EditText editText;
    private String inputContent = "";
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    public CustomerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Boxes are 44dp high with a 10dp gap before every box but the first.
        int size = dp(44);
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < MAX; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(0xff333333);
            tv.setBackgroundResource(R.drawable.shape_cacaca_stroke_ffffff_solid_3dp_radius_bg);
            // Zero width with weight 1 shares the width left after the margins equally among the
            // six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            if (i > 0) {
                lp.leftMargin = dp(10);
            }
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        // The overlay added later uses the same height, so it covers the row exactly.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        // 透明的输入框盖在方格上，接收键盘输入
        editText = new EditText(context);
        // With background, text and cursor hidden, only the boxes show digits; being added on top,
        // the field still receives taps and focus.
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six, so inputContent never runs past the box array.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compared before inputContent is overwritten: "123" to "12" gives true, typing a
                // fourth digit gives false.
                boolean isDelete = s.length() < inputContent.length();
                inputContent = s.toString();
                for (int i = 0; i < MAX; i++) {
                    // Boxes past the text's end are cleared, so deleting a digit empties the last
                    // filled box.
                    textViews[i].setText(i < inputContent.length() ? String.valueOf(inputContent.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Exactly six characters fires inputComplete; any other change, typing
                    // included, calls deleteContent with the flag.
                    if (inputContent.length() == MAX) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.deleteContent(isDelete);
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    private int dp(int dp) {
        // Rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 获取输入的验证码
     */
    public String getEditContent() {
        return inputContent;
    }
}
