/*
 * Gives true only when the context's current configuration orientation is landscape.
 */
package com.hlib.sdk.lib.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
