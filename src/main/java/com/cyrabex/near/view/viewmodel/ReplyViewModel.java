/*
 * Presents one Reply, with its user, shop and reply details, to the UI and keeps its like and
 * comment state in step with user actions. The constructor wraps each comment of the reply in a
 * CommentSimpleViewModel, and the position-based getters read from that list. Like and comment
 * counts are stored as strings in the underlying ReplySimple: updateLikeCount, addComment and
 * removeComment parse them, adjust them by one and write them back. Getters return empty strings,
 * "0" or null when the wrapped pieces are absent.
 */
package com.cyrabex.near.view.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CommentSimple;
import com.cyrabex.near.data.service.json.Reply;
import com.cyrabex.near.data.service.json.ReplySimple;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.data.service.json.User;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReplyViewModel extends NearViewModel {
    private List<CommentSimpleViewModel> comments;
    private Reply reply;
    /**
     * Index of the group this reply belongs to, set by ReplyGroupViewModel.
     */
    private int position = 0;

    public ReplyViewModel(Reply reply) {

        this.reply = reply;
        this.comments = new ArrayList<>();

        if (getReply() != null) {
            // getComments must be non-null whenever the reply exists; the comments keep the order
            // in which getComments returns them.
            for (CommentSimple comment : getReply().getComments()) {
                this.comments.add(new CommentSimpleViewModel(comment));
            }
        }
    }

    public void setComments(List<CommentSimpleViewModel> comments) {
        this.comments = comments;
    }

    public User getUser() {
        return reply != null ? reply.getUser() : null;
    }

    public ShopSimple getShop() {
        return reply != null ? reply.getShop() : null;
    }

    public ReplySimple getReply() {
        return reply != null ? reply.getReply() : null;
    }

    public String getReplyId2() {
        // Falls back to "0", not an empty string, when there is no reply.
        return getReply() != null ? getReply().getReplyId() : "0";
    }

    public Uri getUserImageUri() {

        return getUser() != null && !TextUtils.isEmpty(getUser().getUserImage()) ? Uri.parse(ImageUtils.getInstance().getImageUrl(getUser().getUserImage(), "_avatar")) : null;
    }

    public String getUserId2() {

        return getUser() != null ? getUser().getUserId() : "";
    }

    public String getNickname2() {
        return getUser() != null ? getUser().getNickname() : "";
    }

    public String getPublishTime2() {
        return getReply() != null ? getReply().getPublishTime() : "";
    }

    public Uri getShopImageUri() {
        return getShop() != null && !TextUtils.isEmpty(getShop().getHeadImage()) ? Uri.parse(ImageUtils.getInstance().getImageUrl(getShop().getHeadImage(), "_avatar")) : null;
    }

    /**
     * Takes the integer part of the shop's distance string, so "350.8" becomes 350 and "350" stays
     * 350. No shop or a blank distance gives 0, and a non-numeric part throws
     * NumberFormatException. Utils.formatDistance must return text with at least one comma; the
     * parts before and after the first comma are joined without it.
     */
    public String getDistanceText() {
        String distanceStr = "";
        int distance = 0;

        if (getShop() != null) {
            distanceStr = getShop().getDistance();
            if (!TextUtils.isEmpty(distanceStr)) {
                if (!distanceStr.contains(".")) {
                    distance = Integer.parseInt(distanceStr);
                } else {
                    String[] ds = distanceStr.split("\\.");
                    if (ds.length > 0) {
                        distance = Integer.parseInt(ds[0]);
                    }
                }
            }
        }
        distanceStr = Utils.formatDistance(distance);
        String[] dis = distanceStr.split(",");
        String distanceSpan = dis[0] + dis[1];
        return distanceSpan;
    }

    public Uri getReplyImageUri() {
        return getReply() != null && !TextUtils.isEmpty(getReply().getReplyImage()) ? Uri.parse(ImageUtils.getInstance().getImageUrl(getReply().getReplyImage(), "_900")) : null;
    }

    public String getReplyContent2() {
        return getReply() != null ? getReply().getReplyContent() : "";
    }

    public boolean isLiked() {
        // Only a liked flag of exactly 1 counts as liked.
        return getReply() != null && getReply().getliked() == 1 ? true : false;
    }

    public void setLiked(boolean liked) {
        // Writes 1 or 0 to the reply; with no reply, the call does nothing.
        if (getReply() != null) {
            if (liked) {
                getReply().setliked(1);
            } else {
                getReply().setliked(0);
            }
        }
    }

    public boolean isOwnReply() {

        // The app's user id is an int, so it is compared with the author's string id through
        // String.valueOf; a null author or id gives false.
        int myId = NearApplication.getInstance().getAppConfigDataEngine().getUserId();

        return getUser() != null && getUser().getUserId() != null && getUser().getUserId().equals(String.valueOf(myId));
    }

    public boolean isCommentLikedAt(int position) {
        // Returns the isSelfComment flag of the comment at that index; an index past the end of
        // the list gives false.
        return comments != null && comments.size() > position ? comments.get(position).isSelfComment() : false;
    }

    public String getCommentsCountText() {
        String commentsCount = "";

        if (getReply() != null) {
            try {
                // Only a count of three or more produces the check-all text, formatted with the
                // raw count string: "5" gives that text with 5, while "2" or an unparseable count
                // gives an empty string.
                int commentCount = Integer.valueOf(getReply().getComments_count());
                if (commentCount >= 3) {

                    commentsCount = formatString(R.string.comment_tv_check_all_comments, getReply().getComments_count());
                }

            } catch (NumberFormatException nfe) {

            }
        }

        return commentsCount;
    }

    public int getCommentsCount() {
        int commentCount = 0;
        if (getReply() != null) {
            try {
                commentCount = Integer.valueOf(getReply().getComments_count());
            } catch (NumberFormatException nfe) {

            }
        }
        return commentCount;
    }

    public boolean hasCommentAt(int position) {
        return comments != null && comments.size() > position;
    }

    public Uri getCommentAvatarUri(int position) {
        return hasCommentAt(position) ? comments.get(position).getAvatarUri() : null;
    }

    public SpannableString buildCommentText(Context context, int position, int color) {
        // Needs a non-null user whenever a comment exists at that position, because the author's
        // id is passed to the comment.
        return hasCommentAt(position) ? comments.get(position).buildCommentText(context, getUser().getUserId(), color) : null;
    }

    public String getCommentId(int position) {
        return hasCommentAt(position) ? comments.get(position).getCommentSimple().getComment_id() : "";
    }

    public String getCommentUserId(int position) {
        return hasCommentAt(position) ? comments.get(position).getWriter().getUserId() : null;
    }

    public String getCommentNickname(int position) {
        return hasCommentAt(position) ? comments.get(position).getWriter().getNickname() : null;
    }

    public String updateLikeCount(boolean positive) {
        // Parses the stored like count, falling back to 0 if it does not parse. It then adds one,
        // or removes one without going below 0, and stores the result back: "0" with positive
        // false stays "0", and "4" with true becomes "5".
        int likeCount = 0;

        if (getReply() != null) {
            try {
                likeCount = Integer.valueOf(getReply().getLikeCount());
            } catch (NumberFormatException nfe) {

            }
        }

        if (positive) {
            likeCount += 1;
        } else {
            if (likeCount >= 1) {
                likeCount -= 1;
            }
        }

        if (getReply() != null) {
            getReply().setLike_count(String.valueOf(likeCount));
        }

        return String.valueOf(likeCount);
    }

    /**
     * Computes the stored comment count plus or minus one but does not store it; addComment and
     * removeComment write the result. An unparseable count starts from 0, so an increment then
     * gives "1".
     */
    public String computeCommentCount(boolean delta) {
        int commentCount = 0;

        if (getReply() != null) {
            try {
                commentCount = Integer.valueOf(getReply().getComments_count());
            } catch (NumberFormatException nfe) {

            }
        }

        if (delta) {
            commentCount += 1;
        } else {
            commentCount -= 1;
        }

        return String.valueOf(commentCount);
    }

    public String getLikeCount2() {
        // A missing or empty like count shows as "0".
        return getReply() != null && !TextUtils.isEmpty(getReply().getLikeCount()) ? getReply().getLikeCount() : "0";
    }

    public int getReplyColor(Context context, boolean liked) {
        return liked ? context.getResources().getColor(R.color.palette_orange) : context.getResources().getColor(R.color.palette_gray);
    }

    public void addComment(ReplyViewModel vm, String writerId, String writerName, String replyeeId, String replyeeName) {
        // New comments go to the front of the list at index 0; a null list is replaced by a new
        // one holding only this comment.
        CommentSimpleViewModel comment = new CommentSimpleViewModel(replyeeId, writerId, writerName, replyeeName);

        if (this.comments == null) {
            this.comments = new ArrayList<>();
            this.comments.add(comment);
        } else {
            this.comments.add(0, comment);
        }
        setComments(this.comments);

        // The count is read from this object's reply and written to vm's reply, which must be
        // non-null.
        vm.getReply().setComments_count(computeCommentCount(true));
    }

    public void removeComment(ReplyViewModel vm, int position) {
        // position must be a valid index into comments, which must be non-null.
        this.comments.remove(position);
        setComments(this.comments);

        vm.getReply().setComments_count(computeCommentCount(false));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
