/*
 * Runnable posted by showExitView that starts the SDK exit flow for the given activity.
 * ExitListener reads the handler it keeps once the SDK reports the game exit.
 */
package com.talratro.sdk.plugin.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.hlib.sdk.plugin.ResultHandler;

final class ExitTask implements Runnable {

	final BaiduPlugin plugin;
	final Activity activity;
	final ResultHandler handler;
	
	ExitTask(BaiduPlugin plugin,Activity activity,ResultHandler handler) {
		this.plugin = plugin;
		this.activity=activity;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		BDGameSDK.gameExit(activity, new ExitListener(this));
	}

}
