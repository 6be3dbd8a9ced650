/*
 * Adds a generic data payload to respcd and respmsg. Each UserService call fixes T, for example
 * LoginAuthCode for getAuthCode.
 */
package com.cyrabex.near.data.service.json;

public class ResponseDataWrapper<T> extends ResponseContainer {
    public T data;
}
