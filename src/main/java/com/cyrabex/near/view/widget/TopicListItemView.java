/*
 * Shows one topic row. The constructor inflates the topic layout into this view and binds its
 * child fields. setData keeps the given TopicViewModel, sets the icon from its head image string
 * and sets the name from its title.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.TopicViewModel;

public class TopicListItemView extends RelativeLayout {

    SimpleDraweeView topicIcon;

    TextView tvTopicName;

    TextView tvTopicDisNum;

    TextView tvTopicDisUnit;

    LinearLayout llTopicDis;

    private TopicViewModel topic;
    private int limit = 2000;
    private Context context;

    public TopicListItemView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(
                R.layout.viewholder_topic_list_item, this));
    }

    public void setData(TopicViewModel topic) {
        this.topic = topic;
        // The head image string is parsed into a Uri, which the drawee then loads.
        topicIcon.setImageURI(Uri.parse(topic.getHeadImage()));
        tvTopicName.setText(topic.getTitle());
    }
}
