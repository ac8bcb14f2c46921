/*
 * Runnable posted by onResume that resumes the ad page, the analytics object and then the SDK, in
 * that order; both plugin fields come from doinit.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;

final class ResumeTask implements Runnable {

	final BaiduPlugin plugin;
	final Activity activity;
	
	ResumeTask(BaiduPlugin plugin, Activity activity) {
		this.plugin = plugin;
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		plugin.adPage.onResume();
		plugin.analytics.onResume();
		BDGameSDK.onResume(activity);
	}

}
