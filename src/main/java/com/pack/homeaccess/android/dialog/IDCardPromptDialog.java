/*
 * A dialog that shows a title and a sample image from a string array, with yes and no buttons that
 * notify the optional listener and then dismiss. Back-button and outside-tap cancelling are turned
 * off, as in the other dialogs here.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;

/**
 * description ： 证件上传示例对话框，texts 依次为 标题、示例图片的资源id
 */
public class IDCardPromptDialog extends BaseDialog<IDCardPromptDialog> implements View.OnClickListener {
    private String[] texts;
    private IDCardPromptDialog.OnClickListener clickListener;

    public interface OnClickListener {
        void onYesClick();

        void onNoClick();
    }

    /**
     * texts[0] is the title, and texts[1] is a drawable resource id written as decimal digits.
     */
    public IDCardPromptDialog(Context context, String[] texts) {
        super(context, true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.texts = texts;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_idcard_prompt, null);
        ((TextView) inflate.findViewById(R.id.title_tv)).setText(texts[0]);
        ((ImageView) inflate.findViewById(R.id.img)).setImageResource(Integer.parseInt(texts[1]));
        // Both buttons share onClick, which tells them apart by id.
        inflate.findViewById(R.id.no_tv).setOnClickListener(this);
        inflate.findViewById(R.id.yes_tv).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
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
        dismiss();
    }

    public IDCardPromptDialog setClickListener(IDCardPromptDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
