/*
 * Pairs a User and a ShopSimple with a ReplySimple; the ReplySimple sits in a field named post but
 * is read and written through getReply and setReply.
 */
package com.cyrabex.near.data.service.json;

public class Reply {
	private User user;
	private ShopSimple shop;
	private ReplySimple post;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public ShopSimple getShop() {
		return shop;
	}

	public void setShop(ShopSimple shop) {
		this.shop = shop;
	}

	public ReplySimple getReply() {
		return post;
	}

	public void setReply(ReplySimple post) {
		this.post = post;
	}
}
