/*
 * List screen contract that shows a group of comments and can refresh them.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.view.viewmodel.CommentGroupViewModel;

public interface CommentListView extends NearListView {
    void showComments(CommentGroupViewModel commentGroupViewModel);
    void refreshComments();
}
