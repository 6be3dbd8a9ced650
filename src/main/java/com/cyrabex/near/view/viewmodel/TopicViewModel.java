/*
 * Wraps one TopicSimple as a list row. The id, head image and title getters turn null into an
 * empty string, and the flash-sale getters read the optional panic-good record, falling back to ""
 * or 0 when it is absent. timestamp and label are public fields that this class never reads.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.PanicGoodInfo;
import com.cyrabex.near.data.service.json.TopicSimple;

public class TopicViewModel extends NearViewModel {
    private TopicSimple topicSimple;

    public long timestamp = 0;

    public String label = "";

    public TopicViewModel(TopicSimple topicSimple) {
        this.topicSimple = topicSimple;
    }

    private PanicGoodInfo getPanicGood() {
        return topicSimple.getPanic_good();
    }

    public String getTopicId() {
        String topicId = topicSimple.getTopic_id();
        return topicId == null ? "" : topicId;
    }

    public String getHeadImage() {
        String headImage = topicSimple.getHead_image();
        return headImage == null ? "" : headImage;
    }

    public String getTitle() {
        String title = topicSimple.getTitle();
        return title == null ? "" : title;
    }

    public String getStartTime() {
        return getPanicGood() != null ? getPanicGood().getStart_time() : "";
    }

    public String getEndTime() {
        return getPanicGood() != null ? getPanicGood().getEnd_time() : "";
    }

    public String getServerTime() {
        return getPanicGood() != null ? getPanicGood().getServer_time() : "";
    }

    public int getStatusFlag() {
        return getPanicGood() != null ? getPanicGood().getStatus_flag() : 0;
    }

    public int getSaleStatus() {
        if (getPanicGood() == null) {
            return 0;
        } else {
            // Flag 2 gives 1, flag 1 gives 3, and any other flag gives 0, the same mapping
            // TopicDetailViewModel uses.
            if (getStatusFlag() == 2) {
                return 1;
            } else if (getStatusFlag() == 1) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    public boolean isSpecialType() {
        // Only type 1 counts as special; any other type value returns false.
        return topicSimple.getType() == 1;
    }

    public boolean hasPanicGood() {
        return getPanicGood() != null;
    }

    public int getPanicGoodState() {
        return getPanicGood() == null ? 0 : 1;
    }

    public String getTabTitle() {
        // Picks the sale tab label when a panic good is attached, and the topic label otherwise.
        return getPanicGood() == null ? "好近话题" : "今日特卖";
    }
}
