/*
 * View contract for paged lists: rendering a group or items, plus load-more and loading-dialog
 * indicators.
 */
package com.cyrabex.near.app;

import java.util.List;

public interface NearListView extends NearRefreshView {
    void renderGroup(NearGroupViewModel nearGroupViewModel);
    void renderItems(List<? extends NearViewModel> nearViewModels);

    void hideLoadMore();

    void showLoadingDialog();
}
