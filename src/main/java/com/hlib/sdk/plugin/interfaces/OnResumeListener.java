/*
 * Plug-ins implementing this receive the activity whenever Hgod.onResume runs.
 */
package com.hlib.sdk.plugin.interfaces;

import android.app.Activity;

public interface OnResumeListener {

    void onResume(Activity activity);
}
