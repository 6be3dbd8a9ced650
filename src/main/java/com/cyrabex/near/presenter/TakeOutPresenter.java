/*
 * Declares the tab's calls: getItems and getCount give a list of labels and its size, selectItem
 * picks one by position, and refresh reloads.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.app.NearViewModel;

import java.util.List;

/**
 * The takeout tab: its categories and banner.
 */
public interface TakeOutPresenter extends NearPresenter {
    void refresh();

    String getTitle();

    List<? extends NearViewModel> getViewModels();

    List<String> getItems();

    void selectItem(int position);

    int getCount();
}
