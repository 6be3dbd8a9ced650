/*
 * Wraps a comment detail response. It turns the comments into comment view models, keeps the total
 * count as text, and packs the post, user and shop into a ReplyViewModel. Replacing the comments
 * or changing the count pushes the count into the reply and, when the loaded number equals the
 * count, also refreshes the reply's comment list.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CommentDetail;
import com.cyrabex.near.data.service.json.CommentSimple;
import com.cyrabex.near.data.service.json.Reply;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CommentDetailViewModel extends NearViewModel {

    private ReplyViewModel reply;
    private String commentsCount;

    public ReplyViewModel getReply() {
        return reply;
    }

    /**
     * Puts the stored text into a fixed label as-is, without parsing it.
     */
    public String getCommentsCountText() {
        String text = "";
        try {
            text = "共" + commentsCount + "条评论";
        } catch (NumberFormatException e) {
            Timber.i(e.getMessage() + "评论数不是整型？");
            text = "共0条评论";
        }
        return text;
    }

    /**
     * Parses the stored text, so "12" gives 12. Unparseable text, including null, logs and gives
     * 0: "abc" gives 0.
     */
    public int getCommentsCount() {
        int count = 0;
        try {
            count = Integer.valueOf(commentsCount);
        } catch (NumberFormatException e) {
            Timber.i(e.getMessage() + "评论数不是整型？");
        }
        return count;
    }

    public List<CommentSimpleViewModel> getComments() {
        // Never returns null. A null list set through setComments reads back as a fresh empty
        // list, and that list is not stored.
        return comments == null ? new ArrayList<CommentSimpleViewModel>() : comments;
    }

    /**
     * Returns the id of the last loaded comment, or an empty string when the list is empty.
     */
    public String getLastCommentId() {
        String id = "";
        int size = comments.size();
        if (size > 0) {
            id = comments.get(size - 1).getCommentSimple().getComment_id();
        }
        return id;
    }

    /**
     * Replacing the list reruns the reply sync, so the reply picks up the new comments once their
     * number matches the count.
     */
    public void setComments(List<CommentSimpleViewModel> comments) {
        this.comments = comments;
        updateReplyComments();
    }

    /**
     * Moves the count up or down by one from its parsed value, so unparseable text restarts from
     * 0: "abc" plus one becomes "1". If the reply sync throws, the previous text is restored.
     */
    public void updateCommentCount(boolean add) {
        String oldCount = commentsCount;
        try {
            if (add) {
                commentsCount = String.valueOf(getCommentsCount() + 1);
            } else {
                commentsCount = String.valueOf(getCommentsCount() - 1);
            }
            updateReplyComments();
        } catch (Exception e) {
            commentsCount = oldCount;
            Timber.e(e, "更新评论数失败");
        }
    }

    public CommentDetailViewModel(CommentDetail commentDetail) {
        // The comments list already exists here because field initializers run before the
        // constructor body.
        for (CommentSimple commentSimple : commentDetail.getComments()) {
            CommentSimpleViewModel viewModel = new CommentSimpleViewModel(commentSimple);
            comments.add(viewModel);
        }

        commentsCount = commentDetail.getComments_count();

        // The post, user and shop are packed into a new Reply so that one ReplyViewModel carries
        // all three.
        Reply reply = new Reply();
        reply.setReply(commentDetail.getPost());
        reply.setUser(commentDetail.getUser());
        reply.setShop(commentDetail.getShop());
        this.reply = new ReplyViewModel(reply);
    }

    private List<CommentSimpleViewModel> comments = new ArrayList<>();

    /**
     * Relies on reply being set; the constructor creates it before any public method can call
     * this.
     */
    private void updateReplyComments() {
        reply.getReply().setComments_count(commentsCount);
        // once every comment is loaded, the reply gets them in reverse order
        if (getCommentsCount() == comments.size()) {
            ArrayList<CommentSimpleViewModel> newCount = new ArrayList<>();
            for (CommentSimpleViewModel vm : comments) {
                // Inserting each item at index 0 reverses the order. With a count of "3" and
                // comments [a, b, c], the reply gets [c, b, a].
                newCount.add(0, vm);
            }
            reply.setComments(newCount);
        }
    }
}
