/*
 * Binds the take-out header's banner drawee to bannerImage and attaches a listener that routes
 * banner clicks to clickBanner. A missing or mistyped banner view makes inject fail. reset clears
 * the field but keeps the listener.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class TakeoutListHeaderView$$ViewInjector<T extends TakeoutListHeaderView> implements ButterKnife.Injector<T> { @Override public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.dv_takeout_banner, "field 'dvTakeoutBanner' and method 'clickBanner'");
    target.bannerImage = ((SimpleDraweeView)finder.castView(view, R.id.dv_takeout_banner, "field 'dvTakeoutBanner'"));
    view.setOnClickListener(new TakeoutListHeaderView$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.bannerImage = null;
  }
}
