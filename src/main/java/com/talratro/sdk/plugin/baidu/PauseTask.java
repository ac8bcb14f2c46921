/*
 * Runnable posted by onPause that pauses the analytics object and then the SDK. analytics is set
 * only in doinit, so initialization must already have run.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;

final class PauseTask implements Runnable {

	final BaiduPlugin plugin;
	final Activity activity;
	
	PauseTask(BaiduPlugin plugin,Activity activity) {
		this.plugin = plugin;
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		plugin.analytics.onPause();
		BDGameSDK.onPause(activity);
	}

}
