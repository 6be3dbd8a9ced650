/*
 * Holds the loaded comments of one post together with its comment count and a ReplyViewModel that
 * bundles the post, user and shop. The count is kept as the string received and parsed on demand,
 * with 0 used whenever it is not an integer. Both setCommentSimpleViewModels and
 * changeCommentCount call refreshReply, which copies the count into the reply and, once the list
 * size equals the count, gives the reply the comments. getLastCommentId gives the id of the final
 * loaded comment, or "".
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.CommentDetail;
import com.cyrabex.near.data.service.json.CommentSimple;
import com.cyrabex.near.data.service.json.Reply;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CommentGroupViewModel extends NearGroupViewModel {

    private List<CommentSimpleViewModel> commentSimpleViewModels = new ArrayList<>();
    private String commentsCount;
    private ReplyViewModel reply;


    /**
     * Wraps each CommentSimple in list order; a null comment list throws NullPointerException
     * here. The post, user and shop are placed in one new Reply so the ReplyViewModel gets them as
     * a single object.
     */
    public CommentGroupViewModel(CommentDetail commentDetail) {
        for (CommentSimple commentSimple : commentDetail.getComments()) {
            CommentSimpleViewModel commentSimpleViewModel = new CommentSimpleViewModel(commentSimple);
            this.commentSimpleViewModels.add(commentSimpleViewModel);
        }

        commentsCount = commentDetail.getComments_count();
        Reply replyData = new Reply();
        replyData.setReply(commentDetail.getPost());
        replyData.setUser(commentDetail.getUser());
        replyData.setShop(commentDetail.getShop());
        reply = new ReplyViewModel(replyData);
    }


    public ReplyViewModel getReply() {
        return reply;
    }

    /**
     * If formatting raises NumberFormatException, the text is built with "0" instead, so a
     * non-numeric count still yields a label.
     */
    public String getCommentCountText() {
        try {
            return formatString(R.string.comment_tv_comment_count, commentsCount);
        } catch (NumberFormatException e) {
            Timber.i(e.getMessage() + "评论数不是整型？");
            return formatString(R.string.comment_tv_comment_count, "0");
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException on null or on text such as "12a"; that is
     * logged and count stays 0. For example, "7" gives 7.
     */
    public int getCommentCountInt() {
        int count = 0;
        try {
            count = Integer.valueOf(commentsCount);
        } catch (NumberFormatException e) {
            Timber.i(e.getMessage() + "评论数不是整型？");
        }
        return count;
    }

    @Override
    public List<CommentSimpleViewModel> getItems() {
        // Falls back to a new empty list when the setter was given null, so callers can iterate
        // without a null check.
        return commentSimpleViewModels != null ? commentSimpleViewModels : new ArrayList<CommentSimpleViewModel>();
    }

    /**
     * Reads the last element of the list as stored; an empty list gives "".
     */
    public String getLastCommentId(){
        int size = commentSimpleViewModels.size();
        return size > 0 ? commentSimpleViewModels.get(size-1).getCommentSimple().getComment_id() : "";
    }

    public void setCommentSimpleViewModels(List<CommentSimpleViewModel> commentSimpleViewModels) {
        this.commentSimpleViewModels = commentSimpleViewModels;
        refreshReply();
    }

    /**
     * Parses the current count, adds or subtracts one and stores the result back as text, so "3"
     * becomes "4" or "2". A non-numeric count is treated as 0, giving "1" or "-1". Any exception
     * from refreshReply is logged rather than thrown.
     */
    public void changeCommentCount(boolean increate) {
        try {
            if (increate) {
                commentsCount = String.valueOf(getCommentCountInt()+1);
            } else {
                commentsCount = String.valueOf(getCommentCountInt()-1);
            }
            refreshReply();
        } catch (Exception e) {
            Timber.w(e, "refresh reply failed");
        }
    }

    /**
     * Runs after every change to the list or the count, so the reply always carries the latest
     * count string.
     */
    private void refreshReply() {
        reply.getReply().setComments_count(commentsCount);
        // once every comment is loaded, hand them to the reply in reverse order
        if (getCommentCountInt() == getItems().size()) {
            // Inserting each item at index 0 builds the list back to front: [a, b, c] becomes [c,
            // b, a].
            List<CommentSimpleViewModel> commentSimpleViewModels = new ArrayList<>();
            for (CommentSimpleViewModel comment : getItems()) {
                commentSimpleViewModels.add(0,comment);
            }

            reply.setComments(commentSimpleViewModels);
        }
    }

}
