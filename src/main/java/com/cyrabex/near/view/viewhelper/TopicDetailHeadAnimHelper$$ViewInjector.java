/*
 * Binds TopicDetailHeadAnimHelper's view fields to views found by resource id, and clears them
 * again. ButterKnife.inject in the helper's bind reaches inject here. findRequiredView makes a
 * missing id fail injection, and the error names the quoted field. castView then converts the view
 * to the field's type. Every field is written directly, so the target's fields must be non-private
 * and in this package.
 */
package com.cyrabex.near.view.viewhelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.CopyTextView;

public class TopicDetailHeadAnimHelper$$ViewInjector<T extends TopicDetailHeadAnimHelper>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(
            final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is stored in its field right away.
        View view;
        view = finder.findRequiredView(source, R.id.detail_tv_topic, "field 'tvTopic'");
        target.tvTopic = (TextView) finder.castView(view, R.id.detail_tv_topic, "field 'tvTopic'");

        view = finder.findRequiredView(source, R.id.detail_tv_content1, "field 'tvTopicContent1'");
        target.tvTopicContent1 = (TextView) finder.castView(view, R.id.detail_tv_content1, "field 'tvTopicContent1'");

        view = finder.findRequiredView(source, R.id.detail_tv_content, "field 'tvTopicContent'");
        target.tvTopicContent = (CopyTextView) finder.castView(view, R.id.detail_tv_content, "field 'tvTopicContent'");

        view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'");
        target.tvTopicName = (TextView) finder.castView(view, R.id.tv_topic_name, "field 'tvTopicName'");

        view = finder.findRequiredView(source, R.id.detail_ll_creater, "field 'creater'");
        // creater is declared as a plain View, so no cast is needed.
        target.creater = view;

        view = finder.findRequiredView(source, R.id.detail_tv_creater, "field 'tvCreater'");
        target.tvCreater = (TextView) finder.castView(view, R.id.detail_tv_creater, "field 'tvCreater'");

        view = finder.findRequiredView(source, R.id.detail_iv_creater, "field 'ivCreater'");
        target.ivCreater = (SimpleDraweeView) finder.castView(view, R.id.detail_iv_creater, "field 'ivCreater'");

        view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
        target.rlHeader = (LinearLayout) finder.castView(view, R.id.rl_header, "field 'rlHeader'");

    }

    @Override
    public void reset(T target) {
        target.tvTopic = null;
        target.tvTopicContent1 = null;
        target.tvTopicContent = null;
        target.tvTopicName = null;
        target.creater = null;
        target.tvCreater = null;
        target.ivCreater = null;
        target.rlHeader = null;
    }
}
