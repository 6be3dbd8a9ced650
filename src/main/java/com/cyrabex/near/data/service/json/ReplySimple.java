/*
 * One post with an id, image, text, publish time, like count, liked flag, comment count and inline
 * comments. Getter names differ from the fields, such as getReplyId for post_id and getliked for
 * has_liked. like_count, has_liked, comments and comments_count have setters, so a caller can
 * update like and comment state in place. Both counts are strings, so an update writes the new
 * count as text, for example "5" to "6".
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class ReplySimple {
	private String post_id;
	private String image;
	private String text;
	private String publish_time;
	private String like_count;
	private int has_liked;// 0-没赞过 1-赞过
	private String comments_count;
	private List<CommentSimple> comments;

	public String getReplyId() {
		return post_id;
	}

	public String getReplyImage() {
		return image;
	}

	public String getReplyContent() {
		return text;
	}

	public String getPublishTime() {
		return publish_time;
	}

	public String getLikeCount() {
		return this.like_count;
	}

	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}

	public int getliked() {
		return this.has_liked;
	}

	public void setliked(int has_liked) {
		this.has_liked = has_liked;
	}

	public String getComments_count() {
		return this.comments_count;
	}

	public List<CommentSimple> getComments() {
		return this.comments;
	}

	public void setComments(List<CommentSimple> comments) {
		this.comments = comments;
	}

	public void setComments_count(String comments_count) {
		this.comments_count = comments_count;
	}
}
