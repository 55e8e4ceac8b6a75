/*
 * Binds an activity's views and click handlers by looking them up under a root view, then releases
 * them. The constructor fills three view fields on the activity and routes debounced clicks on the
 * bank-card row and the submit button to the activity's onViewClicked. unbind nulls those fields
 * and detaches the listeners, and works once per binding.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class ApplyDepositePresentActivity_ViewBinding implements Unbinder {
    private ApplyDepositePresentActivity target;

    /**
     * Kept so unbind can remove the listener set on this view.
     */
    private View rlyBtnBankCardView;
    private View btnSubmitView;

    /**
     * Looks views up under the window's decor view, so the activity's content view must be set
     * before this runs.
     */
    public ApplyDepositePresentActivity_ViewBinding(ApplyDepositePresentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyDepositePresentActivity_ViewBinding(final ApplyDepositePresentActivity target, View source) {
        this.target = target;

        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        // The edit field for the amount is found under R.id.tv_money; a missing view or a wrong
        // type fails here and names the field.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'etMoney'", EditText.class);
        target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rly_btn_bank_card, "method 'onViewClicked'");
        rlyBtnBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyDepositePresentActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankCard = null;
        target.etMoney = null;
        target.loadDataView = null;

        rlyBtnBankCardView.setOnClickListener(null);
        rlyBtnBankCardView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
