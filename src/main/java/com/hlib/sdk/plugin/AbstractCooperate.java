package com.hlib.sdk.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hlib.sdk.plugin.bean.Order;
import com.hlib.sdk.reslut.Result;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A channel plug-in. Its user outcomes (login 1, failure or cancel 3, pause ad closed 6, logout 7)
 * reach the handler of {@link #setUserHandler}; a charge's outcome reaches the handler given to
 * {@link #charge}.
 */
public abstract class AbstractCooperate {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static ResultHandler sUserHandler;

    private Order mOrder;
    private ResultHandler mChargeHandler;

    public static class PayMethod {

        public final int id;
        public final String name;
        public boolean enabled;

        public PayMethod(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public abstract void initialize(Activity activity, ResultHandler handler);

    public abstract void onShowLoginView(Activity activity, Map<String, Object> extra);

    public abstract void onShowChargeView(Activity activity, Map<String, String> payinfo, Order order);

    public abstract AbstractCooperate getChildInstance();

    public abstract PayMethod getPayMethod();

    public abstract void showFloatButton(Activity activity);

    public abstract void hideFloatButton(Activity activity);

    public abstract void showExitView(Activity activity, Map<String, Object> extra, ResultHandler handler);

    public static void setUserHandler(ResultHandler handler) {
        sUserHandler = handler;
    }

    /** Runs the task on the main thread, where the channel SDKs take their calls. */
    protected final void post(Runnable task) {
        sMainHandler.post(task);
    }

    /**
     * Makes an order of the payinfo's price and the extra, and shows the channel's charge view.
     */
    public final void charge(Activity activity, Map<String, String> payinfo, String extra,
            ResultHandler handler) {
        mOrder = new Order(payinfo.get("price"), extra);
        mChargeHandler = handler;
        onShowChargeView(activity, payinfo, mOrder);
    }

    /** Hands the charge's code on, with the order as JSON: order_sn, order_price, extra_info. */
    public void onChargeCallBack(Result result) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("order_sn", mOrder.order_sn);
        data.put("order_price", mOrder.order_price);
        data.put("extra_info", mOrder.extra_info);
        mChargeHandler.onHandleResult(new Result(result.code, json(data)));
    }

    /**
     * A login that a third party made: "type" names it, "openid" is its credential, "uid" its user
     * id where it has one, "nickname" the player's name. Reaches the user handler as code 1, with
     * JSON: openid (the user id), accessToken, nickName, clientName.
     */
    public void onLoginByThird(Map<String, Object> map) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("openid", map.containsKey("uid") ? map.get("uid") : map.get("openid"));
        data.put("accessToken", map.get("openid"));
        data.put("nickName", map.get("nickname"));
        data.put("clientName", map.get("type"));
        sUserHandler.onHandleResult(new Result(1, json(data)));
    }

    public void onUserCallBack(int code) {
        sUserHandler.onHandleResult(new Result(code));
    }

    /** The entries as a JSON object; a null value leaves its key out. */
    private static String json(Map<String, Object> data) {
        data.values().removeAll(Collections.singleton(null));
        return new JSONObject(data).toString();
    }
}
