/*
 * User data with id, nickname and avatar; avatar is exposed as getUserImage and setUserImage, and
 * user_id as getUserId and setUserId.
 */
package com.cyrabex.near.data.service.json;

public class User {
	private String user_id;
	private String nickname;
	private String avatar;

	public String getUserId() {
		return user_id;
	}

	public void setUserId(String user_id) {
		this.user_id = user_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserImage() {
		return avatar;
	}

	public void setUserImage(String avatar) {
		this.avatar = avatar;
	}
}
