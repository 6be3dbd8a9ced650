package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * Publishes a new topic in the current circle.
 */
public interface CreateTopicPresenter extends NearPresenter {
    void createTopic(String title, String content, String category);
}
