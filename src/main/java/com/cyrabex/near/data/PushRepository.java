/*
 * Binds or unbinds a push token for a company token through PushService, reporting success as a
 * boolean.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.PushService;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

public class PushRepository {

	private PushService pushService;

	public PushRepository(PushService pushService){
		this.pushService = pushService;
	}

	public boolean bindPush(String companyToken, int isBind, String pushToken, String pushType)throws RequestException{

		// isBind is forwarded as an int together with the push token and its type.
		ResponseDataWrapper<ResponseContainer> wrapper = pushService.bind(companyToken, isBind, pushToken, pushType);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		// Returns true only on "0000", and the response payload is discarded; any failure throws,
		// so false is never returned.
		return true;
	}
}
