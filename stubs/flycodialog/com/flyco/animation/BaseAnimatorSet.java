// Stand-in for FlycoAnimation (not served): the app only names this type (its dialogs return no animation).
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
