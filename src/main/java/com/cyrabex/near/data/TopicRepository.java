/*
 * Lists, reads and creates topics, and lists special sales and their details, through
 * TopicService. Each method compares respcd with "0000" and throws RequestException with both the
 * code and the message on failure. The list methods return the inner list fields topics and
 * sale_items instead of their wrappers.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.TopicService;
import com.cyrabex.near.data.service.json.CreateTopicResult;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.SaleDetail;
import com.cyrabex.near.data.service.json.SpecialSaleSimple;
import com.cyrabex.near.data.service.json.SpecialSaleSimpleList;
import com.cyrabex.near.data.service.json.TopicDetail;
import com.cyrabex.near.data.service.json.TopicSimple;
import com.cyrabex.near.data.service.json.TopicSimpleList;

import java.util.List;

public class TopicRepository {

	private TopicService topicService;

	public TopicRepository(TopicService topicService){
		this.topicService = topicService;
	}

	/**
	 * The location is sent as floats, longitude before latitude, then count, filter and radius.
	 */
	public List<TopicSimple> fetchTopicList(float longitude, float latitude, int count, String filter, int radius) throws RequestException{

		ResponseDataWrapper<TopicSimpleList> wrapper = topicService.getTopicList(longitude, latitude, count, filter, radius);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		// Only the topics list is returned, so a null data field throws NullPointerException.
		return wrapper.data.topics;
	}

	public TopicDetail fetchTopicDetail(String topicId) throws RequestException{

		ResponseDataWrapper<TopicDetail> wrapper = topicService.getTopicDetail(topicId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * The image goes as a string in imageStringHex together with title, geoId and a float
	 * location, and the server's CreateTopicResult is returned.
	 */
	public CreateTopicResult createTopic(String imageStringHex, String title, String geoId, float longitude, float latitude) throws RequestException{

		ResponseDataWrapper<CreateTopicResult> wrapper = topicService.createTopic(imageStringHex, title, geoId, longitude, latitude);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * Paging uses pageSize and an offset rather than a page number.
	 */
	public List<SpecialSaleSimple> fetchSpecialSaleList(String comId, int pageSize, int offset) throws RequestException{

		ResponseDataWrapper<SpecialSaleSimpleList> wrapper = topicService.getSpecialSaleList(comId, pageSize, offset);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		// Only sale_items leaves this method, dropping the SpecialSaleSimpleList wrapper.
		return wrapper.data.sale_items;
	}

	/**
	 * saleId is passed through, and the full SaleDetail payload is returned.
	 */
	public SaleDetail fetchSaleDetail(String saleId) throws RequestException{

		ResponseDataWrapper<SaleDetail> wrapper = topicService.getSaleDetail(saleId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}




}
