package com.hlib.sdk.lib.internal;

/**
 * Gives the plug-ins the values of the config that {@link e} holds.
 */
public class ConfigManager {

    private static final ConfigManager sInstance = new ConfigManager();

    public static ConfigManager getInstance() {
        return sInstance;
    }

    public String getValue(String key) {
        return e.a().a(key);
    }
}
