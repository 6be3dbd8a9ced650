/*
 * List-screen contract that takes a single header view model and exposes the item view models it
 * currently shows.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;

import java.util.List;

public interface BaseHeaderListView extends NearListView {
    void setHeaderViewModel(NearViewModel viewModel);

    List<? extends NearViewModel> getItems();
}
