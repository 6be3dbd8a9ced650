/*
 * Reads takeout items and their categories for a company id through TakeoutService. The list query
 * returns the whole TakeoutListInfo payload, while the category query unwraps it to the atags
 * list.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.TakeoutService;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.TakeoutCategory;
import com.cyrabex.near.data.service.json.TakeoutCategoryList;
import com.cyrabex.near.data.service.json.TakeoutListInfo;

import java.util.List;

public class TakeoutRepository {

	private TakeoutService takeoutService;

	public TakeoutRepository(TakeoutService takeoutService){
		this.takeoutService = takeoutService;
	}

	/**
	 * page, peritems and aTag are forwarded as ints, so aTag can narrow the list to one category
	 * taken from fetchTakeoutCategory.
	 */
	public TakeoutListInfo fetchTakeoutList(String comId, int page, int peritems, int aTag) throws RequestException{

		ResponseDataWrapper<TakeoutListInfo> wrapper = takeoutService.getTakeoutList(comId, page, peritems, aTag);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}

	public List<TakeoutCategory> fetchTakeoutCategory(String comId) throws RequestException{

		ResponseDataWrapper<TakeoutCategoryList> wrapper = takeoutService.getTakeoutCategory(comId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		// Only the atags list is returned, and a null data field throws NullPointerException.
		return wrapper.data.atags;
	}
}
