/*
 * Message list contract that lets callers switch load-more on or off.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;

public interface MessageListView extends NearListView {
    void setLoadMoreEnabled(boolean enabled);
}
