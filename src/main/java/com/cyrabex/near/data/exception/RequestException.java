/*
 * Unchecked, so callers need no throws clause. Neither constructor passes its text to
 * RuntimeException, so getMessage() returns null; read getErrorMsg() instead.
 */
package com.cyrabex.near.data.exception;

public class RequestException extends RuntimeException{

    private String mErrorMessage = "";
    /**
     * Remains "" when the one-argument constructor is used.
     */
    private String mErrorCode = "";

    public RequestException(String errorMsg) {
        mErrorMessage = errorMsg;
    }

    public RequestException(String errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMessage = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMessage;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
