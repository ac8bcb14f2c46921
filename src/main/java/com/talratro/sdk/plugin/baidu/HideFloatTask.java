/*
 * Runnable posted by hideFloatButton that closes the SDK floating view for the stored activity,
 * which the caller has already checked is not null.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;

final class HideFloatTask implements Runnable {

	final BaiduPlugin plugin;
	final Activity activity;
	
	HideFloatTask(BaiduPlugin plugin,Activity activity) {
		this.plugin = plugin;
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		BDGameSDK.closeFloatView(activity);
	}

}
