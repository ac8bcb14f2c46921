/* Stand-in for the SDK's "basic_service" module, the account service on its servers (stubs/, see
 * the README). A background login signs in the account that its input's "openid" names, through
 * the channel's login path, and fails (3) without one; it keeps the last role it was given. */
package com.hlib.sdk.plugin.module;

import android.content.Context;

import com.hlib.sdk.lib.internal.e;
import com.hlib.sdk.plugin.AbstractCooperate;
import com.hlib.sdk.plugin.interfaces.modelinterface.a;
import com.hlib.sdk.plugin.v;

import java.util.Map;

public class BasicServiceModule implements a {

    private static final BasicServiceModule sInstance = new BasicServiceModule();

    public Map<String, String> role;

    public static BasicServiceModule getInstance() {
        return sInstance;
    }

    @Override
    public void backgroundLogin(Map<String, Object> extraInfo) {
        AbstractCooperate channel = (AbstractCooperate) v.a((Context) null).a(e.a().n());
        if (extraInfo == null || extraInfo.get("openid") == null) {
            channel.onUserCallBack(3);
        } else {
            channel.onLoginByThird(extraInfo);
        }
    }

    @Override
    public void submitRoleInfo(Map<String, String> role) {
        this.role = role;
    }
}
