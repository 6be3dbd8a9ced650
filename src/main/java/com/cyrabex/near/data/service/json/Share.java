/*
 * Share content with an id, title, description, image URL, content URL, and frame title and
 * content, all read through getters. getDes returns desc and getPic_url returns image_url, so go
 * by the field names when the keys change.
 */
package com.cyrabex.near.data.service.json;

public class Share {

	private String id;
	private String title;
	private String desc;
	private String image_url;
	private String content_url;
	private String frame_content;
	private String frame_title;

	public String getId() {
		return this.id;
	}

	public String getTitle() {
		return this.title;
	}

	public String getDes() {
		return this.desc;
	}

	public String getPic_url() {
		return this.image_url;
	}

	public String getContent_url() {
		return this.content_url;
	}

	public String getFrame_content() {
		return this.frame_content;
	}

	public String getFrame_title() {
		return this.frame_title;
	}
}
