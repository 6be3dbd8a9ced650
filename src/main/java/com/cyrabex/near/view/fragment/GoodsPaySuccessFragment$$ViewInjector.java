/*
 * Binds the pay-success fragment's views to its fields. inject looks up each required view by id,
 * casts it to the field's type, stores it, and wires the close and check-detail views to the two
 * listener classes. reset later nulls the five view fields. inject must run before the fragment
 * reads those fields, because setupView and showPaySuccess use them without null checks.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.PaySuccessShareView;

public class GoodsPaySuccessFragment$$ViewInjector<T extends GoodsPaySuccessFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in the error. castView then checks the view's type against the field.
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.tvPayCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_code, "field 'tvPayCode'"), R.id.tv_pay_code, "field 'tvPayCode'"));
    target.llCheckOrderDetail = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_check_order_detail, "field 'llCheckOrderDetail'"), R.id.ll_check_order_detail, "field 'llCheckOrderDetail'"));
    target.llPayCode = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pay_code, "field 'rlPayCode'"), R.id.ll_pay_code, "field 'rlPayCode'"));
    target.shareView = ((PaySuccessShareView)finder.castView((View)finder.findRequiredView(source, R.id.success_v_share, "field 'shareView'"), R.id.success_v_share, "field 'shareView'"));
    ((View)finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'")).setOnClickListener(new GoodsPaySuccessFragment$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, R.id.tv_check_order_detail, "method 'clickCheckOrderDetail'")).setOnClickListener(new GoodsPaySuccessFragment$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target)
  {
    // Only the fields are cleared; the click listeners set in inject stay on their views.
    target.tvTitle = null;
    target.tvPayCode = null;
    target.llCheckOrderDetail = null;
    target.llPayCode = null;
    target.shareView = null;
  }
}
