/*
 * Forwards the game's calls to a channel plug-in. channel() reads the config's channel name,
 * fetches that plug-in from the registry and casts it to AbstractCooperate, and handlerFor wraps
 * each game listener as a ResultHandler for it. Lifecycle calls go instead to every loaded plug-in
 * that implements the matching listener interface. The config and registry must be loaded before
 * any call. setUserListener must come before onCreate, because the init result reads sUserListener
 * when it arrives.
 */
package com.talratro.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.hlib.sdk.lib.internal.e;
import com.hlib.sdk.plugin.AbstractCooperate;
import com.hlib.sdk.plugin.ResultHandler;
import com.hlib.sdk.plugin.interfaces.OnDestroyListener;
import com.hlib.sdk.plugin.interfaces.OnPauseListener;
import com.hlib.sdk.plugin.interfaces.OnResumeListener;
import com.hlib.sdk.plugin.interfaces.OnStopListener;
import com.hlib.sdk.plugin.interfaces.modelinterface.a;
import com.hlib.sdk.plugin.v;
import com.hlib.sdk.reslut.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The API the game calls. It runs through the plug-in of the configured channel, which
 * HgodSplashActivity loads; set the listeners before onCreate.
 */
public class Hgod {

    /** Runs API work in order, on a thread of its own. */
    protected static final Handler sApiHandler;

    /**
     * Read only when the init result arrives; if it is still null then, that callback throws
     * NullPointerException.
     */
    private static HgodUserListener sUserListener;
    /**
     * Read at each showChargeView call, so a new listener applies only to charges started
     * afterwards.
     */
    private static HgodListener sHgodListener;

    static {
        // The thread is started before getLooper, which gives null for a thread that is not yet
        // alive.
        HandlerThread thread = new HandlerThread("HgodApi");
        thread.start();
        sApiHandler = new Handler(thread.getLooper());
    }

    /**
     * The constructor is package-private, so only this package turns a Result into one.
     */
    public static class HgodResult {

        public final int code;
        /** JSON, or a message. */
        public final String data;

        HgodResult(int code, String data) {
            this.code = code;
            this.data = data;
        }
    }

    public static abstract class HgodListener {

        public void onFinished(HgodResult result) {
        }
    }

    /**
     * Gets the user outcomes (1 login, 3 login failed or cancelled, 6 pause ad closed, 7 logout)
     * and the init's.
     */
    public static abstract class HgodUserListener extends HgodListener {

        public void onAuthFailed(int error, String reason) {
        }

        public void onAuthDone(boolean isLogout) {
        }
    }

    public static class UserRoleInfo {

        public String roleId;
        public String grade;
        public String nickName;
        public String serverId;
        public String serverName;
        public String blance;
        public String party;
        public String vip;
    }

    /**
     * Also installs the listener as AbstractCooperate's static user handler, so login, failure and
     * logout codes reach onFinished; the context is unused.
     */
    public static void setUserListener(Context context, HgodUserListener listener) {
        sUserListener = listener;
        AbstractCooperate.setUserHandler(handlerFor(listener));
    }

    /** The listener of the charges made through showChargeView. */
    public static void setHgodListener(Context context, HgodListener listener) {
        sHgodListener = listener;
    }

    /** Inits the channel: the user listener's onAuthDone(false), or onAuthFailed with the code. */
    public static void onCreate(Activity activity) {
        // A result code of 0 calls onAuthDone(false), while a code of 3 with message m calls
        // onAuthFailed(3, m).
        channel().initialize(activity, new ResultHandler() {

            @Override
            public void onHandleResult(Result result) {
                if (result.code == 0) {
                    sUserListener.onAuthDone(false);
                } else {
                    sUserListener.onAuthFailed(result.code, result.msg);
                }
            }
        });
    }

    public static void showLoginView(Activity activity, Map<String, Object> extra) {
        channel().onShowLoginView(activity, extra);
    }

    public static void showChargeView(Activity activity, PayParams params) {
        // The params serve both as the payinfo, whose price key becomes the order price, and as
        // the source of extra. With price 6 and extra gems, the outcome data holds order_price 6
        // and extra_info gems.
        channel().charge(activity, params, params.extra, handlerFor(sHgodListener));
    }

    /** Code 4 reaches the listener when the player confirms the exit. */
    public static void showExitView(Activity activity, Map<String, Object> extra, HgodListener listener) {
        // A fresh wrapper on each call, so each exit view answers its own listener.
        channel().showExitView(activity, extra, handlerFor(listener));
    }

    public static void showFloatButton(Activity activity) {
        channel().showFloatButton(activity);
    }

    public static void hideFloatButton(Activity activity) {
        channel().hideFloatButton(activity);
    }

    public static String getChannelId() {
        // Null when the config has no channel key.
        return e.a().n();
    }

    /** Hands the role on to the account service. */
    public static void submitUserRoleInfo(UserRoleInfo info) {
        // A null field is stored as a null value under its key.
        Map<String, String> role = new HashMap<String, String>();
        role.put("roleId", info.roleId);
        role.put("grade", info.grade);
        role.put("nickName", info.nickName);
        role.put("serverId", info.serverId);
        role.put("serverName", info.serverName);
        role.put("blance", info.blance);
        role.put("party", info.party);
        // Throws ClassCastException if the plug-in registered as basic_service lacks the account
        // interface, and NullPointerException if none is registered.
        role.put("vip", info.vip);
        ((a) v.a((Context) null).a("basic_service")).submitRoleInfo(role);
    }

    public static void onResume(Activity activity) {
        // The registry keeps insertion order, so plug-ins get the call in the order the config's
        // plugins value lists them.
        for (OnResumeListener plugin : plugins(OnResumeListener.class)) {
            plugin.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        for (OnPauseListener plugin : plugins(OnPauseListener.class)) {
            plugin.onPause(activity);
        }
    }

    public static void onStop(Activity activity) {
        for (OnStopListener plugin : plugins(OnStopListener.class)) {
            plugin.onStop(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        for (OnDestroyListener plugin : plugins(OnDestroyListener.class)) {
            plugin.onDestroy(activity);
        }
    }

    /** The loaded plug-ins of that type. */
    private static <T> List<T> plugins(Class<T> type) {
        List<T> found = new ArrayList<T>();
        // A new list is built on every call, so it reflects the registry as last loaded.
        for (Object plugin : v.a((Context) null).plugins()) {
            if (type.isInstance(plugin)) {
                found.add(type.cast(plugin));
            }
        }
        return found;
    }

    static AbstractCooperate channel() {
        // With channel=hgod this returns the plug-in registered as hgod; if no plug-in has that
        // name, the null return makes every caller throw NullPointerException.
        return (AbstractCooperate) v.a((Context) null).a(e.a().n());
    }

    /** Hands each result on to the listener as an HgodResult. */
    static ResultHandler handlerFor(final HgodListener listener) {
        return new ResultHandler() {

            @Override
            public void onHandleResult(Result result) {
                // A null listener is accepted here but throws once a result arrives; the result's
                // msg becomes the HgodResult's data.
                listener.onFinished(new HgodResult(result.code, result.msg));
            }
        };
    }
}
