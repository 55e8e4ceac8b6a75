/*
 * Wires EnterInfoActivity's views into its fields with Butterknife and routes taps on reapply_tv
 * to the activity's onViewClicked(). The constructor looks up each id inside the source view and
 * assigns the matching field. Each lookup is a required one, so a missing view fails the binding
 * instead of leaving a null field. Calling unbind() reverses this: it nulls the fields and
 * detaches the click listener, and it may run only once.
 */
package com.pack.homeaccess.android.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;

public class EnterInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value here is how unbind() detects a
     * second call.
     */
    private EnterInfoActivity target;
    /**
     * Kept separately so that unbind() can remove the click listener after the target's reapplyTv
     * field has been cleared.
     */
    private View reapplyTvView;

    public EnterInfoActivity_ViewBinding(EnterInfoActivity target) {
        // Uses the window's decor view as the root, so every bound id may sit anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public EnterInfoActivity_ViewBinding(final EnterInfoActivity target, View source) {
        this.target = target;

        target.enterSuccessLayout = Utils.findRequiredViewAsType(source, R.id.enter_success_layout, "field 'enterSuccessLayout'", LinearLayout.class);
        target.enterUndealLayout = Utils.findRequiredViewAsType(source, R.id.enter_undeal_layout, "field 'enterUndealLayout'", LinearLayout.class);
        target.enterFailTv = Utils.findRequiredViewAsType(source, R.id.enter_fail_tv, "field 'enterFailTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.reapply_tv, "field 'reapplyTv' and method 'onViewClicked'");
        target.reapplyTv = Utils.castView(view, R.id.reapply_tv, "field 'reapplyTv'", TextView.class);
        reapplyTvView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so onViewClicked() is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.enterFailLayout = Utils.findRequiredViewAsType(source, R.id.enter_fail_layout, "field 'enterFailLayout'", LinearLayout.class);
        target.loadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'loadDataView'", LoadDataLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        EnterInfoActivity target = this.target;
        // Calling unbind() a second time fails here rather than touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterSuccessLayout = null;
        target.enterUndealLayout = null;
        target.enterFailTv = null;
        target.reapplyTv = null;
        target.enterFailLayout = null;
        target.loadDataView = null;
        target.tvPhone = null;

        // Removing the listener also drops the anonymous class's reference to the activity.
        reapplyTvView.setOnClickListener(null);
        reapplyTvView = null;
    }
}
