/*
 * Shows one topic row (image, title, status label and countdown) from a TopicViewModel. setData
 * fills the views and, when the model holds no remaining seconds, derives them from its status
 * flag and its server, start and end times. Each countDown call takes one second off
 * topic.timestamp and redraws it as HH:MM:SS; at zero it evaluates the sale status again. The
 * countdown state lives on the model, so rebinding the same model keeps it. Clicks pass the
 * current model to a registered OnClickListener.
 */
package com.cyrabex.near.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.TopicViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SpecialCellingTopicView extends RelativeLayout {

    TextView topicName;
    TextView time;
    TextView timeType;
    SimpleDraweeView topicIcon;
    LinearLayout countDownLayout;

    private TopicViewModel topic;
    /**
     * Parses the model's server, start and end time strings. A string that does not fit this
     * pattern raises ParseException, which setBuyStatus logs, and timestamp is then left
     * unchanged.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public interface OnClickListener {
        void onTopicClick(TopicViewModel topic);
    }

    private OnClickListener listener;

    public SpecialCellingTopicView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_special_celling, this);
        ButterKnife.inject(this, view);
    }

    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }

    /**
     * topic and its label must be non-null. topic is stored first because setTimeTip writes back
     * into it.
     */
    public void setData(TopicViewModel topic) {
        this.topic = topic;

        topicIcon.setImageURI(Uri.parse(topic.getHeadImage()));
        topicName.setText(topic.getTitle());

        // An empty label keeps whatever text timeType already shows.
        if (!topic.label.equals("")) {
            setTimeTip(topic.label);
        }
        // Status and seconds are computed here only when timestamp is zero; a running countdown
        // keeps its value.
        if (topic.timestamp == 0l) {
            setBuyStatus(topic.getStatusFlag());
        }
    }

    public void setTime(String time) {
        // The layout fades in over 300 ms while it is fully transparent; otherwise only the text
        // changes.
        if (this.countDownLayout.getAlpha() == 0f) {
            ObjectAnimator.ofFloat(countDownLayout, "alpha", 0f, 1f).setDuration(300).start();
        }

        this.time.setText(time);
    }

    /**
     * The tip is also written into topic.label, so a later setData with the same model shows it
     * again.
     */
    public void setTimeTip(String tip) {
        topic.label = tip;
        timeType.setText(tip);
    }

    public void hideTime() {
        time.setVisibility(GONE);
    }

    public void showTime() {
        time.setVisibility(VISIBLE);
    }

    /**
     * Called by the injected click listener. With no listener registered, the click is dropped.
     */
    void notifyTopicClick() {
        if (listener != null) {
            listener.onTopicClick(topic);
        }
    }

    /**
     * Flags 0 and 3 are end states with the time hidden. Flags 1 and 2 store a countdown in
     * seconds in topic.timestamp. Any other value changes nothing.
     */
    private void setBuyStatus(int status) {
        switch (status) {
            case 0:
                setTimeTip(getContext().getString(R.string.special_sale_tv_goods_has_deleted));
                hideTime();
                break;
            case 1:
                setTimeTip(getContext().getString(R.string.special_sale_tv_end_buying_time_surplus));
                showTime();

                try {
                    long now = dateFormat.parse(topic.getServerTime()).getTime();
                    long start = dateFormat.parse(topic.getStartTime()).getTime();
                    long end = dateFormat.parse(topic.getEndTime()).getTime();

                    // Before the start, the whole sale length counts. For example, with start
                    // 10:00:00, end 12:00:00 and now 09:00:00, the result is 7200 seconds, not
                    // 10800.
                    if (now < start) {
                        topic.timestamp = (end - start) / 1000;
                    } else {
                        topic.timestamp = (end - now) / 1000;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                setTimeTip(getContext().getString(R.string.special_sale_tv_start_buying_time_surplus));
                showTime();

                try {
                    long start = dateFormat.parse(topic.getStartTime()).getTime();
                    long now = dateFormat.parse(topic.getServerTime()).getTime();

                    // For example, a start of 10:00:00 with server time 09:59:00 gives 60 seconds
                    // until the sale opens.
                    topic.timestamp = (start - now) / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                setTimeTip(getContext().getString(R.string.special_sale_tv_buy_over));
                hideTime();
                break;
        }
    }

    /**
     * While seconds remain, one is removed and shown. At zero, setBuyStatus runs with
     * getSaleStatus, which may start a new countdown or switch to an end text.
     */
    public void countDown() {
        if (topic.timestamp > 0l) {
            topic.timestamp -= 1l;
            setTvTime(topic.timestamp);
        } else {
            setBuyStatus(topic.getSaleStatus());
        }
    }

    private void setTvTime(long time) {
        StringBuilder sb = new StringBuilder();
        // The seconds are split into hours, minutes and seconds, each padded to two digits. For
        // example, 3725 gives hour 1, min (3725-3600)/60 = 2 and sec 3725-3600-120 = 5, shown as
        // 01:02:05. Hours above 99 keep all their digits.
        long hour = time / 3600;
        long min = (time - hour * 60 * 60) / 60;
        long sec = time - hour * 60 * 60 - min * 60;

        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }

        if (min < 10) {
            sb.append("0").append(min).append(":");
        } else {
            sb.append(min).append(":");
        }

        if (sec < 10) {
            sb.append("0").append(sec);
        } else {
            sb.append(sec);
        }

        setTime(sb.toString());
    }
}
