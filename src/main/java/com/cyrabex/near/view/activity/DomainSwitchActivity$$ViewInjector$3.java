/*
 * A debounced click listener that forwards a click to DomainSwitchActivity.clickQtNormal.
 * DomainSwitchActivity$$ViewInjector attaches it to btnQtNormal.
 */
package com.cyrabex.near.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DomainSwitchActivity$$ViewInjector$3 extends DebouncingOnClickListener {
   final DomainSwitchActivity$$ViewInjector injector;
   final DomainSwitchActivity target;

   DomainSwitchActivity$$ViewInjector$3(DomainSwitchActivity$$ViewInjector injector, DomainSwitchActivity target) {
      this.injector = injector;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      // The clicked view is ignored; the call always goes to the stored target.
      this.target.clickQtNormal();
   }
}
