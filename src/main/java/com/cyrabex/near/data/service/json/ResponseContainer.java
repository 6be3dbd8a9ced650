/*
 * Common response fields, respcd and respmsg, inherited by ResponseDataWrapper, BizCircle,
 * OrderToken and PaySuccessInfo.
 */
package com.cyrabex.near.data.service.json;

public class ResponseContainer {
    public String respcd;
    public String respmsg;
}
