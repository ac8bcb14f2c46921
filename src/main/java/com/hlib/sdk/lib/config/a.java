package com.hlib.sdk.lib.config;

/**
 * Sets the SDK's settings up before anything reads them.
 */
public class a {

    /** The server is the system property hgod.infoHost, else this machine. */
    public static void a() {
        Configs.INFO_HOST = System.getProperty("hgod.infoHost", "http://localhost:8080/");
    }
}
