package com.hlib.sdk.lib.config;

public class Configs {

    /** The SDK's server, set by {@link a#a()}. */
    public static String INFO_HOST;
}
