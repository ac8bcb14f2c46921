/*
 * Runnable posted by initialize that calls doinit with the activity and handler it captured, so
 * SDK setup happens wherever post runs it.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.hlib.sdk.plugin.ResultHandler;

final class InitTask implements Runnable {

	final BaiduPlugin plugin;
	final Activity activity;
	final ResultHandler handler;
	
	InitTask(BaiduPlugin plugin,Activity activity,ResultHandler handler) {
		this.plugin = plugin;
		this.activity=activity;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		plugin.doinit(activity,handler);
	}

}
