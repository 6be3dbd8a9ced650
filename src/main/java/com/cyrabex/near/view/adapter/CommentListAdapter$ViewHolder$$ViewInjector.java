/*
 * Binds the five views of a comment row (icon, name, text, time and divider) to a
 * CommentListAdapter.ViewHolder by resource id. Each lookup is required and typed. A layout that
 * lacks one of these ids, or uses a different view class, therefore fails inside inject. reset
 * sets all five fields back to null.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class CommentListAdapter$ViewHolder$$ViewInjector<T extends CommentListAdapter.ViewHolder>
  implements butterknife.ButterKnife.Injector<T>
{
  @Override
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source)
  {
    target.iconView = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.comment_iv_icon, "field 'ivIcon'"), R.id.comment_iv_icon, "field 'ivIcon'"));
    target.nameView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.comment_tv_name, "field 'tvName'"), R.id.comment_tv_name, "field 'tvName'"));
    target.desView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.comment_tv_des, "field 'tvDes'"), R.id.comment_tv_des, "field 'tvDes'"));
    target.timeView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.comment_tv_time, "field 'tvTime'"), R.id.comment_tv_time, "field 'tvTime'"));
    target.divider = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.comment_iv_divider, "field 'ivDivider'"), R.id.comment_iv_divider, "field 'ivDivider'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.iconView = null;
    target.nameView = null;
    target.desView = null;
    target.timeView = null;
    target.divider = null;
  }
}
