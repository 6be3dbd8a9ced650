package com.blueware.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the blueware agent's instrumentation wrapper (not served): it hands on to the
 * wrapped call.
 */
public class JSONObjectInstrumentation {
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
