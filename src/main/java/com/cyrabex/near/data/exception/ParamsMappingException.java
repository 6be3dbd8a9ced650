/*
 * A RequestException whose message is fixed and whose error code stays "".
 */
package com.cyrabex.near.data.exception;

public class ParamsMappingException extends RequestException {

    public ParamsMappingException(){
        super("本地解析出错");
    }

}
