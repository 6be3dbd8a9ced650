/*
 * Binds the comment-count row's TextView to CommentCountViewHolder.countView by id. inject throws
 * if the id is missing or is not a TextView, and reset clears the field.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CommentListAdapter$CommentCountViewHolder$$ViewInjector<T extends CommentListAdapter.CommentCountViewHolder>
  implements butterknife.ButterKnife.Injector<T>
{
  @Override
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source)
  {
    target.countView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.comment_tv_count, "field 'tvCount'"), R.id.comment_tv_count, "field 'tvCount'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.countView = null;
  }
}
