/*
 * Binds the card guide layout's try view to clickTry. The view is required, so inflating a layout
 * without it fails injection. reset releases nothing because no fields are bound.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CardGuideFragment$$ViewInjector<T extends CardGuideFragment> implements ButterKnife.Injector<T> {

    public void inject(ButterKnife.Finder finder, final T fragment, Object source) {
        finder.<View>findRequiredView(source, R.id.guide_tv_try, "method 'clickTry'")
                .setOnClickListener(new CardGuideFragment$$ViewInjector$1(this, fragment));
    }

    public void reset(T fragment) {

    }
}
