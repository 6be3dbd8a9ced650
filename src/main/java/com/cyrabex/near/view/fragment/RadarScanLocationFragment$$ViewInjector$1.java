/*
 * Click listener attached to the restart-location view. Each click its base class lets through
 * goes to the fragment's clickBtn, which restarts scanning when the radar is stopped and stops it
 * otherwise.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadarScanLocationFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    final RadarScanLocationFragment$$ViewInjector  injector;
    final RadarScanLocationFragment                fragment;

    RadarScanLocationFragment$$ViewInjector$1(
            final RadarScanLocationFragment$$ViewInjector injector,
            final RadarScanLocationFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.clickBtn();
    }

}
