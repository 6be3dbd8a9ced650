/*
 * Turns a Message from the response listener into one of four callbacks. A what of 1 whose Bundle
 * holds json_return is sorted by respCode: "0000" hands msg.obj to onSuccess as the result map,
 * any other non-null code goes to onError with the code and message, and a missing code goes to
 * onEmpty. Any other what calls onFailure(null), and onError and onEmpty fall through to onFailure
 * unless a subclass overrides them.
 */
package com.cyrabex.sdk.network.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyrabex.sdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class NormalHandler extends Handler {
   @Override
    public void handleMessage(Message msg) {
        Bundle b=msg.getData();
        switch (msg.what) {
            // 1: 返回数据已解析
            case 1:
                // A what of 1 without a json_return key produces no callback at all.
                if (b != null && b.containsKey("json_return")) {
                    String respCode= b.getString("respCode");
                    String errMsg = b.getString("resperr");
                    if(respCode!=null&&respCode.equals("0000")){
                        HashMap<String,Object> map=(HashMap<String,Object>)msg.obj;
                        Logger.logDebug("handle中的map"+map);
                        onSuccess(map);
                    }else {
                        if(respCode!=null){
                            HashMap<String,String> errorMap=new HashMap<String,String>();
                            errorMap.put("respCode",respCode);
                            errorMap.put("resperr",errMsg);
                            onError(errorMap);
                        }else {
                            onEmpty();
                        }
                    }
                }
                break;
            default:
            	onFailure(null);
                break;
        }
    }
    
    /**
     *
     *respcd为0000
     */
    abstract public  void onSuccess(Map<String, Object> map);
    
    /**
     *
     *其他respcd
     */
    public void onError(Map<String, String> map){
    	onFailure(map);
    }
    
    /**
     *
     *respcd为空
     */
    public void onEmpty(){
    	onFailure(null);
    }
    
    /**
     *
     *请求失败
     */
    abstract public  void onFailure(Map<String, String> map);
}
