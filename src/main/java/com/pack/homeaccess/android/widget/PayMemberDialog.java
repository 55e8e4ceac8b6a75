/*
 * Shows a dialog with a caller-supplied period text and one button that dismisses it; tapping
 * outside does not close it.
 */
package com.pack.homeaccess.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;

/**
 * description ： 会员开通成功对话框，显示会员有效期
 */
public class PayMemberDialog extends BaseDialog<PayMemberDialog> {
    private String timesText;

    public PayMemberDialog(Context context) {
        super(context, true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        // timesText is copied into the view only here, so setting it after the view is built
        // leaves the shown text unchanged.
        View inflate = View.inflate(mContext, R.layout.dialog_pay_member, null);
        ((TextView) inflate.findViewById(R.id.tv_time)).setText(timesText);
        inflate.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    public PayMemberDialog setTimesText(String timesText) {
        this.timesText = timesText;
        return this;
    }
}
