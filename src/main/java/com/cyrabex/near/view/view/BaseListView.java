/*
 * List-screen contract whose whole item list is replaced through setItems and read back through
 * getItems.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;

import java.util.List;

public interface BaseListView extends NearListView {
    void setItems(List<? extends NearViewModel> itemViewModels);
    List<? extends NearViewModel> getItems();
}
