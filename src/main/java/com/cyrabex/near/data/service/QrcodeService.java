/*
 * Sends scanned QR content as the qrcode_content query value, which Retrofit URL-encodes, and
 * returns a QrcodeOperate payload.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.QrcodeOperate;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface QrcodeService {

    @GET("/qrcode_operate")
    public ResponseDataWrapper<QrcodeOperate> getQrcodeOperate(@Query("qrcode_content") String qrcode_content);
}
