/*
 * Stores any object as JSON text in a file chosen by dir and name, and rebuilds it from the file's
 * first line using a Type supplied by the caller. Both methods share one Gson instance, which is
 * created in the constructor.
 */
package com.cyrabex.near.data;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.cyrabex.near.data.utils.FileUtils;

import java.lang.reflect.Type;

public class CommonCacheRepository{
    
    Gson gson = null;
    public CommonCacheRepository(){
        gson = new Gson();    
    }
    
    public boolean saveCache(String dir, String name, Object info){
        String json = null;
        // The instanceof test holds whenever gson is non-null, so serialization goes through
        // GsonInstrumentation.
        if(gson instanceof Gson){
            json = GsonInstrumentation.toJson(gson, info);
        }else{
            json = gson.toJson(info);
        }
        
        System.out.println("存储缓存------>"+json);
        return FileUtils.writeFile(json, dir, name);
    }
    
    public Object loadCache(String dir, String name, Type type){
        Object info = null;
        // Only the first line is read, so the cache must be single-line JSON, which Gson produces
        // by default.
        String json = FileUtils.readFirstLine(dir, name);
        System.out.println("读取缓存------>"+json);
        // An empty first line leaves info null.
        if(!"".equals(json)){
            if(gson instanceof Gson){
                info = GsonInstrumentation.fromJson(gson, json, type);
            }else{
                info = gson.fromJson(json, type);
            }
        }
        return info;
    }
}
