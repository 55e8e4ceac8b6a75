/*
 * Shows a two-button dialog with a title, configured by chained setters that store texts, a
 * listener and a force flag. onCreateView inflates the layout, finds the views and wires both
 * buttons to call the optional listener and then dismiss. setUiBeforShow then copies the stored
 * texts into the views and hides the left button when forced, so setter calls only reach the
 * screen if made before it runs.
 */
package com.caltezo.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltezo.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomTopBaseDialog;

import java.util.List;

public class UpdateDialog extends BottomTopBaseDialog<UpdateDialog> {
    private OnUpdateListener inputItemListener;
    /**
     * Default button and title texts, replaced by the setters below.
     */
    private String positiveText = "缴纳保障金";
    private String nativeText = "继续提现";
    private String titleText = "发现新版本";
    private EditText etInputS;
    private List<String> datas;
    private View layout_2;
    private TextView tvNative;
    private TextView tvPositive;
    private TextView tvTitleText;
    /**
     * Defaults to false; when true, setUiBeforShow hides the left button, leaving only the right
     * one to close the dialog.
     */
    private boolean isForce;


    public UpdateDialog(Context context) {
        super(context);
    }

    public UpdateDialog setEditDialogListener(OnUpdateListener listener) {
        inputItemListener = listener;
        return this;
    }

    public UpdateDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public UpdateDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public UpdateDialog setNativeText(String nativeText) {
        this.nativeText = nativeText;
        return this;
    }

    public UpdateDialog setIsForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    @Override
    public View onCreateView() {
        // These view fields are read later in setUiBeforShow, which therefore depends on this
        // method having run first.
        layout_2 = View.inflate(mContext, R.layout.layout_update_item, null);
        etInputS = layout_2.findViewById(R.id.et_input_somthing);
        tvNative = layout_2.findViewById(R.id.btn_cancle);
        tvTitleText = layout_2.findViewById(R.id.tv_title);

        tvNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputItemListener != null) {
                    inputItemListener.onLeftClick();
                }
                // The dialog closes after the callback even when no listener is set.
                dismiss();
            }
        });
        tvPositive = layout_2.findViewById(R.id.btn_ok);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputItemListener != null) {
                    inputItemListener.onRightClick();
                }
                dismiss();
            }
        });
        return layout_2;
    }

    @Override
    public void setUiBeforShow() {
        tvPositive.setText(positiveText);
        tvNative.setText(nativeText);
        tvTitleText.setText(titleText);

        // The button is only ever hidden here and never made visible again.
        if (isForce)
            tvNative.setVisibility(View.GONE);
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }


    /**
     * Callbacks for the left (tvNative) and right (tvPositive) buttons, each invoked just before
     * the dialog dismisses.
     */
    public interface OnUpdateListener {
        void onLeftClick();

        void onRightClick();
    }
}
