/*
 * Presents one comment: its writer, the user it answers, its text, avatar and relative publish
 * time, plus clickable styled text for display. Both span builders choose between a reply form and
 * a writer-only form. The reply form is used when a replyee exists whose id differs from the given
 * userId; buildReplySpan then marks both nicknames clickable and colours three characters between
 * them. The second constructor makes a local comment for a newly posted entry, taking the writer
 * from the app's stored user config and stamping the current time.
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
import com.cyrabex.near.data.service.json.User;
import com.cyrabex.near.utils.DataConverter;
import com.cyrabex.near.utils.DateUtil;
import com.cyrabex.near.utils.ImageUtils;

public class CommentSimpleViewModel extends NearViewModel{

    private CommentSimple commentSimple;

    public CommentSimpleViewModel(CommentSimple commentSimple) {
        this.commentSimple = commentSimple;
    }

    public CommentSimple getCommentSimple() {
        return commentSimple;
    }

    public void setCommentSimple(CommentSimple commentSimple) {
        this.commentSimple = commentSimple;
    }

    public User getWriter() {
        return commentSimple != null ? commentSimple.getWritter() : null;
    }

    public User getReplyee() {
        return commentSimple != null ? commentSimple.getReplyee() : null;
    }

    /**
     * Null when the writer or its image key is missing. Otherwise ImageUtils turns the key into a
     * full URL with "_avatar", which is parsed into a Uri.
     */
    public Uri getAvatarUri() {
        return getWriter() != null && !TextUtils.isEmpty(getWriter().getUserImage())
                ? Uri.parse(ImageUtils.getInstance().getImageUrl(getWriter().getUserImage(), "_avatar")) : null;
    }

    public String getText() {
        return commentSimple != null && !TextUtils.isEmpty(commentSimple.getText()) ? commentSimple.getText() : "";
    }

    /**
     * Reply form example: with writer "A", replyee "B" and a userId that is not B's id,
     * comment_tv_reply is filled with A and B. If the replyee is the given user, only the writer's
     * nickname is shown. Returns null when there is no writer. A replyee with a null id throws on
     * equals.
     */
    public SpannableString buildReplyTextForUser(Context context, int colorId, String userId) {

        if (getReplyee() != null && !getReplyee().getUserId().equals(userId) && getWriter() != null) {
            return buildReplySpan(context, colorId, formatTwoStrings(R.string.comment_tv_reply, getWriter().getNickname(), getReplyee().getNickname()));
        } else if (getWriter() != null) {
            return buildWriterSpan(context, colorId, getWriter().getNickname());
        }
        return null;
    }

    /**
     * Makes the same choice as buildReplyTextForUser but adds the comment text after " : ". The
     * writer-only form gives "A : hello"; in the reply form the text follows the replyee's
     * nickname.
     */
    public SpannableString buildCommentText(Context context, String userId, int colorId) {
        if (getReplyee() != null && !getReplyee().getUserId().equals(userId) && getWriter() != null) {
            return buildReplySpan(context, colorId, formatTwoStrings(R.string.comment_tv_reply, getWriter().getNickname(), getReplyee().getNickname()+" : "+getText()));
        } else if (getWriter() != null) {
            return buildWriterSpan(context, colorId, getWriter().getNickname()+" : "+getText());
        }
        return null;
    }

    /**
     * Only the writer's nickname is made clickable, linked to the writer's id; the rest of
     * fullText stays plain.
     */
    private SpannableString buildWriterSpan(Context context, int colorId, String fullText) {
        return  DataConverter.createClickableSpan(context, fullText, getWriter().getNickname(), 0, getWriter().getUserId(), colorId);
    }

    /**
     * Builds one spannable over the whole text and layers spans on it in order: writer nickname,
     * then the gray middle, then replyee nickname. The callers check getWriter and getReplyee for
     * null before calling.
     */
    private SpannableString buildReplySpan(Context context, int colorId, String fullText) {
        SpannableString fullSpan = DataConverter.toSpannable(fullText);
        String firstPartText = getWriter().getNickname();
        if (!TextUtils.isEmpty(firstPartText)) {
            DataConverter.setClickableSpans(fullSpan, context, fullText, firstPartText, 0, getWriter().getUserId(), colorId);
        }
        // gray out the three characters following the writer's nickname
        int replyStart = (firstPartText != null ? firstPartText.length() : 0)+1;
        // With nickname "Amy", replyStart is 4, so characters 4 to 7 take palette_gray. The +1
        // leaves the one character right after the nickname unstyled.
        DataConverter.setClickableSpan(fullSpan, context, replyStart, replyStart +3, -1, "", context.getResources().getColor(R.color.palette_gray));
        String lastPartText = getReplyee().getNickname();
        if (!TextUtils.isEmpty(lastPartText)) {
            DataConverter.setClickableSpans(fullSpan, context, fullText, lastPartText, 0, getReplyee().getUserId(), colorId);
        }
        return fullSpan;
    }

    /**
     * Formats publish_time relative to the comment's own server_time through DataConverter; gives
     * "" when there is no publish time.
     */
    public String getPublishTimeText() {
        return commentSimple != null && !TextUtils.isEmpty(commentSimple.getPublish_time()) ? DataConverter.formatRelativeDate(commentSimple.getPublish_time() ,true, commentSimple.getServer_time()) : "";
    }

    /**
     * Compares the writer's id string with the stored numeric user id as text, so 42 matches "42"
     * but not "042".
     */
    public boolean isSelfComment() {
        int id = NearApplication.getInstance().getAppConfigDataEngine().getUserId();
        return getWriter() != null && getWriter().getUserId()!=null && getWriter().getUserId().equals(String.valueOf(id));
    }

    //如果为新增的评论对象，则通过该构造函数构造评论
    public CommentSimpleViewModel(String ss,String replyeeId,String replyeeNickName,String comment_id) {
        // Builds a fresh CommentSimple from the parameters: ss becomes the text, comment_id the
        // id, and the publish time is the current time in yyyy-MM-dd HH:mm:ss.
        CommentSimple commentSimple = new CommentSimple();
        commentSimple.setComment_id(comment_id);
        commentSimple.setText(ss);
        commentSimple.setPublish_time(DateUtil.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        User user = new User();
        // The numeric id from app config is stored as a string, the same form isSelfComment
        // compares against, so a comment made here counts as the user's own.
        user.setUserId(String.valueOf(NearApplication.getInstance().getAppConfigDataEngine().getUserId()));
        user.setNickname(NearApplication.getInstance().getAppConfigDataEngine().getUserName());
        user.setUserImage(NearApplication.getInstance().getAppConfigDataEngine().getUserAvatar());
        commentSimple.setWritter(user);

        // The replyee gets only an id and a nickname, no image.
        User replyee = new User();
        replyee.setUserId(replyeeId);
        replyee.setNickname(replyeeNickName);
        commentSimple.setReplyee(replyee);
        // Goes through the setter so the object lands in the same field the other constructor
        // fills.
        setCommentSimple(commentSimple);

    }

}
