/* Stand-in for the game's own info class, the host's part (stubs/, see the README): it holds what
 * the game sets for a charge and what the bridge reports, and records each callback fired to the
 * game's scripts. */
package org.cocos2dx.ext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaForSdkInfo {

    public static String paySubject;
    public static String payGameServer;
    public static String payExternStr2;
    /** The role, "roleId|grade|nickName|serverId|serverName|blance|party|vip". */
    public static String payExternStr3;
    public static String payGameCurrency;
    public static float payMoney;
    public static float payExchangeRate;

    /** 0 logged in, 1 not. */
    public static int loginState;
    public static String loginUid;
    public static String loginUserName;
    public static String loginSessionId;

    /** The info stored for each callback, "code text". */
    public static final Map<String, String> callInfo = new HashMap<String, String>();
    /** The callbacks fired, in order. */
    public static final List<String> fired = new ArrayList<String>();

    public static String GetPayForSubject() {
        return paySubject;
    }

    public static String GetPayGameServer() {
        return payGameServer;
    }

    public static String GetPayExternStr2() {
        return payExternStr2;
    }

    public static String GetPayExternStr3() {
        return payExternStr3;
    }

    public static String GetPayGameCurrency() {
        return payGameCurrency;
    }

    public static float GetPayForMoney() {
        return payMoney;
    }

    public static float GetPayForExchangeRato() {
        return payExchangeRate;
    }

    public static void SetSDKLoginState(int state) {
        loginState = state;
    }

    public static void SetSDKLoginUid(String uid) {
        loginUid = uid;
    }

    public static void SetSDKLoginUserName(String userName) {
        loginUserName = userName;
    }

    public static void SetSDKLoginSessionId(String sessionId) {
        loginSessionId = sessionId;
    }

    public static void DoRegisterCallInfo(String name, int code, String text) {
        callInfo.put(name, code + " " + text);
    }

    public static void registerCallBack(String name, boolean arg1, boolean arg2) {
        DoLuaPerformRegisterCallBack(name, arg1, arg2);
    }

    public static void DoLuaPerformRegisterCallBack(String name, boolean arg1, boolean arg2) {
        fired.add(name);
    }
}
