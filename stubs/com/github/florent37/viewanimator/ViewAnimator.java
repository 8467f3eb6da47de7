// Replacement for the ViewAnimator library's scale animation: animate(view).scale(..).duration(..)
// .start() scales the view with the platform's ObjectAnimator/AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
    private final View view;
    private float[] scale = {1f};
    private long duration = 300;

    private ViewAnimator(View view) { this.view = view; }

    public static ViewAnimator animate(View view) { return new ViewAnimator(view); }

    /** Scales both axes through the given values (e.g. from 0 to 1). */
    public ViewAnimator scale(float... values) { scale = values; return this; }

    public ViewAnimator duration(long ms) { duration = ms; return this; }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, scale));
        set.setDuration(duration);
        set.start();
        return this;
    }
}
