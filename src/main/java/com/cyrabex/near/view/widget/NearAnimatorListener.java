package com.cyrabex.near.view.widget;

import android.animation.Animator;

/**
 * An AnimatorListener with empty bodies: a subclass overrides only what it needs.
 */
public class NearAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
