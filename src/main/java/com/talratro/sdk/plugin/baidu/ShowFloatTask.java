/*
 * Runnable posted by showFloatButton that shows the SDK floating view on the stored activity,
 * which the caller has already checked is not null.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;

final class ShowFloatTask implements Runnable {

	final BaiduPlugin plugin;
	final Activity activity;
	
	ShowFloatTask(BaiduPlugin plugin,Activity activity) {
		this.plugin = plugin;
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		BDGameSDK.showFloatView(activity);
	}

}
