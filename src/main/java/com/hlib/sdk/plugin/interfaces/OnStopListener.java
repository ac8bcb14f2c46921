/*
 * Plug-ins implementing this receive the activity whenever Hgod.onStop runs.
 */
package com.hlib.sdk.plugin.interfaces;

import android.app.Activity;

public interface OnStopListener {

    void onStop(Activity activity);
}
