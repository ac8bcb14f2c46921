/*
 * Shared listener that the login listeners register with the SDK for session expiry. A result code
 * of 0 goes to the plugin as user callback 7, and any other code is only logged with its
 * description.
 */
package com.talratro.sdk.plugin.baidu;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

final class SessionInvalidListener implements IResponse {

	final BaiduPlugin plugin;
	SessionInvalidListener(BaiduPlugin plugin) {
		this.plugin=plugin;
	}
	
	@Override
	public final void onResponse(int resultCode, String resultDesc, Object extraData) {
		
		Log.i(BaiduPlugin.TAG, "mSessionInvalid" + resultDesc);
		
		if (resultCode == 0) {
			// 会话失效时通知上层
			plugin.onUserCallBack(7);
		}
	}

	/**
	 * Repeats the onResponse check for a bare code and description.
	 */
	private void handleSessionInvalid(int resultCode,String resultDesc) {
		
		Log.i(BaiduPlugin.TAG, "mSessionInvalid" + resultDesc);
		
		if (resultCode == 0) {
			// 会话失效时通知上层
			plugin.onUserCallBack(7);
		}
	}

}
