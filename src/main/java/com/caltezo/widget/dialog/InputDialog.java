/*
 * Shows a dialog with a title, an amount field and two buttons, and reports the field's text to
 * OnInputItemCallback when either button is pressed. The setters only store text; setUiBeforShow
 * copies it into the views and attaches a watcher that keeps the input shaped like an amount with
 * at most two decimal places. Each button closes the dialog only when the callback returns true,
 * or always when no callback is set.
 */
package com.caltezo.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltezo.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomTopBaseDialog;

public class InputDialog extends BottomTopBaseDialog<InputDialog> {
    /**
     * Default Chinese labels for the buttons, title and hint, used unless the setters replace them
     * before the dialog is shown.
     */
    private String positiveText = "缴纳保障金";
    private String nativeText = "继续提现";
    private String titleText = "提现的金额用于缴纳保障金?";
    private String textHint = "请填写提现金额，不少于200";

    private TextView tvTitle;
    private View layout_2;
    private EditText etInputS;
    private TextView tvPositive;
    private TextView tvNative;
    private OnInputItemCallback inputItemListener;

    public InputDialog(Context context) {
        super(context);
    }

    /**
     * Left maps to the btn_cancle view and right to btn_ok. Each receives the current text and
     * returns whether the dialog should close.
     */
    public interface OnInputItemCallback {
        boolean onLeftClick(String content);

        boolean onRightClick(String content);
    }

    public InputDialog setEditDialogListener(OnInputItemCallback inputItemListener) {
        this.inputItemListener = inputItemListener;
        return this;
    }

    public InputDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public InputDialog setNativeText(String nativeText) {
        this.nativeText = nativeText;
        return this;
    }

    public InputDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public InputDialog setHintText(String hintText) {
        this.textHint = hintText;
        return this;
    }

    @Override
    public View onCreateView() {
        layout_2 = View.inflate(mContext, R.layout.layout_input_item, null);
        etInputS = layout_2.findViewById(R.id.et_input_somthing);
        tvTitle = layout_2.findViewById(R.id.tv_title);
        tvNative = layout_2.findViewById(R.id.btn_cancle);
        tvNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputItemListener != null) {
                    if (inputItemListener.onLeftClick(etInputS.getText().toString())) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
        tvPositive = layout_2.findViewById(R.id.btn_ok);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputItemListener != null) {
                    if (inputItemListener.onRightClick(etInputS.getText().toString())) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
        return layout_2;
    }

    @Override
    public void setUiBeforShow() {
        tvPositive.setText(positiveText);
        tvNative.setText(nativeText);
        tvTitle.setText(titleText);
        etInputS.setHint(textHint);

        etInputS.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and trims the text in place. Each delete edits the
                // Editable again, so the watcher runs once more on the shortened text.
                try {
                    String content = s.toString();
                    int i = content.indexOf(".");
                    // Handles the cases of no dot, or a dot at the very start. A leading dot
                    // removes the last character, so typing . into an empty field leaves the field
                    // empty.
                    if (i <= 0) {
                        if (i == 0) {
                            s.delete(content.length() - 1, content.length());
                        } else {
                            try {
                                // Strips redundant leading zeros. Example: 00 parses to 0 with
                                // length 2, so everything after the first character is removed,
                                // leaving 0; 05 parses to 5, whose length of 1 differs from 2, so
                                // the first character is removed, leaving 5. Text that does not
                                // parse, such as an empty field or a value beyond int range, is
                                // caught and left unchanged.
                                int aLong = Integer.valueOf(content);
                                if (content.length() > 1 && aLong == 0) {
                                    s.delete(1, content.length());
                                } else if (!(content.length() == ("" + aLong).length())) {
                                    s.delete(0, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ((content.length() - i - 1) > 2) {
                        s.delete(i + 3, i + 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }
}
