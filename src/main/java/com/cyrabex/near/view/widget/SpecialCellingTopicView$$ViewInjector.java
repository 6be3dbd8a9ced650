/*
 * Binds the fields of SpecialCellingTopicView to children of its inflated layout through
 * ButterKnife's Finder, and sets the click on the parent row. inject must run before setData or
 * setTime use those fields, and reset clears them again.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class SpecialCellingTopicView$$ViewInjector<T extends SpecialCellingTopicView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when the id is missing and castView checks the view type; the quoted
    // text names the field in that error.
    target.topicName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'"), R.id.tv_topic_name, "field 'tvTopicName'"));
    target.time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    target.timeType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType'"), R.id.tv_time_type, "field 'tvTimeType'"));
    target.topicIcon = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.dv_topic_icon, "field 'dvTopicIcon'"), R.id.dv_topic_icon, "field 'dvTopicIcon'"));
    target.countDownLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_count_down, "field 'llCountDown'"), R.id.ll_count_down, "field 'llCountDown'"));
    ((View)finder.findRequiredView(source, R.id.rl_parent, "method 'clickSpecialCellingTopic'")).setOnClickListener(new SpecialCellingTopicView$$ViewInjector$1(this, target));
  }
  
  @Override
  public void reset(T target)
  {
    // Only the five fields are cleared. The listener that inject set on rl_parent stays attached.
    target.topicName = null;
    target.time = null;
    target.timeType = null;
    target.topicIcon = null;
    target.countDownLayout = null;
  }
}
