/*
 * Sends a scanned URL to QrcodeService and returns the operation the server describes, throwing
 * RequestException with only the message when the code is not "0000".
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.QrcodeService;
import com.cyrabex.near.data.service.json.QrcodeOperate;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

public class QrcodeRepository {

	private QrcodeService qrcodeService;

	public QrcodeRepository(QrcodeService qrcodeService){
		this.qrcodeService = qrcodeService;
	}

	/**
	 * The url string is forwarded unchanged, with no parsing before the call.
	 */
	public QrcodeOperate fetchQrcodeOperate(String url) throws RequestException {

		ResponseDataWrapper<QrcodeOperate> wrapper = qrcodeService.getQrcodeOperate(url);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}
}
