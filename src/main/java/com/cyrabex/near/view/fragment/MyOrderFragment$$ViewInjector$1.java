/*
 * Page-change listener that the order injector attaches to the order ViewPager. Only page
 * selection is passed on, to the fragment's onPageSelected, so the tab highlight follows swipes.
 * Scroll and scroll-state events are ignored.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.view.ViewPager;

class MyOrderFragment$$ViewInjector$1 implements ViewPager.OnPageChangeListener {
  final MyOrderFragment$$ViewInjector injector;
  final MyOrderFragment fragment;

  MyOrderFragment$$ViewInjector$1(MyOrderFragment$$ViewInjector injector, MyOrderFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int p0) {
    fragment.onPageSelected(p0);
  }

  @Override
  public void onPageScrolled(int p0, float p1, int p2) {
  }

  @Override
  public void onPageScrollStateChanged(int p0) {
  }
}
