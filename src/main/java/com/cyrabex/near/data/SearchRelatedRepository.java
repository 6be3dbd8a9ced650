/*
 * Searches shops for bill payment through SearchRelatedService and returns only the
 * discount_stores list from the ShopList payload.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.SearchRelatedService;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.data.service.json.ShopSimple;

import java.util.List;

public class SearchRelatedRepository {

	private SearchRelatedService searchRelatedService;

	public SearchRelatedRepository(SearchRelatedService searchRelatedService){
		this.searchRelatedService = searchRelatedService;
	}

	/**
	 * The location goes to the service twice, as strings latitude and longitude and as ints lat
	 * and lon, in this order; page is a String.
	 */
	public List<ShopSimple> searchForPayBill(String latitude, String longitude, String order_by, String keyword, int lat, int lon, String page) throws RequestException{

		ResponseDataWrapper<ShopList> wrapper = searchRelatedService.searchForPayBill(latitude, longitude, order_by, keyword, lat, lon, page);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		// A "0000" response without data makes this line throw NullPointerException.
		return wrapper.data.getDiscount_stores();
	}



}
