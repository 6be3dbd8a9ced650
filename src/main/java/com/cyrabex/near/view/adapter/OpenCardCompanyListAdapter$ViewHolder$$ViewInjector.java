/*
 * Binds the three views of an OpenCardCompanyListAdapter.ViewHolder by resource id through
 * ButterKnife. inject looks up each required view in the source and assigns it to the holder's
 * field, and reset clears those fields again.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class OpenCardCompanyListAdapter$ViewHolder$$ViewInjector<T extends OpenCardCompanyListAdapter.ViewHolder>
  implements ButterKnife.Injector<T> {

  public OpenCardCompanyListAdapter$ViewHolder$$ViewInjector() {
  }

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Only the icon goes through castView to reach its SimpleDraweeView type, because the other
    // two fields are plain View. A missing id makes findRequiredView fail and report the quoted
    // field name.
    target.ivCompany = (SimpleDraweeView) finder
      .castView(finder.findRequiredView(source, R.id.company_iv_icon,
        "field \'ivCompany\'"), R.id.company_iv_icon, "field \'ivCompany\'");
    target.cardView = (View) finder.findRequiredView(source,
      R.id.card_view, "field \'cardView\'");
    target.cardBgView = (View) finder.findRequiredView(source,
      R.id.card_iv_bg, "field \'cardBgView\'");
  }

  @Override
  public void reset(T target) {
    target.ivCompany = null;
    target.cardView = null;
    target.cardBgView = null;
  }
}
