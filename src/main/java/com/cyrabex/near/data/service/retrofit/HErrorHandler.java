/*
 * Turns each Retrofit failure into a RequestException whose user-facing message is picked by error
 * kind, printing the cause text, HTTP status and chosen message to standard output along the way.
 */
package com.cyrabex.near.data.service.retrofit;

import com.cyrabex.near.data.exception.RequestException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class HErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        // Defaults for errors without a cause or response: empty text and status -1, which can
        // never match 408.
        String errorType = "";
        int errorCode = -1;
        if (retrofitError.getCause() != null) {
            errorType = retrofitError.getCause().toString();
            System.out.println("errorType------->"+errorType);

        }
        if (retrofitError.getResponse() != null) {
            errorCode = retrofitError.getResponse().getStatus();
            System.out.println("cause.getResponse().getStatus()------->"+errorCode);

        }
        // Generic message used if the switch assigns nothing.
        String shownMsg = "获取数据失败，请稍后重试";
        switch (retrofitError.getKind()) {
            case CONVERSION:
                shownMsg = "数据出错，请刷新页面！";
                break;
            case HTTP:
                shownMsg = "当前访问人数过多，请稍后再试试！";
                break;
            case NETWORK:
                // A timeout is detected from the cause's text, so a 408 status or a
                // SocketTimeoutException gives the poor-network message, while other network
                // failures get the no-network message.
                boolean sock = errorType.contains("SocketTimeoutException");
                if(errorCode==408 || sock == true){
                    shownMsg = "当前网络较差，请切换其他网络或重新进入！";
                    break;
                }else {
                    shownMsg = "当前无法访问网络，请检查网络设置！";
                }
                break;
            case UNEXPECTED:
                shownMsg = "未知的网络异常哦";
                break;
        }
        System.out.println("shownMsg----------->"+shownMsg);
        return new RequestException(shownMsg);

    }
}
