/*
 * Runnable posted by onStop that forwards stop to the ad page created in doinit.
 */
package com.talratro.sdk.plugin.baidu;

final class StopTask implements Runnable {

	final BaiduPlugin plugin;
	
	StopTask(BaiduPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public final void run() {
		plugin.adPage.onStop();
	}

}
