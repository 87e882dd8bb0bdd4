// Stand-in for the Getui push SDK: initialize only notes the start; no push service is reached.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i("PushManager", "push stand-in: " + context.getPackageName() + " has no push service");
    }
}
