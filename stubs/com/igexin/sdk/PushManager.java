// Stand-in for the Getui push SDK (com.igexin, not served): the push service and its servers are
// not rebuilt. initialize gives this install a client id and hands it to the app's own receiving
// end; push stands for the push server and hands a payload to that end. Both arrive as a broadcast
// with ACTION to the app's package: extra "clientid" (String) or "payload" (byte[]).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    public static final String ACTION = "com.igexin.sdk.action.PUSH";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        context.sendBroadcast(toApp(context).putExtra("clientid", getClientid(context)));
    }

    /** The id stays the same for one install. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }

    /** What the push server does: delivers a payload to this install. */
    public void push(Context context, byte[] payload) {
        context.sendBroadcast(toApp(context).putExtra("payload", payload));
    }

    private Intent toApp(Context context) {
        return new Intent(ACTION).setPackage(context.getPackageName());
    }
}
