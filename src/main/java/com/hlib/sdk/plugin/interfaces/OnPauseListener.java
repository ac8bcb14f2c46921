/*
 * Plug-ins implementing this receive the activity whenever Hgod.onPause runs.
 */
package com.hlib.sdk.plugin.interfaces;

import android.app.Activity;

public interface OnPauseListener {

    void onPause(Activity activity);
}
