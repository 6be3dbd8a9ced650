/*
 * One in-app notification as a mutable bean. It holds ids for the message, topic, post and
 * comment, the display text and image, the users involved, and the routing fields actiontype, url,
 * activity_id and act. Fields are package-private, so classes in this package can reach them
 * directly while other code uses the accessors. msg_id, post_img, users, comment_id and
 * comment_content have getters only, so only field-level binding or code in this package can set
 * them. Every other field has both a getter and a setter.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class MessageSimple extends NearJson {
	String msg_id;
	int type;
	String content;
	String topic_id;
    int topic_type;
	String topic_name;
	String post_id;
	String post_img;
	String timestamp;
	/**
	 * getUsers returns this list itself, so changes made through it change this message, and it is
	 * null when unset.
	 */
	List<User> users;
    String comment_id;
    String comment_content;
    int actiontype;//用户入驻的意见反馈类型的消息会有这个字段
    String url;//折扣信息相关的消息会有这个字段
    /**
     * Like every unset int here, an absent activity_id reads 0.
     */
    int activity_id;//用于标识未来圈通知是属于哪个活动，还是属于旧的近了
    String act;//用于表示当前点击通知本地的处理方式，可能是跳转至公众号文章，折扣详情或者登录

    public int getTopic_type() {
        return topic_type;
    }

    public int getActiontype() {
        return actiontype;
    }

    public String getUrl() {
        return url;
    }

    public void setTopic_name(String topic_name){
		this.topic_name = topic_name;
	}

	public void setContent(String content){
		this.content = content;
	}

	public void setType(int type){
		this.type = type;
	}

	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}

	public String getMsg_id() {
		return msg_id;
	}

	public int getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public String getTopic_name() {
		return topic_name;
	}

	public String getPost_id() {
		return post_id;
	}

	public String getPost_img() {
		return post_img;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public List<User> getUsers() {
		return users;
	}

    public String getComment_id() {
        return comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }


    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }


}
