/*
 * Relays start, end and cancel events from an item's add animation to the listener on the owning
 * SpecialCellingItemAnimator, logging each event.
 */
package com.cyrabex.near.view.viewhelper;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

import timber.log.Timber;

class SpecialCellingItemAnimator$1 implements ViewPropertyAnimatorListener {
   SpecialCellingItemAnimator$1(final SpecialCellingItemAnimator animator) {
      this.animator = animator;
   }

   final SpecialCellingItemAnimator animator;

   public void onAnimationStart(View view) {
      Timber.i("onAnimationStart------");
      // The listener field is read when each event fires, so a listener set or cleared during the
      // animation takes effect; null means nobody is told.
      if (this.animator.listener != null) {
         this.animator.listener.onStart();
      }
   }

   public void onAnimationEnd(View view) {
      Timber.i("onAnimationEnd------");
      if (this.animator.listener != null) {
         this.animator.listener.onEnd();
      }
   }

   public void onAnimationCancel(View view) {
      Timber.i("onAnimationCancel------");
      // A cancel is reported as onEnd, so listeners treat it like a normal finish.
      if (this.animator.listener != null) {
         this.animator.listener.onEnd();
      }
   }
}
