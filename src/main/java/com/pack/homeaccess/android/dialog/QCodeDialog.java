/*
 * Shows a full dialog with an image loaded from the QR code address stored by SPUtils; back
 * presses and outside touches are disabled, so tapping the close icon is the only way out that
 * this class provides.
 */
package com.pack.homeaccess.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caltezo.utils.SPUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.utils.GlideImageUtil;

public class QCodeDialog extends BaseDialog<QCodeDialog> {
	public QCodeDialog(Context context) {
		super(context,true);
		// Both cancel paths are switched off here, which leaves img_close in onCreateView as the
		// dismiss route.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
        mContext = context;
	}

	@Override
	public View onCreateView() {
		View inflate = View.inflate(mContext, R.layout.dialog_qcode, null);
        ImageView img_close = inflate.findViewById(R.id.img_close);
        ImageView img = inflate.findViewById(R.id.img);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
		// The image source is read from SPUtils each time the view is built.
		GlideImageUtil.loadFitCenterImage(mContext,SPUtils.getInstance(mContext).getQrcode(),img,true);
		return inflate;
	}

	@Override
	public void setUiBeforShow() {
		
	}

}
