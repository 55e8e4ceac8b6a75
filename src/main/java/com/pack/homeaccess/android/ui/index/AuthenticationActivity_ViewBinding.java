/*
 * ButterKnife binding for AuthenticationActivity. The constructor finds both renz items in the
 * source view, which is the window's decor view unless one is passed in. It stores them in the
 * activity's fields and gives each a debouncing click listener that forwards to onViewClicked. The
 * views are also kept here so unbind can detach their listeners and clear every reference.
 */
package com.pack.homeaccess.android.ui.index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pack.homeaccess.android.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;
    private View renzItem1View;
    private View renzItem2View;

    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent from the source view, so the layout must contain
     * both items.
     */
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.renz_item1, "field 'renzItem1' and method 'onViewClicked'");
        target.renzItem1 = Utils.castView(view, R.id.renz_item1, "field 'renzItem1'", LinearLayout.class);
        renzItem1View = view;
        // DebouncingOnClickListener drops quick repeat clicks, so one tap does not start the same
        // screen or request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.renz_item2, "field 'renzItem2' and method 'onViewClicked'");
        target.renzItem2 = Utils.castView(view, R.id.renz_item2, "field 'renzItem2'", LinearLayout.class);
        renzItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.renzItem1 = null;
        target.renzItem2 = null;

        // The stored views are used because the activity's fields were nulled just above.
        renzItem1View.setOnClickListener(null);
        renzItem1View = null;
        renzItem2View.setOnClickListener(null);
        renzItem2View = null;
    }
}
