// Stand-in for the Blueware (OneAPM) agent's BitmapFactory wrapper (not served): each call
// delegates to the wrapped BitmapFactory call, with no measuring.
package com.blueware.agent.android.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapFactoryInstrumentation {

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }
}
