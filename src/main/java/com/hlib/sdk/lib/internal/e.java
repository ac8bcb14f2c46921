package com.hlib.sdk.lib.internal;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's config: a plain properties file, shipped as the asset {@link #FILE}.
 */
public class e {

    public static final String FILE = "hgod/config.properties";

    private static e sInstance;

    private final Properties mValues = new Properties();

    /**
     * Loads the shipped config, unless one is loaded already.
     */
    public static void a(Context context) {
        if (sInstance == null) {
            try {
                a(context.getAssets().open(FILE));
            } catch (IOException ex) {
                throw new IllegalStateException("can't read the asset " + FILE, ex);
            }
        }
    }

    /**
     * Loads the config from the stream, in place of the one held, and closes the stream.
     */
    public static void a(InputStream in) throws IOException {
        e config = new e();
        try {
            config.mValues.load(in);
        } finally {
            in.close();
        }
        sInstance = config;
    }

    public static e a() {
        return sInstance;
    }

    /** The value of the key, null when the config has none. */
    public String a(String key) {
        return mValues.getProperty(key);
    }

    /** The channel, the name of its plug-in. */
    public String n() {
        return a("channel");
    }

    /** The carrier: cm, ct, cu, or empty. */
    public String p() {
        return a("operator");
    }

    /** Whether the game is a single-player one, charged through the carrier's modules. */
    public boolean q() {
        return Boolean.parseBoolean(a("single"));
    }
}
