/*
 * Callback through which a plug-in hands a Result back to its caller.
 */
package com.hlib.sdk.plugin;

import com.hlib.sdk.reslut.Result;

public interface ResultHandler {

    void onHandleResult(Result result);
}
