/* Stand-in for the SDK's "cm_ol" module, the carrier platform's client (stubs/, see the README):
 * it keeps the sound setting that a test or the player sets. */
package com.hlib.sdk.plugin.module;

import com.hlib.sdk.plugin.interfaces.modelinterface.b;

public class CmOlModule implements b {

    private static final CmOlModule sInstance = new CmOlModule();

    public boolean soundOn = true;

    public static CmOlModule getInstance() {
        return sInstance;
    }

    @Override
    public boolean a() {
        return soundOn;
    }
}
