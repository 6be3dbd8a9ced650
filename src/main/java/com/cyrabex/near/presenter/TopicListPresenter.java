/*
 * Declares the list's paging calls (loadMore, refresh, loadPage), openTopic for a tapped row, and
 * getters for the view models and the location as floats.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.view.viewmodel.TopicViewModel;

import java.util.List;

/**
 * The topics near the current circle, page after page.
 */
public interface TopicListPresenter extends NearPresenter {
    float getLatitude();

    float getLongitude();

    void loadMore();

    void refresh();

    void loadPage(int position);

    void openTopic(TopicViewModel topicViewModel);

    List<? extends NearViewModel> getViewModels();
}
