/*
 * Topic creation screen contract that adds only a way to show an error message.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface CreateTopicView extends NearView {
    void showTopicError(String errorMessage);
}
