/*
 * One push notification's payload: id, type, link, act, title, content, logo, sound, and topic,
 * post, comment and activity references. Every field is private with a getter and has no setter or
 * constructor, so only a field-writing binder can fill it. Unset ints read 0 and unset strings
 * read null. It repeats many MessageSimple fields under the same names, such as topic_type,
 * comment_id, comment_content, activity_id and act.
 */
package com.cyrabex.near.data.service.json;

public class PushMessage {
    private int id;
    private int type;
    private String link;
    private String act;
    private String title;
    private String content;
    private String logo;
    private String sound;
    private String topic_id;
    private int topic_type;
    private String post_id;
    private String comment_id;
    private String comment_content;
    private int activity_id;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getAct() {
        return act;
    }

    public String getLogo() {
        return logo;
    }

    public String getSound() {
        return this.sound;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getActivity_id() {
        return activity_id;
    }
}
