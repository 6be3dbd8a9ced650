/*
 * Topic detail list contract covering the topic, its author, time and content, replies with an
 * empty state, notices, like and follow flags, and an order token.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.TopicDetailViewModel;

import java.util.List;

public interface TopicDetailView extends NearListView {
    void showOrderToken(OrderToken orderToken);
    void showTopic(TopicDetailViewModel topicDetailViewModel);
    void showReplies(List<ReplyViewModel> replies);
    void setLikeState(boolean isLiked);

    /**
     * Lets callers read the reply list back from the view.
     */
    List<ReplyViewModel> getReplies();

    void showEmptyReplies();
    void refreshReplies();

    void showTopicNotice(String message);
    void showTopicContent(String content);

    void showAuthor(String authorName);
    void showTopicTime(String content);
    void setFollowed(boolean isFollowed);
}
