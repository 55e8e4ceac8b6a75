// Stand-in for FlycoDialog (not served): common base of the bottom/top dialogs; a direct subclass shows centred like BaseDialog.
package com.flyco.dialog.widget.base;

import android.content.Context;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomTopBaseDialog<T extends BottomTopBaseDialog<T>> extends BaseDialog<T> {

    public BottomTopBaseDialog(Context context) {
        super(context);
    }

    /** animation of the view behind the dialog while it shows; the app's dialogs give none */
    protected abstract BaseAnimatorSet getWindowInAs();

    protected abstract BaseAnimatorSet getWindowOutAs();
}
