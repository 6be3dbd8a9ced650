/*
 * Read-only topic data: id, title, description, the author User, a SpecialCellingItem and its
 * GoodsSaleInfo. Fields are private with getters and no setters, so outside this class they can be
 * filled only reflectively.
 */
package com.cyrabex.near.data.service.json;

public class Topic {
	private String topic_id;
	private String title;
	private String description;
	private User user;
	private SpecialCellingItem item;
	private GoodsSaleInfo sale_info;

	public String getTopic_id() {
		return topic_id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public User getUser() {
		return user;
	}

	public SpecialCellingItem getItem() {
		return item;
	}

	public GoodsSaleInfo getSale_info() {
		return sale_info;
	}
}
