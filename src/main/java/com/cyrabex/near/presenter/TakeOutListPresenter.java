package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.app.NearViewModel;

import java.util.List;

/**
 * The takeout goods of one category, page after page.
 */
public interface TakeOutListPresenter extends NearPresenter {
    void selectCategory(int position);

    void loadMore();

    void refresh();

    List<? extends NearViewModel> getViewModels();

    void loadPage(int page);
}
