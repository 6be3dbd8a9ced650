/*
 * Holds one comment: its writter and replyee users, text, publish time, comment id and server
 * time. Every field has a getter, and every field but server_time also has a setter. server_time
 * therefore keeps whatever value was bound into the object, and a comment built through the
 * setters leaves it null.
 */
package com.cyrabex.near.data.service.json;

public class CommentSimple {
	private User writter;
	private User replyee;
	private String text;
	private String publish_time;
	private String comment_id;
	private String server_time;

	public String getText() {
		return this.text;
	}

	public String getPublish_time() {
		return this.publish_time;
	}

	public User getWritter() {
		return this.writter;
	}

	public User getReplyee() {
		return this.replyee;
	}

	public String getComment_id() {
		return this.comment_id;
	}

	public void setWritter(User writter) {
		this.writter = writter;
	}

	public void setReplyee(User replyee) {
		this.replyee = replyee;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public String getServer_time() {
		return server_time;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
}
