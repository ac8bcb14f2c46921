/*
 * Plug-ins implementing this receive the activity whenever Hgod.onDestroy runs.
 */
package com.hlib.sdk.plugin.interfaces;

import android.app.Activity;

public interface OnDestroyListener {

    void onDestroy(Activity activity);
}
