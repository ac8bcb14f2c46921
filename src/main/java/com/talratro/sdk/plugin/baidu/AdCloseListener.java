/*
 * Receives the close event of the pause ad page created in doinit and reports it to the plugin as
 * user callback 6.
 */
package com.talratro.sdk.plugin.baidu;

import com.baidu.gamesdk.ActivityAdPage;
import com.hlib.sdk.lib.util.MsgDisplay;

final class AdCloseListener implements ActivityAdPage.Listener{

	final BaiduPlugin plugin;
	AdCloseListener(BaiduPlugin plugin) {
		this.plugin=plugin;
	}
	
	
	@Override
	public final void onClose() {
		MsgDisplay.i(BaiduPlugin.TAG,"暂停广告执行关闭");
		// 广告关闭
		plugin.onUserCallBack(6);
	}
	
}
