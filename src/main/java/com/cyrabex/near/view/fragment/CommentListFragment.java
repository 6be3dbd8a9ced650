package com.cyrabex.near.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.CommentPresenterImpl;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.view.adapter.CommentListAdapter;
import com.cyrabex.near.view.adapter.TopicDetailReplyAdapter;
import com.cyrabex.near.view.view.CommentListView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.CommentGroupViewModel;

/**
 * All comments of one post: the post row, the count row, then the comments, paged by the last
 * comment id. The post and one's own comments can be deleted, other users' comments answered.
 */
public class CommentListFragment extends BaseListFragment implements CommentListView,
        TopicDetailReplyAdapter.ItemActionListener, DialogUtils.DialogButtonClickListener {

    TextView titleView;

    private CommentListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CommentPresenterImpl presenter;

    private String replyId;
    private boolean fromComment;
    private boolean replyDeleted = false;

    private Dialog deleteDialog;
    private boolean deletingPost;
    private int commentIndex;
    private String commentId;

    public static CommentListFragment newInstance() {
        return new CommentListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        replyId = intent.getStringExtra("replyId");
        fromComment = intent.getBooleanExtra("fromComment", false);

        titleView.setText(getString(R.string.topic_tv_comment_list));
        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });

        adapter = new CommentListAdapter(getContext(), recyclerView);
        adapter.setActionListener(this);
        adapter.setReplyIndex(intent.getIntExtra("activity_id", 0));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RVScrollListener(layoutManager, adapter) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A layout (dy 0) that shows the end, as the list opened at the count row may,
                // reaches it too: no scroll down can follow there.
                if (dy == 0 && layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    onReachEnd();
                }
            }

            @Override
            protected void onReachEnd() {
                presenter.loadNextPage();
            }

            @Override
            protected void onTopStateChanged(boolean isTop) {
                onListTopChanged(isTop);
            }
        });

        // The post id must be set before start, which loads the first page.
        presenter = DaggerPresenterComponent.newBuilder().build().commentPresenterImpl();
        presenter.attachView(this);
        presenter.setTopicId(replyId);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
    }

    void clickBack() {
        getActivity().finish();
    }

    public CommentPresenterImpl getPresenter() {
        return presenter;
    }

    public boolean shouldReturnReplyId() {
        return replyDeleted;
    }

    public String getReplyId() {
        return replyId;
    }

    @Override
    public void renderGroup(NearGroupViewModel group) {
        showComments((CommentGroupViewModel) group);
        // Opened from "all comments": the list starts at the count row.
        if (fromComment) {
            fromComment = false;
            layoutManager.scrollToPositionWithOffset(1, 0);
        }
    }

    @Override
    public void showComments(CommentGroupViewModel group) {
        hideRefresh();
        adapter.bindGroup(group);
    }

    /**
     * Called by the presenter once the post or a comment is deleted.
     */
    @Override
    public void refreshComments() {
        if (deletingPost) {
            replyDeleted = true;
            getActivity().finish();
        } else {
            presenter.removeComment(commentIndex);
        }
    }

    @Override
    public void onItemSelected(String postId, int position) {
        deletingPost = true;
        deleteDialog = DialogUtils.getInstance().showTwoButtonDialog(getContext(), "确定要删除该帖子吗？", "确定",
                "取消", true, this, "提示");
    }

    @Override
    public void onItemAction(String commentId, int position, int action) {
        deletingPost = false;
        // The post row and the count row come before the comments.
        commentIndex = position - 2;
        this.commentId = commentId;
        deleteDialog = DialogUtils.getInstance().showTwoButtonDialog(getContext(), "确定要删除该评论吗？", "确定",
                "取消", true, this, "提示");
    }

    /**
     * A reply was sent from the popup: the user replied to, their nickname, the text, the row and
     * the new comment's id.
     */
    @Override
    public void onItemReply(String replyeeId, String replyeeName, String text, int position, String commentId) {
        presenter.addComment(text, replyeeId, replyeeName, commentId);
        presenter.expandReplies();
    }

    @Override
    public void onConfirm() {
        deleteDialog.dismiss();
        if (deletingPost) {
            presenter.deleteReply(replyId);
        } else {
            presenter.deleteComment(commentId);
        }
    }

    @Override
    public void onCancel() {
        deleteDialog.dismiss();
    }
}
