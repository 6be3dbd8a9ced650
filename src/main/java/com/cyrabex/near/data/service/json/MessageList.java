/*
 * Wraps messages, a list of MessageSimple, both as a public field and through getMessages, which
 * returns the same list.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class MessageList {
	public List<MessageSimple> messages;

	public List<MessageSimple> getMessages() {
		return this.messages;
	}

}
