/*
 * ButterKnife injector for BannerViewPager. inject looks up the pager, the indicator row and the
 * parent layout by id under source, casts each one and stores it in the widget's package-private
 * fields; reset clears them again.
 */
package com.cyrabex.near.view.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class BannerViewPager$$ViewInjector<T extends BannerViewPager>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is missing, so the
    // layout inflated in BannerViewPager.init must contain all three ids.
    target.viewPager = (android.support.v4.view.ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'"), R.id.vp_banner, "field 'vpBanner'");
    target.indicatorLayout = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_viewpager_indicator, "field 'llIndicator'"), R.id.ll_viewpager_indicator, "field 'llIndicator'");
    target.parentLayout = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent, "field 'rlParent'"), R.id.parent, "field 'rlParent'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.indicatorLayout = null;
    target.parentLayout = null;
  }
}
