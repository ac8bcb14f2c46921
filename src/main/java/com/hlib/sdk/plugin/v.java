package com.hlib.sdk.plugin;

import android.content.Context;
import android.util.Log;

import com.hlib.sdk.lib.internal.e;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plug-in registry. The config's "plugins" value lists name:class pairs, comma separated; each
 * class is made through its static getInstance().
 */
public class v {

    private static final String TAG = "HgodPlugins";
    private static final v sInstance = new v();

    private final Map<String, Object> mPlugins = new LinkedHashMap<String, Object>();

    public static v a(Context context) {
        return sInstance;
    }

    /**
     * Makes the config's plug-ins; false, after logging why, when one can't be made.
     */
    public boolean a() {
        mPlugins.clear();
        for (String entry : e.a().a("plugins").split(",")) {
            String[] pair = entry.trim().split(":");
            try {
                mPlugins.put(pair[0], Class.forName(pair[1]).getMethod("getInstance").invoke(null));
            } catch (Exception ex) {
                Log.e(TAG, "can't make the plug-in " + entry, ex);
                return false;
            }
        }
        return true;
    }

    /** The plug-in of that name, null when none is loaded. */
    public Object a(String name) {
        return mPlugins.get(name);
    }

    public Collection<Object> plugins() {
        return mPlugins.values();
    }
}
