package com.zlw.superbroker.comm.common;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Small view animations of the list rows.
 */
public class AnimationUtils {

    /**
     * Starts a short pop of the view (grows and shrinks back) and returns the running animator.
     */
    public static ValueAnimator createExpandAnimator(final View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        animator.start();
        return animator;
    }
}
