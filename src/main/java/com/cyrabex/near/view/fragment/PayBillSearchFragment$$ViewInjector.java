/*
 * Extends the base search binder with the two views specific to bill search. inject and reset each
 * call the parent first, so the base class's fields are bound and cleared together with rlParent
 * and animSearchView.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class PayBillSearchFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.PayBillSearchFragment> extends BaseSearchFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.view_anim_search, "field 'animSearchView'");
    target.animSearchView = finder.castView(view, R.id.view_anim_search, "field 'animSearchView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.rlParent = null;
    target.animSearchView = null;
  }
}
