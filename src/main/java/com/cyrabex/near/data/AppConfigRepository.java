/*
 * Fetches the app configuration through AppConfigService and unwraps the response. Any result code
 * other than "0000" becomes a RequestException that carries only the server message.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.AppConfigService;
import com.cyrabex.near.data.service.json.AppConfig;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

public class AppConfigRepository {

	private AppConfigService appConfigService;

	public AppConfigRepository(AppConfigService appConfigService){
		this.appConfigService = appConfigService;
	}

	public AppConfig fetchAppConfig() throws RequestException{

		ResponseDataWrapper<AppConfig> wrapper = appConfigService.getAppConfig();
		// A null respcd throws NullPointerException here rather than RequestException.
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}
}
