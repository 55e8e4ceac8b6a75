/*
 * A two-button confirmation dialog built on FlycoDialog's BaseDialog. onCreateView inflates the
 * layout and finds the four text views, setUiBeforShow fills them from texts and wires both
 * buttons, and onClick reports yes or no to the listener and then dismisses. The constructor turns
 * off back-button and outside-tap cancelling, so only the buttons close it.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;

/**
 * description ： 确认提示对话框，texts 依次为 标题、内容、取消按钮、确定按钮
 */
public class ApplyinPromptDialog extends BaseDialog<ApplyinPromptDialog> implements View.OnClickListener {
    private String[] texts;
    private TextView title_tv, content_tv, no_tv, yes_tv;
    private ApplyinPromptDialog.OnClickListener clickListener;

    public interface OnClickListener {
        void onYesClick();

        void onNoClick();
    }

    /**
     * texts must hold at least four entries (title, content, no label, yes label); fewer throws an
     * ArrayIndexOutOfBoundsException when the dialog is set up.
     */
    public ApplyinPromptDialog(Context context, String[] texts) {
        super(context, true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.texts = texts;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_applyin_prompt, null);
        title_tv = inflate.findViewById(R.id.title_tv);
        content_tv = inflate.findViewById(R.id.content_tv);
        no_tv = inflate.findViewById(R.id.no_tv);
        yes_tv = inflate.findViewById(R.id.yes_tv);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        title_tv.setText(texts[0]);
        content_tv.setText(texts[1]);
        no_tv.setText(texts[2]);
        yes_tv.setText(texts[3]);
        no_tv.setOnClickListener(this);
        yes_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            if (v.getId() == R.id.yes_tv) {
                clickListener.onYesClick();
            } else {
                clickListener.onNoClick();
            }
        }
        // The dialog dismisses even when no listener is set.
        dismiss();
    }

    public ApplyinPromptDialog setClickListener(ApplyinPromptDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
