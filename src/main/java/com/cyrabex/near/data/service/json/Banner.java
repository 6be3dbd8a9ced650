/*
 * Carries one banner's image URL, click URL, topic id and hoplink as plain strings. It implements
 * Serializable so a Banner can be serialized on its own, and toString quotes each value.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;

public class Banner implements Serializable {
    public String img_url;
    public String click_url;
    public String topic_id;
    public String hoplink;

    @Override
    public String toString() {
        return "Banner{" + "img_url='" + img_url + '\'' + ", click_url='"
                + click_url + '\'' + ", topic_id='" + topic_id + '\''
                + ", hoplink='" + hoplink + '\'' + '}';
    }
}
