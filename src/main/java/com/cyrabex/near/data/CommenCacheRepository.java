/*
 * Caches objects as JSON text in files. save serializes a value with the shared Gson through
 * GsonInstrumentation and writes it with FileUtils under the given folder and file name. load
 * reads that text back and deserializes it into the given Type. Both methods use the one Gson
 * instance created in the constructor.
 */
package com.cyrabex.near.data;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.cyrabex.near.data.utils.FileUtils;

import java.lang.reflect.Type;

public class CommenCacheRepository {

    Gson gson = null;

    public CommenCacheRepository() {
        gson = new Gson();
    }

    public boolean save(String folder, String fileName, Object value) {
        String vaStr = null;
        if(!(gson instanceof Gson)) {//非Gson实例时直接序列化，否则交给GsonInstrumentation
            vaStr = gson.toJson(value);
        } else {
            vaStr = GsonInstrumentation.toJson(gson,value);
        }
        // The full JSON is printed to standard output on every save, so large values produce large
        // output.
        System.out.println("存储缓存------>" + vaStr);
        // The boolean from FileUtils.writeFile is passed back unchanged as the success flag.
        return FileUtils.writeFile(vaStr,folder,fileName);
    }

    /**
     * The Type must describe what was saved, including generic parameters, because Gson uses it to
     * rebuild the object.
     */
    public Object load(String folder, String fileName, Type type) {
        String vaStr = FileUtils.readFile(folder, fileName);
        System.out.println("读取缓存------>" + vaStr);
        Object obj = null;
        // With no braces, this check governs the whole if/else below: when the file text is empty,
        // nothing is parsed and null is returned.
        if(!"".equals(vaStr)) //为空不做转化
        if(!(gson instanceof Gson)) {//非Gson实例时直接反序列化，否则交给GsonInstrumentation
            obj = gson.fromJson(vaStr,type);
        } else {
            obj = GsonInstrumentation.fromJson(gson,vaStr,type);
        }
        return obj;
    }

}
