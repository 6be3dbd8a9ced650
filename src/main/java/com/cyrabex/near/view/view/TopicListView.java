/*
 * Topic list contract that adds only a way to refresh topics.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;

public interface TopicListView extends NearListView {
    void refreshTopics();
}
