package com.hlib.sdk.lib.internal;

/**
 * Marks a class that the plug-in registry makes by name.
 */
public interface PluginModule {
}
