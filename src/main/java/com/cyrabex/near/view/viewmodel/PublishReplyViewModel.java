/*
 * Plain mutable holder for text, identifiers, a Uri and a selection flag, filled through setters
 * and read through getters.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;

public class PublishReplyViewModel {

    private String title;
    /**
     * content, tag and summary start as empty strings, while the other String fields start as null
     * until set.
     */
    private String content = "";
    private String tag = "";
    private String replyId;
    private Uri imageUri;
    private boolean selected = false;
    private String summary = "";
    private String shopName;
    private Uri avatarUri;
    private String address;
    private String phone;
    private String time;
    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * Returns the Uri stored by setAvatarUri, since that setter writes this field.
     */
    public Uri getImageUri() {
        return imageUri;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Only changes this item's flag; nothing here enforces a single selection across items.
        this.selected = selected;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAvatarUri(Uri avatarUri) {
        // Stores into imageUri, not avatarUri, so the value is read back through getImageUri.
        this.imageUri = avatarUri;
    }

    public String getShopName() {
        return this.shopName;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
