/*
 * Shared string constants: view names, login-type keys and parameter names for SDK calls, plus
 * channel names, two of which HgodSplashActivity compares case-insensitively against e.a().n().
 */
package com.talratro.sdk;

public interface IFunction {

    /**
     * 账号管理界面
     */
    public static final String AccountManagerView = "AccountManager";
    /**
     * 微信关键字
     */
    public static final String KEY_WECHAT = "wechat";
    /**
     * QQ关键字
     */
    public static final String KEY_QQ = "qq";
    /**
     * 参数：SDK登录类型
     */
    public static final String PARAM_LOGIN_TYPE = "loginType";
    /**
     * 防沉迷标识
     */
    public static final String ANTI_ADDICTION_QUERY = "antiAddictionQuery";

    public static final String CHANNEL_BAIDU = "baidu";
    public static final String CHANNEL_YOULONG = "youlong";
    public static final String CHANNEL_YYB = "yyb";
}
