/*
 * Lists, publishes, votes on, cancels and deletes replies, and gets image upload tokens, through
 * ReplyService. Each method makes one service call and compares respcd with "0000". A failure
 * throws RequestException with both the code and the message. A success returns the payload
 * unchanged, mostly a generic ResponseContainer.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.ReplyService;
import com.cyrabex.near.data.service.json.ReplyList;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.UploadToken;

public class ReplyRepository {

	private ReplyService replyService;

	public ReplyRepository(ReplyService replyService){
		this.replyService = replyService;
	}

	/**
	 * The location is sent as floats, longitude before latitude, along with filter, refer and
	 * page.
	 */
	public ReplyList fetchReplyList(float longitude, float latitude, String filter, String refer, int page) throws RequestException{

		ResponseDataWrapper<ReplyList> wrapper = replyService.getReplyList(longitude, latitude, filter, refer, page);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * The content, shopId, refer and box are forwarded in that order, and none is checked here.
	 */
	public ResponseContainer publishReply(String replyContent, String shopId, String refer, String box) throws RequestException{

		ResponseDataWrapper<ResponseContainer> wrapper = replyService.publishReply(replyContent, shopId, refer, box);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * isup is forwarded as an int flag for the given shopId.
	 */
	public ResponseContainer upReply(String shopId, int isup) throws RequestException{

		ResponseDataWrapper<ResponseContainer> wrapper = replyService.upReply(shopId, isup);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * Cancelling is keyed by shopId alone, as deleteReply is.
	 */
	public ResponseContainer cancelReply(String shopId) throws RequestException{

		ResponseDataWrapper<ResponseContainer> wrapper = replyService.cancelReply(shopId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * imgSize and imgType are sent as strings, and the UploadToken payload is returned for the
	 * later upload.
	 */
	public UploadToken fetchUploadToken(String imgSize, String imgType) throws RequestException{

		ResponseDataWrapper<UploadToken> wrapper = replyService.getUploadToken(imgSize, imgType);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * Deleting is keyed by shopId alone, and the container is returned on success.
	 */
	public ResponseContainer deleteReply(String shopId) throws RequestException{

		ResponseDataWrapper<ResponseContainer> wrapper = replyService.deleteReply(shopId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
}
