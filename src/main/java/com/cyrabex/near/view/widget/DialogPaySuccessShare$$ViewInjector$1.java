/*
 * Click listener for the close button of the pay success share dialog. It forwards debounced
 * clicks to onCloseClicked.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogPaySuccessShare$$ViewInjector$1 extends DebouncingOnClickListener {
   DialogPaySuccessShare$$ViewInjector$1(final DialogPaySuccessShare$$ViewInjector injector, final DialogPaySuccessShare dialog) {
      this.injector = injector;
      this.dialog = dialog;
   }

   final DialogPaySuccessShare dialog;

   final DialogPaySuccessShare$$ViewInjector injector;

   public void doClick(View view) {
      (this.dialog).onCloseClicked();
   }
}
