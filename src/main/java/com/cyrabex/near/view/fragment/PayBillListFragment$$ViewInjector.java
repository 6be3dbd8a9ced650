/*
 * Extends the base list injector. inject first binds the BaseListFragment views, then finds
 * view_up_search, stores it as searchViewUp and attaches a listener that calls
 * clickSuspendSearchView. reset clears the base fields first, then searchViewUp.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.BaseSearchView;

public class PayBillListFragment$$ViewInjector<T extends PayBillListFragment> extends BaseListFragment$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    View view = (View)finder.findRequiredView(source, R.id.view_up_search, "field 'searchViewUp' and method 'clickSuspendSearchView'");
    target.searchViewUp = ((BaseSearchView)finder.castView(view, R.id.view_up_search, "field 'searchViewUp'"));
    view.setOnClickListener(new PayBillListFragment$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    super.reset(target);
    target.searchViewUp = null;
  }
}
