/*
 * Fetches the shops near a topic through ShopService and returns only the shops list from the
 * response.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.ShopService;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.data.service.json.ShopSimpleList;

import java.util.List;

public class ShopRepository {

	private ShopService shopService;

	public ShopRepository(ShopService shopService){
		this.shopService = shopService;
	}

	/**
	 * lon and lat are ints, forwarded longitude first along with topicId.
	 */
	public List<ShopSimple> fetchTopicNearShops(String topicId, int lon, int lat) throws RequestException{

		ResponseDataWrapper<ShopSimpleList> wrapper = shopService.getTopicNearShops(topicId, lon, lat);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		// Only the shops list leaves this method, and a null data field throws
		// NullPointerException.
		return wrapper.data.getShops();
	}



}
