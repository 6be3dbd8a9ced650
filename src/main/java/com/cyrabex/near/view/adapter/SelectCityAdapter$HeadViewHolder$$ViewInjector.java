/*
 * Connects the header holder of the city list to its layout. inject finds each of three required
 * views by resource id in the source and casts it into the matching holder field. reset sets those
 * same fields back to null, so the holder no longer keeps the views.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class SelectCityAdapter$HeadViewHolder$$ViewInjector<T extends SelectCityAdapter.HeadViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // The quoted field description only appears in the error ButterKnife raises when a required
      // id is missing from the source.
      view = finder.findRequiredView(source, R.id.city_tv_locate, "field 'tvLocate'");
      target.tvLocate = finder.castView(view, R.id.city_tv_locate, "field 'tvLocate'");
      view = finder.findRequiredView(source, R.id.city_tv_locatename, "field 'tvLocateName'");
      target.tvLocateName = finder.castView(view, R.id.city_tv_locatename, "field 'tvLocateName'");
      view = finder.findRequiredView(source, R.id.city_tv_all, "field 'tvAll'");
      target.tvAll = finder.castView(view, R.id.city_tv_all, "field 'tvAll'");
    }

    @Override public void reset(T target) {
      target.tvLocate = null;
      target.tvLocateName = null;
      target.tvAll = null;
    }
  }
