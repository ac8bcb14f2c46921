/*
 * Handles a login made from the SDK floating window, which doinit registers. It takes the same
 * steps as LoginListener: on code 0 it sets an AccountChangeListener, registers the shared
 * session-invalid listener and sends the token and uid to onLoginByThird. Cancel (-20) and any
 * other failure report user callback 3.
 */
package com.talratro.sdk.plugin.baidu;

import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import java.util.HashMap;
import java.util.Map;

final class SuspendWindowLoginListener implements IResponse {
	
	final BaiduPlugin plugin;
	SuspendWindowLoginListener(BaiduPlugin plugin) {
		this.plugin=plugin;
	}
	
	@Override
	public final void onResponse(int resultCode, String resultDesc,
			Object extraData) {
		// Holds only the log text; the cancel and default branches both call onUserCallBack(3), so
		// the host cannot tell them apart.
		String resultStr = "";
		switch (resultCode) {
		case 0:
	
			// The new AccountChangeListener receives this object and reaches the plugin through
			// its plugin field when an account switch succeeds.
			BDGameSDK.setSuspendWindowChangeAccountListener(new AccountChangeListener(this));
			
			BDGameSDK.setSessionInvalidListener(plugin.sessionInvalidListener);

			// 获取登录结果
			String accessToken = BDGameSDK.getLoginAccessToken();
			String uid = BDGameSDK.getLoginUid();
			resultStr = "登录成功,uid:" + uid;
			// 处理登入成功
			Map<String,Object> map = new HashMap<String, Object>();
			// Uses the same map keys as LoginListener, so onLoginByThird receives identical input
			// from both login paths.
			map.put("type", "baidu");
			map.put("openid", accessToken);
			map.put("uid", uid);
			plugin.onLoginByThird(map);
			break;
		case -20:
			resultStr = "取消登录";
			// 处理取消登入
			plugin.onUserCallBack(3);
			break;
		default:
			resultStr = "登录失败";
			// 处理登入失败
			plugin.onUserCallBack(3);
			break;
		}
		Log.i(BaiduPlugin.TAG, resultStr);
	}
	
	/**
	 * Repeats the onResponse branches for a bare result code.
	 */
	private void handleLoginResult(int resultCode) {
		String resultStr = "";
		switch (resultCode) {
		case 0:
	
			BDGameSDK.setSuspendWindowChangeAccountListener(new AccountChangeListener(this));
			
			BDGameSDK.setSessionInvalidListener(plugin.sessionInvalidListener);

			// 获取登录结果
			String accessToken = BDGameSDK.getLoginAccessToken();
			String uid = BDGameSDK.getLoginUid();
			resultStr = "登录成功,uid:" + uid;
			// 处理登入成功
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("type", "baidu");
			map.put("openid", accessToken);
			map.put("uid", uid);
			plugin.onLoginByThird(map);
			break;
		case -20:
			resultStr = "取消登录";
			// 处理取消登入
			plugin.onUserCallBack(3);
			break;
		default:
			resultStr = "登录失败";
			// 处理登入失败
			plugin.onUserCallBack(3);
			break;
		}
		Log.i(BaiduPlugin.TAG, resultStr);
	}
}
