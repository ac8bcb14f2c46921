/*
 * Passes the tag and message straight to Android's info-level log.
 */
package com.hlib.sdk.lib.util;

import android.util.Log;

public class MsgDisplay {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
