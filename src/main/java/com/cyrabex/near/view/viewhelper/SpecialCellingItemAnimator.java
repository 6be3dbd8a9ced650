/*
 * RecyclerView item animator that makes added rows shrink from ten times their size to normal with
 * a slight overshoot. It leaves removals unanimated and tells an optional listener when each add
 * animation starts and ends.
 */
package com.cyrabex.near.view.viewhelper;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.animation.OvershootInterpolator;

import com.cyrabex.near.app.BaseItemAnimator;

public class SpecialCellingItemAnimator extends BaseItemAnimator {
    @Override protected void animateRemove(RecyclerView.ViewHolder holder) {
    }

    public void setListener(SpecialCellingItemAnimatorListener listener) {
        this.listener = listener;
    }

    @Override protected void preAnimateAdd(RecyclerView.ViewHolder holder) {
        // Starting scale of 10 on both axes; animateAdd shrinks the row from this size down to 1.
        ViewCompat.setScaleX(holder.itemView, 10);
        ViewCompat.setScaleY(holder.itemView, 10);
    }

    @Override protected void animateAdd(RecyclerView.ViewHolder holder) {
        // An overshoot tension of 0.4 carries the scale a little below 1.0 before it settles. The
        // duration comes from the animator's add duration.
        ViewCompat.animate(holder.itemView).scaleX(1.0f).scaleY(1).setInterpolator(new OvershootInterpolator(0.4f))
                .setListener(new SpecialCellingItemAnimator$1(this)).setDuration(getAddDuration()).start();
    }

    /**
     * Package-private so the relay listener class can read it when each animation event fires;
     * null means no notifications.
     */
    SpecialCellingItemAnimatorListener listener;

    public interface SpecialCellingItemAnimatorListener {
        public void onStart();

        public void onEnd();
    }
}
