/*
 * Turns one MessageSimple notification into display pieces: time text, first user's avatar and
 * nickname, clickable message text, post image and link. Type checks use the integer from getType,
 * which is -1 when there is no message. isBasicType covers 0, 21, 22 and 25; isLikeType covers 21
 * and 25; isActionType covers 23, 24 and 26. Only the action types get an action phrase and a post
 * image. Helpers read the first entry of the users list and fall back to null or "" when it is
 * absent.
 */
package com.cyrabex.near.view.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.MessageSimple;
import com.cyrabex.near.data.service.json.User;
import com.cyrabex.near.utils.DataConverter;
import com.cyrabex.near.utils.ImageUtils;

public class MessageViewModel extends NearViewModel {

    private MessageSimple messageSimple;

    /**
     * Type codes compared against getType; as compile-time constants they can serve as switch case
     * labels.
     */
    private final int typeZero = 0;
    private final int type21 = 21;
    private final int type22 = 22;
    private final int type23 = 23;
    private final int type24 = 24;
    private final int type25 = 25;
    private final int type26 = 26;

    /**
     * Only stored and returned here, through the getter and setter.
     */
    private long readTimestamp;

    public MessageViewModel(MessageSimple message) {
        messageSimple = message;
    }

    public MessageSimple getMessageSimple() {
        return messageSimple;
    }

    public long getReadTimestamp() {
        return readTimestamp;
    }

    public void setReadTimestamp(long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }


    public String getTimeText() {
        // Relative date from the message timestamp. It passes false and "" where
        // CommentSimpleViewModel passes true and the server time.
        return messageSimple != null && !TextUtils.isEmpty(messageSimple.getTimestamp()) ? DataConverter.formatRelativeDate(messageSimple.getTimestamp(), false,"") : "";
    }

    private User getFirstUser() {
        // Null when the message, its users list or that list's first entry is missing; only index
        // 0 is ever read.
        return messageSimple != null && messageSimple.getUsers() != null && messageSimple.getUsers().size() > 0 ? messageSimple.getUsers().get(0) : null;
    }

    public Uri getAvatarUri() {
        return getFirstUser() != null && !TextUtils.isEmpty(getFirstUser().getUserImage()) ? Uri.parse(ImageUtils.getInstance().getImageUrl(getFirstUser().getUserImage(), "_avatar")) : null;
    }

    private String getFirstUserNickname() {
        return getFirstUser() != null && !TextUtils.isEmpty(getFirstUser().getNickname()) ? getFirstUser().getNickname() : "";
    }

    private String getFirstUserId() {
        return getFirstUser() != null && !TextUtils.isEmpty(getFirstUser().getUserId()) ? getFirstUser().getUserId() : "";
    }

    public SpannableString buildMessageText(Context context) {
        if (messageSimple != null) {
            // Two spaces separate the nickname from the action phrase. For example, nickname "Amy"
            // with type 23 gives "Amy  " followed by the message_tv_agree_with_you text; other
            // types give the nickname and two spaces only.
            String fullText = getFirstUserNickname() + "  " + getActionText();
            // Only the nickname at offset 0 is made clickable, linked to the first user's id.
            return DataConverter.createClickableSpan(context, fullText, getFirstUserNickname(), 0, getFirstUserId(), 0);
        }
        return null;
    }

    public String getContent() {
        // Returns getContent as is, which may be null; only a missing message gives "".
        return messageSimple != null ? messageSimple.getContent() : "";
    }

    private String getActionText() {
        String text;
        // Only the three action types map to a string via getString2; every other type, including
        // -1, gives "".
        switch (getType()) {
            case type23:
                text = getString2(R.string.message_tv_agree_with_you);
                break;
            case type24:
                text = getString2(R.string.massage_tv_comment_you);
                break;
            case type26:
                text = getString2(R.string.message_tv_reply_your_comment);
                break;
            default:
                text = "";
                break;
        }
        return  text;
    }

    public int getType() {
        return messageSimple != null ? messageSimple.getType() : -1;
    }

    //--- 类型0，21，22，25
    public boolean isBasicType() {
        // With no message, getType is -1, which falls to default and returns false.
        switch (getType()) {
            case typeZero:
            case type21:
            case type22:
            case type25:
                return true;
            default:
                return false;
        }

    }

    public boolean isTypeZero() {
        // Reads messageSimple directly instead of getType, but the result is the same: false when
        // there is no message.
        return messageSimple != null && messageSimple.getType() == typeZero;
    }

    //--- 类型21，25
    public boolean isLikeType() {
        switch (getType()) {
            case type21:
            case type25:
                return true;
            default:
                return false;
        }
    }

    //--- 类型23，24，26
    public boolean isActionType() {
        switch (getType()) {
            case type23:
            case type24:
            case type26:
                return true;
            default:
                return false;
        }
    }

    public String getTopicName() {
        // Prefixes a hash, so topic "food" gives "#food".
        return messageSimple != null ? "#" + messageSimple.getTopic_name() : "";
    }

    public Uri getPostImageUri() {
        // Only types 23, 24 and 26, the same set as isActionType, get an image; other types get
        // null even when post_img is set. The URL is built by ImageUtils with "_900".
        return messageSimple != null && !TextUtils.isEmpty(messageSimple.getPost_img()) && (messageSimple.getType() == 23 ||  messageSimple.getType() == 24 ||  messageSimple.getType() == 26) ? Uri.parse(ImageUtils.getInstance().getImageUrl(messageSimple.getPost_img(), "_900")) : null;
    }

    public boolean hasActionType() {
        // Only actiontype 1 is true.
        return messageSimple != null && messageSimple.getActiontype() == 1;
    }

    public String getUrlWithScheme() {
        String urlWithScheme = "";
        if (messageSimple != null && !TextUtils.isEmpty(messageSimple.getUrl())) {
            urlWithScheme = messageSimple.getUrl();
            if(urlWithScheme.startsWith("www")) {
                urlWithScheme = "http://" + urlWithScheme;
            }
        }

        return urlWithScheme;
    }

    public boolean isTopicType() {
        // Only topic_type 1 is true.
        return messageSimple != null && messageSimple.getTopic_type() == 1;
    }

    public String getCommentContent() {
        return messageSimple != null ? messageSimple.getComment_content() : "";
    }

    public int getActivityId() {
        // Gives 0 when there is no message.
        return messageSimple != null ? messageSimple.getActivity_id() : 0;
    }

    public String getAct() {
        // Reads the message directly, so it needs a non-null message.
        return messageSimple.getAct();
    }
}
