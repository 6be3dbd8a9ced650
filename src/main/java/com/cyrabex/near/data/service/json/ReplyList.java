/*
 * Wraps posts as a list of Reply plus a post_count int. getReplys returns the list itself, and
 * post_count is stored apart from the list size.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class ReplyList extends NearJson {
	private int post_count;
	List<Reply> posts;

	public List<Reply> getReplys() {
		return this.posts;
	}

	public int getPost_count() {
		return post_count;
	}
}
