/*
 * Connects the shop row holder to its layout. inject finds four required views by resource id, the
 * image view and three text views, and casts each into the matching holder field. reset nulls all
 * four fields so the holder drops its view references.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class ShopListAdapter$ViewHolder$$ViewInjector<T extends ShopListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.shop_iv_icon, "field 'ivShop'");
      target.ivShop = finder.castView(view, R.id.shop_iv_icon, "field 'ivShop'");
      view = finder.findRequiredView(source, R.id.shop_tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.shop_tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.shop_tv_address, "field 'tvAddress'");
      target.tvAddress = finder.castView(view, R.id.shop_tv_address, "field 'tvAddress'");
      view = finder.findRequiredView(source, R.id.shop_tv_dis, "field 'tvDistance'");
      target.tvDistance = finder.castView(view, R.id.shop_tv_dis, "field 'tvDistance'");
    }

    @Override public void reset(T target) {
      target.ivShop = null;
      target.tvName = null;
      target.tvAddress = null;
      target.tvDistance = null;
    }
  }
