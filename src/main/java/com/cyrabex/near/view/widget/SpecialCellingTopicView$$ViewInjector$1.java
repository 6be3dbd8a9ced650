/*
 * Debounced click listener from ButterKnife's DebouncingOnClickListener that passes a click on the
 * topic row to SpecialCellingTopicView.notifyTopicClick.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialCellingTopicView$$ViewInjector$1 extends DebouncingOnClickListener
{
    final SpecialCellingTopicView$$ViewInjector injector;
    final SpecialCellingTopicView target;
    
    SpecialCellingTopicView$$ViewInjector$1(SpecialCellingTopicView$$ViewInjector injector, SpecialCellingTopicView target)
    {
        super();
        this.injector = injector;
        this.target = target;
    }
    
    @Override
    public void doClick(View view)
    {
        // The clicked View is ignored. The call goes to the target captured when inject installed
        // this listener.
        this.target.notifyTopicClick();
    }
}
