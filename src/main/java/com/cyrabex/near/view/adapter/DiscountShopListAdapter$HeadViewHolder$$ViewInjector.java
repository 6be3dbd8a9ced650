/*
 * Binds HeadViewHolder's views by id from the given source. The banner is cast into bannerView and
 * given a debounced click that calls onBannerClick; the open-card view is stored uncast. reset
 * nulls both fields.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class DiscountShopListAdapter$HeadViewHolder$$ViewInjector<T extends DiscountShopListAdapter.HeadViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the header layout must contain both ids.
    view = finder.findRequiredView(source, R.id.header_iv_banner, "field 'ivBanner' and method 'clickBanner'");
    target.bannerView = finder.castView(view, R.id.header_iv_banner, "field 'ivBanner'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the banner
    // target twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBannerClick();
        }
      });
    view = finder.findRequiredView(source, R.id.header_v_open, "field 'openCardView'");
    target.openCardView = view;
  }

  @Override public void reset(T target) {
    target.bannerView = null;
    target.openCardView = null;
  }
}
