/*
 * Binds the six views of a message row into MessageListAdapter.ViewHolder fields by resource id.
 * Each is looked up as required and cast to its field type, so a missing or mismatched view fails
 * during holder construction; reset nulls all six fields.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class MessageListAdapter$ViewHolder$$ViewInjector<T extends MessageListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // userImage and replyImage are SimpleDraweeView fields, so these views must be Fresco drawee
    // views in the layout for the casts to succeed.
    view = finder.findRequiredView(source, R.id.message_iv_user, "field 'ivUser'");
    target.userImage = finder.castView(view, R.id.message_iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.message_tv_action, "field 'tvAction'");
    target.action = finder.castView(view, R.id.message_tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.message_tv_topic, "field 'tvTopic'");
    target.topic = finder.castView(view, R.id.message_tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.message_tv_comment, "field 'tvComment'");
    target.comment = finder.castView(view, R.id.message_tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.message_iv_reply, "field 'ivReply'");
    target.replyImage = finder.castView(view, R.id.message_iv_reply, "field 'ivReply'");
    view = finder.findRequiredView(source, R.id.message_iv_line, "field 'ivLine'");
    target.line = finder.castView(view, R.id.message_iv_line, "field 'ivLine'");
  }

  @Override
  public void reset(T target) {
    target.userImage = null;
    target.action = null;
    target.topic = null;
    target.comment = null;
    target.replyImage = null;
    target.line = null;
  }
}
