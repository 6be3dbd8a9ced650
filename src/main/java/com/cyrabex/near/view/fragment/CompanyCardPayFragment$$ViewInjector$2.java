/*
 * Click handler for the back icon. The debouncing base class drops rapid repeat taps, and each
 * accepted tap calls the fragment's clickBack, which finishes the host activity.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardPayFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final CompanyCardPayFragment$$ViewInjector injector;
    final CompanyCardPayFragment fragment;

    CompanyCardPayFragment$$ViewInjector$2(CompanyCardPayFragment$$ViewInjector injector, CompanyCardPayFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickBack();
        return;
    }
}
