package com.hlib.sdk.plugin.interfaces.modelinterface;

/**
 * The carrier platform's sound setting.
 */
public interface b {

    /** Whether the sound is on. */
    boolean a();
}
