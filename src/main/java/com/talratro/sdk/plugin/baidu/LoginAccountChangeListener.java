/*
 * Account-switch listener that LoginListener registers after a successful login. A result code of
 * 0 goes to the plugin as user callback 7, through the login listener's plugin reference, and any
 * other code is only logged.
 */
package com.talratro.sdk.plugin.baidu;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

final class LoginAccountChangeListener implements IResponse {

	final LoginListener loginListener;
	
	LoginAccountChangeListener(LoginListener loginListener) {
		this.loginListener=loginListener;
	}
	
	@Override
	public final void onResponse(int resultCode, String resultDesc, Object extraData) {
		Log.i(BaiduPlugin.TAG, "SuspendWindowChangeAccount");
		switch (resultCode) {
		case 0:
			loginListener.plugin.onUserCallBack(7);
			break;
		default:
			break;
		}
	}

	/**
	 * Follows the same branches as onResponse, but takes only a bare result code.
	 */
	private void handleAccountChange(int resultCode) {
		Log.i(BaiduPlugin.TAG, "SuspendWindowChangeAccount");
		switch (resultCode) {
		case 0:
			loginListener.plugin.onUserCallBack(7);
			break;
		default:
			break;
		}
	}

}
