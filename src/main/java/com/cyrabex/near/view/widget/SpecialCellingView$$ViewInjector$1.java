/*
 * Debounced click listener on the buy button that passes the click to
 * SpecialCellingView.onBuyClick.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialCellingView$$ViewInjector$1 extends DebouncingOnClickListener
{
    final SpecialCellingView$$ViewInjector injector;
    final SpecialCellingView target;
    
    SpecialCellingView$$ViewInjector$1(SpecialCellingView$$ViewInjector injector, SpecialCellingView target)
    {
        super();
        this.injector = injector;
        this.target = target;
    }
    
    @Override
    public void doClick(View view)
    {
        // The view argument is unused; the target was captured when inject installed this
        // listener.
        this.target.onBuyClick();
    }
}
