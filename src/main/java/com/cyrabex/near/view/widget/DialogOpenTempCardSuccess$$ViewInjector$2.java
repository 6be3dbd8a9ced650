/*
 * Click listener for the dialog's start button. It forwards each click to onStartClicked, and
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogOpenTempCardSuccess$$ViewInjector$2 extends DebouncingOnClickListener {
   DialogOpenTempCardSuccess$$ViewInjector$2(final DialogOpenTempCardSuccess$$ViewInjector injector, final DialogOpenTempCardSuccess dialog) {
      this.injector = injector;
      this.dialog = dialog;
   }

   final DialogOpenTempCardSuccess dialog;

   final DialogOpenTempCardSuccess$$ViewInjector injector;

   public void doClick(View view) {
      (this.dialog).onStartClicked();
   }
}
