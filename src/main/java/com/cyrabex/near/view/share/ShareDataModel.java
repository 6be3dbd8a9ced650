/*
 * Holds the content of one share: a title, the text, an image URL, the link opened on click, and
 * optional thumbnail bytes. It is Serializable so that the whole model can travel as an Intent
 * extra, as the Weibo share path sends it.
 */
package com.cyrabex.near.view.share;

import java.io.Serializable;
import java.util.Arrays;

public class ShareDataModel implements Serializable {
    /**
     * Null until set. The Weibo share path fills it with the encoded 120x120 thumbnail just before
     * starting its activity.
     */
    private byte[] imageData;
    private String imageUrl;//分享的图片链接
    private String shareTitle;//分享标题
    private String shareString;//分享的文字内容
    private String clickLink;//点击后跳转的链接地址

    public String getShareString() {
        return shareString;
    }

    public void setShareString(String shareString) {
        this.shareString = shareString;
    }

    public String getClickLink() {
        return clickLink;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Prints every byte of imageData, so the output grows with the thumbnail size.
        return "ShareDataModel{" +
                "imageData=" + Arrays.toString(imageData) +
                ", imageUrl='" + imageUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareString='" + shareString + '\'' +
                ", clickLink='" + clickLink + '\'' +
                '}';
    }
}
