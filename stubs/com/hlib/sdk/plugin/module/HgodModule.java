/* Stand-in for the SDK's "hgod" module, the own channel's sign-in and billing, which talk to its
 * servers (stubs/, see the README). Init succeeds; login cancels, as no account is signed in;
 * a charge answers unpaid (2) unless chargeAnswer was set, for that one charge; exit is
 * confirmed. */
package com.hlib.sdk.plugin.module;

import android.app.Activity;

import com.hlib.sdk.plugin.AbstractCooperate;
import com.hlib.sdk.plugin.ResultHandler;
import com.hlib.sdk.plugin.bean.Order;
import com.hlib.sdk.reslut.Result;

import java.util.Map;

public class HgodModule extends AbstractCooperate {

    private static final HgodModule sInstance = new HgodModule();

    /** The code the next charge answers with; null answers unpaid. */
    public static Integer chargeAnswer;

    public static HgodModule getInstance() {
        return sInstance;
    }

    @Override
    public void initialize(Activity activity, ResultHandler handler) {
        handler.onHandleResult(new Result(0));
    }

    @Override
    public void onShowLoginView(Activity activity, Map<String, Object> extra) {
        onUserCallBack(3);
    }

    @Override
    public void onShowChargeView(Activity activity, Map<String, String> payinfo, Order order) {
        int code = chargeAnswer == null ? 2 : chargeAnswer;
        chargeAnswer = null;
        onChargeCallBack(new Result(code));
    }

    @Override
    public AbstractCooperate getChildInstance() {
        return this;
    }

    @Override
    public PayMethod getPayMethod() {
        return new PayMethod(1, "hgod");
    }

    @Override
    public void showFloatButton(Activity activity) {
    }

    @Override
    public void hideFloatButton(Activity activity) {
    }

    @Override
    public void showExitView(Activity activity, Map<String, Object> extra, ResultHandler handler) {
        handler.onHandleResult(new Result(4));
    }
}
