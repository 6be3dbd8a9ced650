/*
 * Click listener that the view injector binds to the card guide's try button. The debouncing base
 * class handles each click and calls the fragment's clickTry.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardGuideFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final CardGuideFragment$$ViewInjector injector;
    final CardGuideFragment target;

    CardGuideFragment$$ViewInjector$1(CardGuideFragment$$ViewInjector injector, CardGuideFragment fragment) {
        super();
        this.injector = injector;
        this.target = fragment;
    }

    public void doClick(View view) {
        this.target.clickTry();
    }
}
