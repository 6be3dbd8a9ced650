/*
 * Debounced click listener for the go-soho view. It keeps references to the injector and the
 * fragment, and each accepted click calls the fragment's clickGoSoho.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseExistDistrictFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChooseExistDistrictFragment$$ViewInjector injector;
    final ChooseExistDistrictFragment target;

    ChooseExistDistrictFragment$$ViewInjector$1(ChooseExistDistrictFragment$$ViewInjector injector, ChooseExistDistrictFragment fragment) {
        super();
        this.injector = injector;
        this.target = fragment;
    }

    public void doClick(View view) {
        this.target.clickGoSoho();
    }
}
