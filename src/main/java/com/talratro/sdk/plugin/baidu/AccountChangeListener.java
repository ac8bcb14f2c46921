/*
 * Handles the account-switch result the SDK reports from its floating window once a
 * floating-window login has succeeded. A result code of 0 goes to the owning plugin as user
 * callback 7, and any other code is only logged.
 */
package com.talratro.sdk.plugin.baidu;

import android.util.Log;

import com.baidu.gamesdk.IResponse;

final class AccountChangeListener implements IResponse {

	final SuspendWindowLoginListener suspendWindowListener;
	
	AccountChangeListener(SuspendWindowLoginListener suspendWindowListener) {
		this.suspendWindowListener=suspendWindowListener;
	}
	
	@Override
	public final void onResponse(int resultCode, String resultDesc, Object extraData) {
		Log.i(BaiduPlugin.TAG, "SuspendWindowChangeAccount");
		switch (resultCode) {
		case 0:
			suspendWindowListener.plugin.onUserCallBack(7);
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
			suspendWindowListener.plugin.onUserCallBack(7);
			break;
		default:
			break;
		}
	}

}
