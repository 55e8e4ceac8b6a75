// Stand-in for FlycoDialog (not served): full-width dialog that sits at the bottom of the window, without a background animation.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BottomTopBaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    /** animateView: the view the library would animate behind the dialog; no animation here */
    public BottomBaseDialog(Context context, View animateView) {
        this(context);
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }

    @Override
    int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int width() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
