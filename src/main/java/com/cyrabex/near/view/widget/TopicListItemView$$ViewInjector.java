/*
 * Binds the topic row's icon, name, tvTopicDisNum, tvTopicDisUnit and llTopicDis views to its five
 * fields, and reset sets all five to null. Every view is required, so a missing id or a view of
 * another type makes inject fail with the quoted field description.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class TopicListItemView$$ViewInjector<T extends TopicListItemView> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.dv_topic_icon, "field 'dvTopicIcon'");
    target.topicIcon = ((SimpleDraweeView)finder.castView(view, R.id.dv_topic_icon, "field 'dvTopicIcon'"));
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'");
    target.tvTopicName = ((TextView)finder.castView(view, R.id.tv_topic_name, "field 'tvTopicName'"));
    view = finder.findRequiredView(source, R.id.tv_topic_dis_num, "field 'tvTopicDisNum'");
    target.tvTopicDisNum = ((TextView)finder.castView(view, R.id.tv_topic_dis_num, "field 'tvTopicDisNum'"));
    view = finder.findRequiredView(source, R.id.tv_topic_dis_unit, "field 'tvTopicDisUnit'");
    target.tvTopicDisUnit = ((TextView)finder.castView(view, R.id.tv_topic_dis_unit, "field 'tvTopicDisUnit'"));
    // castView requires the view with id rl_topic_dis to be a LinearLayout, or inject fails.
    view = finder.findRequiredView(source, R.id.rl_topic_dis, "field 'llTopicDis'");
    target.llTopicDis = ((LinearLayout)finder.castView(view, R.id.rl_topic_dis, "field 'llTopicDis'"));
  }

  @Override
  public void reset(T target) {
    target.topicIcon = null;
    target.tvTopicName = null;
    target.tvTopicDisNum = null;
    target.tvTopicDisUnit = null;
    target.llTopicDis = null;
  }
}
