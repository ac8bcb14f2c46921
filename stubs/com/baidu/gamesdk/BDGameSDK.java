/* Stand-in for the Baidu game SDK, a sign-in, billing and ad service (stubs/, see the README).
 * Init answers from the settings; login signs in the account set in account*, else cancels;
 * pay answers unpaid unless payAnswer was set, for that one pay; exit is confirmed. The
 * listeners it is handed are kept, so a test can fire them as the SDK would. */
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {

    /** The account signed in, and the one a login signs in; null cancels the login. */
    public static String accountUid;
    public static String accountToken;
    /** The code the next pay answers with; null answers unpaid. */
    public static Integer payAnswer;

    public static PayOrderInfo lastOrder;
    public static boolean floatViewShown;
    public static boolean paused;
    public static IResponse<Void> suspendWindowChangeAccountListener;
    public static IResponse<Void> sessionInvalidListener;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
        if (setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty()) {
            listener.onResponse(0, "init done", null);
        } else {
            listener.onResponse(-10, "appId or appKey unknown", null);
        }
    }

    public static void getAnnouncementInfo(Activity activity) {
    }

    public static void login(IResponse<Void> listener) {
        if (accountUid == null) {
            listener.onResponse(-20, "login cancelled", null);
            return;
        }
        listener.onResponse(0, "login done", null);
    }

    public static String getLoginUid() {
        return accountUid;
    }

    public static String getLoginAccessToken() {
        return accountToken;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        suspendWindowChangeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<String> listener) {
        lastOrder = order;
        int code = payAnswer == null ? -31 : payAnswer;
        payAnswer = null;
        listener.onResponse(code, code == 0 ? "paid" : "unpaid", null);
    }

    public static void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public static void closeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        listener.onGameExit();
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }
}
