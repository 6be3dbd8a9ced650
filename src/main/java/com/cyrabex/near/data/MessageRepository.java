/*
 * Fetches one page of messages of a given type and returns only the list inside the response,
 * dropping the MessageList wrapper.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.MessageService;
import com.cyrabex.near.data.service.json.MessageList;
import com.cyrabex.near.data.service.json.MessageSimple;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import java.util.List;

public class MessageRepository {

	private MessageService messageService;

	public MessageRepository(MessageService messageService){
		this.messageService = messageService;
	}

	public List<MessageSimple> fetchMessageList(int page, int pageSize, int type) throws RequestException{

		ResponseDataWrapper<MessageList> wrapper = messageService.getMessageList(page, pageSize, type);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		// If a "0000" response carries no data, wrapper.data is null and this line throws
		// NullPointerException.
		return wrapper.data.getMessages();
	}
}
