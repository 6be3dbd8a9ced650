/*
 * Presents the comment list of one topic, along with its delete, add and expand actions. start
 * creates the presenter-owned comments list and calls refresh. The page value given to loadData is
 * a comment id string (empty for the first page), which createInteractor casts back and combines
 * with the current location and topicId. replaceItems and appendItems fold each loaded group into
 * comments and render it, and removeComment and addComment edit that same list and write it back
 * into commentGroup. The view and topicId must be set before start, and comments is null after
 * stop until start runs again.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CommentDetail;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.GetCommentListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.view.view.CommentListView;
import com.cyrabex.near.view.viewmodel.CommentGroupViewModel;
import com.cyrabex.near.view.viewmodel.CommentSimpleViewModel;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CommentPresenterImpl extends NearListPresenter {

    private GetCommentListInteractor commentListInteractor;
    private DeleteCommentInteractor deleteCommentInteractor;
    private DeleteReplyInteractor deleteReplyInteractor;
    CommentListView commentView;

    private CommentGroupViewModel commentGroup;
    private List<CommentSimpleViewModel> comments;

    private String topicId;

    /**
     * Each flag blocks a second delete of its kind while one is in flight; it is cleared in both
     * the success and the error callback, and the two flags are separate, so a comment delete and
     * a reply delete can overlap.
     */
    boolean deletingReply = false;
    boolean deletingComment = false;

    @Override
    protected NearViewModel convertToViewModel(NearJson json) {
        return createGroupViewModel((CommentDetail) json);
    }

    @Override
    public void attachView(NearView nearView) {
        setCommentView((CommentListView) nearView);
    }

    public CommentPresenterImpl(GetCommentListInteractor commentListInteractor, DeleteCommentInteractor deleteCommentInteractor, DeleteReplyInteractor deleteReplyInteractor) {
        this.commentListInteractor = commentListInteractor;
        this.deleteCommentInteractor = deleteCommentInteractor;
        this.deleteReplyInteractor = deleteReplyInteractor;
    }

    public void setCommentView(CommentListView commentView) {
        this.commentView = commentView;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void start() {
        super.start();
        comments = new ArrayList<>();
        // The view is put into load-more state before the first request is issued.
        commentView.showLoadMore();
        refresh();
    }

    @Override
    public void stop() {
        super.stop();
        // Clearing and nulling the list means removeComment, addComment and the item callbacks
        // need a fresh start before they can touch comments again.
        comments.clear();
        comments = null;
    }

    public void refresh() {
        // An empty cursor requests the first page; replaceItems then resets comments from the
        // returned group.
        loadData("", commentView, false);
    }

    public void loadNextPage() {
        // Paging only happens once a group is loaded and reports a non-empty last comment id, so a
        // null or empty id ends paging silently.
        if (commentGroup != null && !TextUtils.isEmpty(commentGroup.getLastCommentId()))
            loadData(commentGroup.getLastCommentId(), commentView, false);
    }

    @Override
    protected NearInteractor createInteractor(Object page) {
        // Latitude and longitude are stored as strings in the app config and parsed to floats on
        // every page request.
        float lat = Float.parseFloat(NearApplication.getInstance().getAppConfigDataEngine().getLatitude());
        float lng = Float.parseFloat(NearApplication.getInstance().getAppConfigDataEngine().getLongitude());
        // The page object is the cursor passed to loadData, and each request asks for up to 10
        // comments.
        commentListInteractor.setQuery(lat, lng, topicId, (String) page, 10);
        return commentListInteractor;
    }

    protected NearGroupViewModel createGroupViewModel(CommentDetail commentDetail) {
        return new CommentGroupViewModel(commentDetail);
    }

    @Override
    protected void replaceItems(NearGroupViewModel groupViewModel, List items) {
        // The group's items are copied into comments, so later appends and local edits work on
        // this list and are pushed back with setCommentSimpleViewModels.
        commentGroup = (CommentGroupViewModel) groupViewModel;
        comments.clear();
        comments.addAll(commentGroup.getItems());
        commentView.renderGroup(commentGroup);
    }

    @Override
    protected void appendItems(NearGroupViewModel groupViewModel, List items) {
        // Appends are ignored until a first group has been loaded, because the stored group is
        // what gets rendered.
        if (commentGroup != null) {
            comments.addAll(items);
            commentGroup.setCommentSimpleViewModels(comments);
            commentView.renderGroup(commentGroup);
        }
    }

    @Override
    protected boolean isEmpty() {
        // The list is reported as never empty, whatever the number of comments.
        return false;
    }

    public int getCommentCount() {
        // Returns 0 before any group has loaded.
        return commentGroup != null ? commentGroup.getCommentCountInt() : 0;
    }

    public void deleteComment(String commentId) {
        if (!deletingComment) {
            deletingComment = true;
            deleteCommentInteractor.setCommentId(commentId);
            addSubscription(deleteCommentInteractor.load().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    // The success value is cast to ResponseContainer, but only the fact of success
                    // is used.
                    onDeleted((ResponseContainer) o);
                }

                public void onDeleted(ResponseContainer response) {
                    deletingComment = false;
                    // The view is asked to refresh rather than the item being removed here.
                    commentView.refreshComments();
                }
            }, new MyThrowableAction1(commentView.getContext()) {
                @Override
                public void call(Object o) {
                    onError((java.lang.Throwable) o);
                }

                public void onError(java.lang.Throwable t) {
                    // The base error action runs first; only a RequestException additionally shows
                    // its server message as a toast.
                    super.call(t);
                    deletingComment = false;
                    if (t != null && t instanceof RequestException)
                        commentView.showToast(((RequestException) t).getErrorMsg());
                }
            }));
        }
    }

    /**
     * index must be a valid position in comments and a group must be loaded; the group's count is
     * adjusted by passing false, and the group is redisplayed through showComments.
     */
    public void removeComment(int index) {
        comments.remove(index);
        commentGroup.setCommentSimpleViewModels(comments);
        commentGroup.changeCommentCount(false);
        commentView.showComments(commentGroup);
    }

    /**
     * Requires a loaded group; the new item is appended to the end and not rendered here, so the
     * caller decides when to show it.
     */
    public void addComment(String commenteeName, String atUserName, String content, String returnCommentId) {
        comments.add(new CommentSimpleViewModel(commenteeName, atUserName, content, returnCommentId));
        commentGroup.setCommentSimpleViewModels(comments);
    }

    public ReplyViewModel getReply() {
        return commentGroup != null ? commentGroup.getReply() : null;
    }

    public void expandReplies() {
        // Passing true to changeCommentCount is the counterpart of the false used by
        // removeComment.
        commentGroup.changeCommentCount(true);
        commentView.showComments(commentGroup);
    }

    /**
     * Follows the same guarded request and refresh flow as deleteComment, using its own interactor
     * and flag.
     */
    public void deleteReply(String replyId) {
        if (!deletingReply) {
            deletingReply = true;
            deleteReplyInteractor.setReplyId(replyId);
            addSubscription(deleteReplyInteractor.load().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onDeleted((ResponseContainer) o);
                }

                public void onDeleted(ResponseContainer response) {
                    deletingReply = false;
                    commentView.refreshComments();
                }
            }, new MyThrowableAction1(commentView.getContext()) {
                @Override
                public void call(Object o) {
                    onError((java.lang.Throwable) o);
                }

                public void onError(java.lang.Throwable t) {
                    super.call(t);
                    deletingReply = false;
                    if (t != null && t instanceof RequestException)
                        commentView.showToast(((RequestException) t).getErrorMsg());
                }
            }));
        }
    }

}
