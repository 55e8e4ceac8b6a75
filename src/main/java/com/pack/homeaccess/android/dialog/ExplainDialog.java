/*
 * A one-button notice dialog. The content string is placed when the view is created, and tapping
 * the know button notifies the optional listener and dismisses the dialog. Back-button and
 * outside-tap cancelling are turned off, so that button is the only way to close it.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;

/**
 * description ： 说明对话框（会员保险说明），点“我知道了”关闭
 */
public class ExplainDialog extends BaseDialog<ExplainDialog> {
    private String content;
    private ExplainDialog.OnClickListener clickListener;

    public interface OnClickListener {
        void onYesClick();
    }

    public ExplainDialog(Context context, String content) {
        super(context, true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.content = content;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_explain, null);
        ((TextView) inflate.findViewById(R.id.content_tv)).setText(content);
        inflate.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setClickListener can be called after show.
                if (clickListener != null) {
                    clickListener.onYesClick();
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    public ExplainDialog setClickListener(ExplainDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
