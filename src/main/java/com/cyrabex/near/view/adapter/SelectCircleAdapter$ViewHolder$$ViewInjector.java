/*
 * Connects the item holder of the circle list to its single name view: inject finds the required
 * view by id and casts it into tvName, and reset nulls that field again.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class SelectCircleAdapter$ViewHolder$$ViewInjector<T extends SelectCircleAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.circle_tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.circle_tv_name, "field 'tvName'");
    }

    @Override public void reset(T target) {
      target.tvName = null;
    }
  }
