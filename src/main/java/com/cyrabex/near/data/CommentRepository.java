/*
 * Lists, replies to and deletes comments through CommentService, unwrapping each response.
 * Failures raise RequestException carrying both respcd and respmsg, so callers can branch on the
 * server code. RequestException must be unchecked, because deleteComment throws it without
 * declaring it.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.CommentService;
import com.cyrabex.near.data.service.json.CommentDetail;
import com.cyrabex.near.data.service.json.CommentSimple;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

public class CommentRepository {

	private CommentService commentService;

	public CommentRepository(CommentService commentService){
		this.commentService = commentService;
	}

	/**
	 * The location is sent as floats, longitude before latitude, while filter, refer and page pass
	 * through unchanged.
	 */
	public CommentDetail fetchCommentList(float longitude, float latitude, String filter, String refer, int page) throws RequestException{

		ResponseDataWrapper<CommentDetail> wrapper = commentService.getCommentList(longitude, latitude, filter, refer, page);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * needId is forwarded as an int, and the reply content is not validated before it is sent.
	 */
	public CommentSimple replyComment(String shopId, String commentId, String replyContent, int needId) throws RequestException{

		ResponseDataWrapper<CommentSimple> wrapper = commentService.replyComment(shopId, commentId, replyContent, needId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	public ResponseContainer deleteComment(String commentId){

		// The commentId alone identifies what to delete, and the service's container is returned
		// only on "0000".
		ResponseDataWrapper<ResponseContainer> wrapper = commentService.deleteComment(commentId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
}
