/*
 * Connects ForgetPwdActivity's input fields, countdown view and the two buttons to its fields with
 * Butterknife. Taps on both buttons go to a single onViewClicked(View), which tells them apart by
 * view id. Every lookup is a required one, so a layout that lacks any of these ids fails at bind
 * time. unbind() nulls the fields and detaches both click listeners, and it may be called only
 * once.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.caltezo.widget.ClearEditText;
import com.pack.homeaccess.android.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;
    /**
     * Stored so that unbind() can detach the listener; the target's own field is nulled before
     * that happens.
     */
    private View getCodeTvView;
    private View comfirmTvView;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Searches the whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", ClearEditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        getCodeTvView = view;
        // Passes the tapped view through, because onViewClicked switches on its id to decide
        // between requesting a code and confirming. The debouncing drops a second tap that arrives
        // before the first is handled, which prevents duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", ClearEditText.class);
        target.pwdAgainEt = Utils.findRequiredViewAsType(source, R.id.pwd_again_et, "field 'pwdAgainEt'", ClearEditText.class);
        View view2 = Utils.findRequiredView(source, R.id.comfirm_tv, "field 'comfirmTv' and method 'onViewClicked'");
        target.comfirmTv = Utils.castView(view2, R.id.comfirm_tv, "field 'comfirmTv'", TextView.class);
        comfirmTvView = view2;
        // Same debounced routing for the confirm button, sharing the handler with get_code_tv.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind() fails here because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.codeEt = null;
        target.getCodeTv = null;
        target.countdownview = null;
        target.pwdEt = null;
        target.pwdAgainEt = null;
        target.comfirmTv = null;

        // Clearing both listeners releases their references to the activity.
        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
        comfirmTvView.setOnClickListener(null);
        comfirmTvView = null;
    }
}
