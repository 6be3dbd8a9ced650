/*
 * Groups one post's comment data: the post as ReplySimple, a User, a ShopSimple, a list of
 * CommentSimple and a comments_count string. The fields are private and have getters only, so only
 * field-level reflection, as JSON binders use, can fill them.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class CommentDetail extends NearJson {
	private String comments_count;
	private List<CommentSimple> comments;
	private ReplySimple post;
	private User user;
	private ShopSimple shop;

	public String getComments_count() {
		return comments_count;
	}

	public List<CommentSimple> getComments() {
		return comments;
	}

	public ReplySimple getPost() {
		return post;
	}

	public User getUser() {
		return user;
	}

	public ShopSimple getShop() {
		return shop;
	}
}
