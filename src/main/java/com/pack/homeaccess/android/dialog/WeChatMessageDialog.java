/*
 * Asks whether to turn on WeChat notifications in a dialog that can only be closed from its own
 * views. The close icon dismisses it without a callback. The open button calls onYesClick on the
 * listener given to setClickListener, if there is one, and then dismisses it.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;

/**
 * 是否開通微信通知
 */
public class WeChatMessageDialog extends BaseDialog<WeChatMessageDialog> {

    private WeChatMessageDialog.OnClickListener clickListener;

    public WeChatMessageDialog(Context mContext) {
        super(mContext, true);

        // Back presses and taps outside are ignored, so the close icon and the open button are the
        // only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(mContext, R.layout.dialog_wechat_message, null);

        ImageView img_close = contentView.findViewById(R.id.img_close);
        TextView tv_open_message = contentView.findViewById(R.id.tv_open);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_open_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Notify first, then close; with no listener set, the button acts like the close
                // icon.
                if (clickListener!=null){
                    clickListener.onYesClick();
                }
                dismiss();
            }
        });

        return contentView;
    }

    @Override
    public void setUiBeforShow() {
    }

    public WeChatMessageDialog setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnClickListener{
        void onYesClick();
    }
}
