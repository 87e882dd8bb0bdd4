package com.velvalia.hcicloudsdk.common.utils;

import android.util.Log;

public class CloudLog {
    /**
     * Plain Log.i wrapper with no level filtering.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
