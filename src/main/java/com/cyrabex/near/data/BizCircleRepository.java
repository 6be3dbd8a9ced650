/*
 * Wraps BizCircleService for three lookups: the circle at a coordinate, the city list, and a paged
 * list of circles for one city. Each method makes one service call and compares respcd with
 * "0000". On a mismatch it throws RequestException with only the server message; on a match it
 * returns the payload as received.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.BizCircleService;
import com.cyrabex.near.data.service.json.BizCircleGroup;
import com.cyrabex.near.data.service.json.CityGroup;
import com.cyrabex.near.data.service.json.MyBizCircle;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

public class BizCircleRepository {

	private BizCircleService bizCircleService;

	public BizCircleRepository(BizCircleService bizCircleService){
		this.bizCircleService = bizCircleService;
	}

	/**
	 * Longitude and latitude arrive as strings and go straight to the service in that order, with
	 * no parsing or range check here.
	 */
	public MyBizCircle fetchLocateCircle(String longitude, String latitude) throws RequestException{

		ResponseDataWrapper<MyBizCircle> wrapper = bizCircleService.getLocateCircle(longitude, latitude);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public CityGroup fetchCitys() throws RequestException{

		ResponseDataWrapper<CityGroup> wrapper = bizCircleService.getCitys();
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * page and pageSize are forwarded as given, so their starting index and limits are set by the
	 * service.
	 */
	public BizCircleGroup fetchAreaCircles(String cityId, int page, int pageSize) throws RequestException{

		ResponseDataWrapper<BizCircleGroup> wrapper = bizCircleService.getAreaCircles(cityId, page, pageSize);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}
}
