/*
 * View states driven by list presenters: refresh control, load-more, empty, error and content.
 */
package com.cyrabex.near.app;

public interface NearRefreshView extends NearView {
    void setRefreshEnabled(boolean enabled);
    void hideRefresh();
    void showLoadMore();
    void showEmpty();
    void showError();
    void showContent();
}
