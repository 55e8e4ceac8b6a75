/*
 * Shows a bottom dialog with take-photo, album and cancel options, and reports the choice as a
 * numeric code. onCreateView inflates the layout and sends all three views' clicks to onClick.
 * onClick passes 1 for take photo or 2 for album to the listener set through setListener, then
 * dismisses the dialog on any click.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.pack.homeaccess.android.R;

/**
 * 上传案例
 */
public class UploadCaseDialog extends BottomBaseDialog<UploadCaseDialog> implements View.OnClickListener {

    private TextView tv_take_photo,tv_album,tv_cancel;

    private Context context;

    private OnListener listener;

    public UploadCaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(mContext, R.layout.dialog_upload_case, null);
        tv_take_photo = contentView.findViewById(R.id.tv_take_photo);
        tv_take_photo.setOnClickListener(this);
        tv_album = contentView.findViewById(R.id.tv_album);
        tv_album.setOnClickListener(this);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_take_photo:
                // The listener is optional; with none set, choosing an option only closes the
                // dialog.
                if (listener!=null){
                    listener.onClickListener(1);
                }
                break;

            case R.id.tv_album:
                if (listener!=null){
                    listener.onClickListener(2);
                }
                break;

            // Cancel lands here, so it sends no code.
            default:
                break;
        }
        // Runs for every click, so the dialog closes whichever option was tapped.
        dismiss();
    }

    public UploadCaseDialog setListener(OnListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnListener{
        void onClickListener(int code);
    }
}
